/*
 * Produces the ManyCardsRecharge presenter interface by taking a ManyCardsRechargePresenter from
 * the provider and passing it through ActivityModule.provideManyCardPay, which returns it
 * unchanged. The class is named after that module method rather than the contract, and a null
 * result throws a NullPointerException with the fixed message.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.ui.activity.planrecharge.manycardpay.ManyCardsRechargeContract;
import com.dallavan.android.ui.activity.planrecharge.manycardpay.ManyCardsRechargePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManyCardPayPresenterFactory implements Factory<ManyCardsRechargeContract.Presenter<ManyCardsRechargeContract.View>> {
  private final ActivityModule module;

  private final Provider<ManyCardsRechargePresenter<ManyCardsRechargeContract.View>> providerProvider;

  public ManyCardPayPresenterFactory(
      ActivityModule module,
      Provider<ManyCardsRechargePresenter<ManyCardsRechargeContract.View>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ManyCardsRechargeContract.Presenter<ManyCardsRechargeContract.View> get() {
    // Each call fetches from the provider again, so an unscoped provider yields a new presenter
    // every time; this factory keeps no instance of its own.
    return Preconditions.checkNotNull(module.provideManyCardPay(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ManyCardsRechargeContract.Presenter<ManyCardsRechargeContract.View>> create(
      ActivityModule module,
      Provider<ManyCardsRechargePresenter<ManyCardsRechargeContract.View>> providerProvider) {
    return new ManyCardPayPresenterFactory(module, providerProvider);
  }
}
