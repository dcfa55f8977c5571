/*
 * Links the Pay contract types to a plan-recharge presenter class from the same package. On every
 * call, get chains the provider and the module and keeps no result.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.ui.activity.planrecharge.PayContract;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the Pay presenter contract by passing a provided PlanRechargePresenter to the module's
 * providePay.
 */
public final class PlanRechargeFuPresenterFactory implements Factory<PayContract.PayContractPresenter<PayContract.PayContractView>> {
  private final ActivityModule module;

  /**
   * Produces the PlanRechargePresenter that is passed into providePay. The provider's scoping, not
   * this class, decides whether instances are reused.
   */
  private final Provider<PlanRechargePresenter<PayContract.PayContractView>> providerProvider;

  public PlanRechargeFuPresenterFactory(ActivityModule module,
      Provider<PlanRechargePresenter<PayContract.PayContractView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PayContract.PayContractPresenter<PayContract.PayContractView> get() {
    // The provider is called before providePay. If the module returns null, the check throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePay(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as constructing with new.
   */
  public static Factory<PayContract.PayContractPresenter<PayContract.PayContractView>> create(
      ActivityModule module,
      Provider<PlanRechargePresenter<PayContract.PayContractView>> providerProvider) {
    return new PlanRechargeFuPresenterFactory(module, providerProvider);
  }
}
