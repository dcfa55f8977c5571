/*
 * Fills BillActivity's injected presenter field from a provider. injectMembers throws a
 * NullPointerException for a null activity and then takes one presenter from the provider. The
 * static injectPresenter does the same assignment without the null check.
 */
package com.dallavan.android.ui.activity.bill;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillActivityMembersInjector
implements MembersInjector<BillActivity> {
  private final Provider<BillPresenter<BillContract.BillView>> presenterProvider;


  public BillActivityMembersInjector(Provider<BillPresenter<BillContract.BillView>> presenterProvider) {

    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillActivity> create(
      Provider<BillPresenter<BillContract.BillView>> presenterProvider) {
    return new BillActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BillActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether two activities share one presenter depends on what the provider returns.
    instance.mPresenter = presenterProvider.get();
  }
  public static void injectPresenter(
      BillActivity instance, Provider<BillPresenter<BillContract.BillView>> presenterProvider) {
    instance.mPresenter = presenterProvider.get();
  }
}
