/*
 * Fills CardFragment's presenter field for Dagger. injectMembers rejects a null fragment and then
 * assigns whatever the presenter provider returns.
 */
package com.dallavan.android.ui.fragment.card;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardFragment_MembersInjector implements MembersInjector<CardFragment> {
  private final Provider<CardContract.CardPresenter<CardContract.CardView>> presenterProvider;

  public CardFragment_MembersInjector(
      Provider<CardContract.CardPresenter<CardContract.CardView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CardFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether fragments share a presenter depends on the
    // provider's own scope.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<CardFragment> create(
      Provider<CardContract.CardPresenter<CardContract.CardView>> presenterProvider) {
    return new CardFragment_MembersInjector(presenterProvider);
  }

  /**
   * This static variant assigns the presenter without the null check, so a null instance fails on
   * the field write.
   */
  public static void injectPresenter(
      CardFragment instance, Provider<CardContract.CardPresenter<CardContract.CardView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
