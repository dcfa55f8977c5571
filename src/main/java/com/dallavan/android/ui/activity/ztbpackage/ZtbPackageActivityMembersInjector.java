/*
 * Dagger members injector that sets ZtbPackageActivity's presenter field from a provider of
 * ZtbPackagePresenterImpl. It must run before the activity touches presenter, which stays null
 * until then.
 */
package com.dallavan.android.ui.activity.ztbpackage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZtbPackageActivityMembersInjector
    implements MembersInjector<ZtbPackageActivity> {

  private final Provider<ZtbPackagePresenterImpl<
      ZtbPackageContract.ZtbPackageView>>
      presenterProvider;

  public ZtbPackageActivityMembersInjector(
      Provider<ZtbPackagePresenterImpl<
          ZtbPackageContract.ZtbPackageView>>
          presenterProvider) {

    this.presenterProvider = presenterProvider;

  }

  public static MembersInjector<ZtbPackageActivity> create(
      Provider<ZtbPackagePresenterImpl<
          ZtbPackageContract.ZtbPackageView>>
          presenterProvider) {

    return new ZtbPackageActivityMembersInjector(presenterProvider);

  }

  public static void injectPresenter(
      ZtbPackageActivity instance,
      Provider<ZtbPackagePresenterImpl<
          ZtbPackageContract.ZtbPackageView>>
          presenterProvider) {

    // Static helper for setting just this field; it skips the null check that injectMembers makes.
    instance.presenter = presenterProvider.get();

  }

  @Override
  public void injectMembers(ZtbPackageActivity instance) {
    if (instance == null) {
      throw new NullPointerException(
          "Cannot inject members into a null reference");
    }
    // Takes a new value from the provider on every injection.
    instance.presenter = presenterProvider.get();

  }
}
