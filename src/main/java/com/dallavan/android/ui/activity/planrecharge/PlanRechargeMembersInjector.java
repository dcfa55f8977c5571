/*
 * Dagger members injector for PlanRechargeActivity. create builds it around a presenter provider,
 * which it keeps for every later injection. The presenter type comes from the coupon contract
 * rather than the plan-recharge contract. injectPresenter performs the same field assignment for
 * any provider passed in.
 */
package com.dallavan.android.ui.activity.planrecharge;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Injects PlanRechargeActivity's presenter field with a CouponPlanRechargeContract presenter taken from the
 * provider.
 */
public final class PlanRechargeMembersInjector implements MembersInjector<PlanRechargeActivity> {
  private final Provider<CouponPlanRechargeContract.CouponContractPresenter<CouponPlanRechargeContract.CouponContractView>> presenterProvider;

  public PlanRechargeMembersInjector(
      Provider<CouponPlanRechargeContract.CouponContractPresenter<CouponPlanRechargeContract.CouponContractView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlanRechargeActivity>
      create(Provider<CouponPlanRechargeContract.CouponContractPresenter<CouponPlanRechargeContract.CouponContractView>> presenterProvider) {
    return new PlanRechargeMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlanRechargeActivity instance) {
    // A null target is refused with NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * This static form has no null check, so a null instance fails with NullPointerException at the
   * field assignment.
   */
  public static void injectPresenter(PlanRechargeActivity instance,
      Provider<CouponPlanRechargeContract.CouponContractPresenter<CouponPlanRechargeContract.CouponContractView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
