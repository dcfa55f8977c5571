/*
 * Fills the presenter field of PlanRechargeFuActivity from a provider of PayContract presenters.
 * The instance method rejects a null activity with NullPointerException, while the static
 * injectPresenter makes the same assignment without that check. Each injection asks the provider
 * again, so whether activities share one presenter depends on that provider.
 */
package com.dallavan.android.ui.activity.planrecharge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanRechargeFuActivity_MembersInjector
    implements MembersInjector<PlanRechargeFuActivity> {
  private final Provider<PayContract.PayContractPresenter<PayContract.PayContractView>> presenterProvider;

  public PlanRechargeFuActivity_MembersInjector(
      Provider<PayContract.PayContractPresenter<PayContract.PayContractView>>
          presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PlanRechargeFuActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<PlanRechargeFuActivity> create(
      Provider<PayContract.PayContractPresenter<PayContract.PayContractView>>
          presenterProvider) {
    return new PlanRechargeFuActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(
      PlanRechargeFuActivity instance,
      Provider<PayContract.PayContractPresenter<PayContract.PayContractView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
