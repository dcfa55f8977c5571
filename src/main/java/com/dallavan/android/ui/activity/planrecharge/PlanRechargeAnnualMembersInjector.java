/*
 * Dagger members injector for PlanRechargeAnnualActivity. It keeps a provider of the plan-recharge
 * presenter and, on injection, stores whatever that provider returns in the activity's presenter
 * field. create is the static factory, and injectPresenter does the same assignment for any
 * provider it is given.
 */
package com.dallavan.android.ui.activity.planrecharge;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PlanRechargeAnnualMembersInjector
    implements MembersInjector<PlanRechargeAnnualActivity> {
  private final Provider<PlanRechargeContract.PlanRechargePresenter<PlanRechargeContract.PlanRechargeView>> presenterProvider;

  public PlanRechargeAnnualMembersInjector(
      Provider<PlanRechargeContract.PlanRechargePresenter<PlanRechargeContract.PlanRechargeView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlanRechargeAnnualActivity>
      create(Provider<PlanRechargeContract.PlanRechargePresenter<PlanRechargeContract.PlanRechargeView>> presenterProvider) {
    return new PlanRechargeAnnualMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlanRechargeAnnualActivity instance) {
    // A null target is refused with NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * This static form has no null check, so a null instance fails with NullPointerException when
   * the field is assigned.
   */
  public static void injectPresenter(PlanRechargeAnnualActivity instance,
      Provider<PlanRechargeContract.PlanRechargePresenter<PlanRechargeContract.PlanRechargeView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
