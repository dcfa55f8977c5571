/*
 * Dagger factory for the buy-ticket presenter. get() obtains a BuyTicketPresenterImpl from the
 * provider, lets ActivityModule.provideBuyTicket return it under the BuyTicketPresenter contract
 * type, and rejects a null result.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.health.activity.buyticket.BuyTicketContract;
import com.dallavan.android.health.activity.buyticket.BuyTicketPresenterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BuyTicketFactory implements Factory<BuyTicketContract.BuyTicketPresenter<BuyTicketContract.BuyTicketView>> {
  private final ActivityModule module;

  private final Provider<BuyTicketPresenterImpl<BuyTicketContract.BuyTicketView>> providerProvider;

  public BuyTicketFactory(ActivityModule module, Provider<BuyTicketPresenterImpl<BuyTicketContract.BuyTicketView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public BuyTicketContract.BuyTicketPresenter<BuyTicketContract.BuyTicketView> get() {
    // Evaluation order is the provider first, then the module method, then the null check. A
    // NullPointerException with the message below replaces any null, so the bound value is never
    // null.
    return Preconditions.checkNotNull(
        module.provideBuyTicket(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BuyTicketContract.BuyTicketPresenter<BuyTicketContract.BuyTicketView>> create(
      ActivityModule module, Provider<BuyTicketPresenterImpl<BuyTicketContract.BuyTicketView>> providerProvider) {
    return new BuyTicketFactory(module, providerProvider);
  }
}
