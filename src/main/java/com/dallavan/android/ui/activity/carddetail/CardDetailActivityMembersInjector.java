/*
 * Sets a CardDetailActivity's presenter field from a provider typed by the CardDetailPresenter
 * interface, unlike the block screen's injector, which is typed by the concrete presenter.
 */
package com.dallavan.android.ui.activity.carddetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardDetailActivityMembersInjector implements MembersInjector<CardDetailActivity> {
  private final Provider<CardDetailContract.CardDetailPresenter<CardDetailContract.CardDetailView>> presenterProvider;

  public CardDetailActivityMembersInjector(
      Provider<CardDetailContract.CardDetailPresenter<CardDetailContract.CardDetailView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardDetailActivity> create(
      Provider<CardDetailContract.CardDetailPresenter<CardDetailContract.CardDetailView>> presenterProvider) {
    return new CardDetailActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CardDetailActivity instance) {
    // Only injectMembers guards against a null activity; in injectPresenter a null instance throws
    // its own NullPointerException when the field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(CardDetailActivity instance,
      Provider<CardDetailContract.CardDetailPresenter<CardDetailContract.CardDetailView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
