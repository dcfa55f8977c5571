/*
 * Dagger members injector for BuyPackageActivity. It fills the presenter field from the supplied
 * provider, either through injectMembers on an instance or through the static injectPresenter.
 */
package com.dallavan.android.ui.activity.ztbpackage.buypackage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyPackageActivityMembersInjector
        implements MembersInjector<BuyPackageActivity> {
  private final Provider<BuyPackagePresenter<BuyPackageContract.BuyPackageView>> presenterProvider;

  public BuyPackageActivityMembersInjector(
          Provider<BuyPackagePresenter<BuyPackageContract.BuyPackageView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BuyPackageActivity> create(
          Provider<BuyPackagePresenter<BuyPackageContract.BuyPackageView>> presenterProvider) {
    return new BuyPackageActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BuyPackageActivity instance) {
    // A null instance is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share a presenter depends on that
    // provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
          BuyPackageActivity instance,
          Provider<BuyPackagePresenter<BuyPackageContract.BuyPackageView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
