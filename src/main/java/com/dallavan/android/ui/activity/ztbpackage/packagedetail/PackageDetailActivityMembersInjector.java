/*
 * Fills PackageDetailActivity's presenter field from a provider. create wraps a provider in an
 * injector; injectMembers rejects a null activity with a NullPointerException and then asks the
 * provider for a presenter, while the static injectPresenter does the same assignment without the
 * null check. Each call asks the provider again, so whether activities share a presenter depends
 * on that provider.
 */
package com.dallavan.android.ui.activity.ztbpackage.packagedetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackageDetailActivityMembersInjector implements MembersInjector<PackageDetailActivity> {
  private final Provider<PackageDetailPresenter<PackageDetailContract.View>> presenterProvider;

  public PackageDetailActivityMembersInjector(
      Provider<PackageDetailPresenter<PackageDetailContract.View>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PackageDetailActivity> create(
      Provider<PackageDetailPresenter<PackageDetailContract.View>> presenterProvider) {
    return new PackageDetailActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PackageDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PackageDetailActivity instance,
      Provider<PackageDetailPresenter<PackageDetailContract.View>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
