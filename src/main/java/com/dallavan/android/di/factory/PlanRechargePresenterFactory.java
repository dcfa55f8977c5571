/*
 * Hands out the coupon recharge presenter contract on request. On every get the provider runs
 * first and provideCouponPlanRecharge second, with nothing stored between calls.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.ui.activity.planrecharge.CouponPlanRechargeContract;
import com.dallavan.android.ui.activity.planrecharge.CouponPlanRechargePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the CouponPlanRecharge presenter contract by passing a provided CouponPlanRechargePresenter to the module's
 * provideCouponPlanRecharge.
 */
public final class PlanRechargePresenterFactory implements Factory<CouponPlanRechargeContract.CouponContractPresenter<CouponPlanRechargeContract.CouponContractView>> {
  /**
   * Owner of provideCouponPlanRecharge, which maps the concrete presenter to the contract returned
   * by get.
   */
  private final ActivityModule module;

  /**
   * Not called during construction, so creating this factory creates no presenter.
   */
  private final Provider<CouponPlanRechargePresenter<CouponPlanRechargeContract.CouponContractView>> providerProvider;

  public PlanRechargePresenterFactory(ActivityModule module,
      Provider<CouponPlanRechargePresenter<CouponPlanRechargeContract.CouponContractView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CouponPlanRechargeContract.CouponContractPresenter<CouponPlanRechargeContract.CouponContractView> get() {
    // A null from the module is rejected with NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideCouponPlanRecharge(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator equal to the constructor, typed as a Factory of the contract.
   */
  public static Factory<CouponPlanRechargeContract.CouponContractPresenter<CouponPlanRechargeContract.CouponContractView>> create(
      ActivityModule module,
      Provider<CouponPlanRechargePresenter<CouponPlanRechargeContract.CouponContractView>> providerProvider) {
    return new PlanRechargePresenterFactory(module, providerProvider);
  }
}
