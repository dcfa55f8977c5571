/*
 * Dagger factory for the plan-recharge presenter. get() takes a PaymentPresenter from the
 * provider, passes it to ActivityModule.providePlanRecharge, and returns the result typed as
 * PlanRechargePresenter.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.ui.activity.planrecharge.PaymentPresenter;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlanRechargeFactory implements Factory<PlanRechargeContract.PlanRechargePresenter<PlanRechargeContract.PlanRechargeView>> {
  private final ActivityModule module;

  /**
   * The implementation is the PaymentPresenter class, whose name differs from the
   * PlanRechargePresenter contract type that get() returns. The module method links the two.
   */
  private final Provider<PaymentPresenter<PlanRechargeContract.PlanRechargeView>> providerProvider;

  public PlanRechargeFactory(ActivityModule module, 
      Provider<PaymentPresenter<PlanRechargeContract.PlanRechargeView>> providerProvider) {
    this.module = module;
    
    this.providerProvider = providerProvider;
  }

  @Override
  public PlanRechargeContract.PlanRechargePresenter<PlanRechargeContract.PlanRechargeView> get() {
    // A null from providePlanRecharge raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePlanRecharge(providerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlanRechargeContract.PlanRechargePresenter<PlanRechargeContract.PlanRechargeView>> create(
      ActivityModule module, 
      Provider<PaymentPresenter<PlanRechargeContract.PlanRechargeView>> providerProvider) {
    return new PlanRechargeFactory(module, providerProvider);
  }
}
