/*
 * Sets BuyTicketActivity's presenter field from a Dagger Provider. injectMembers throws a
 * NullPointerException for a null activity before assigning, and the static injectPresenter
 * assigns without that check.
 */
package com.dallavan.android.health.activity.buyticket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyTicketActivity_MembersInjector implements MembersInjector<BuyTicketActivity> {
  private final Provider<BuyTicketContract.BuyTicketPresenter<BuyTicketContract.BuyTicketView>> presenterProvider;

  public BuyTicketActivity_MembersInjector(Provider<BuyTicketContract.BuyTicketPresenter<BuyTicketContract.BuyTicketView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BuyTicketActivity> create(Provider<BuyTicketContract.BuyTicketPresenter<BuyTicketContract.BuyTicketView>> presenterProvider) {
    return new BuyTicketActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BuyTicketActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection; whether that yields a new presenter or a shared one
    // is up to its binding.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(BuyTicketActivity instance, Provider<BuyTicketContract.BuyTicketPresenter<BuyTicketContract.BuyTicketView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
