/*
 * Fills the presenter field of a CardActivity. Each injectMembers call asks the held provider once
 * and assigns the result directly, so the field must be visible from this package and cannot be
 * private.
 */
package com.dallavan.android.ui.activity.card;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets CardActivity.presenter from a provider.
 */
public final class CardActivity_MembersInjector implements MembersInjector<CardActivity> {
  private final Provider<CardPresenterImpl<CardContract.CardView>> presenterProvider;

  public CardActivity_MembersInjector(Provider<CardPresenterImpl<CardContract.CardView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardActivity> create(Provider<CardPresenterImpl<CardContract.CardView>> presenterProvider) {
    return new CardActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CardActivity instance) {
    // A null activity throws NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
