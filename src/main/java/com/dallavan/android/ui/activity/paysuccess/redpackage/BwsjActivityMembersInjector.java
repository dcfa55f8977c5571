/*
 * Fills BwsjActivity's presenter field from a Provider when the dependency graph injects the
 * activity. create and the constructor only store the provider. Each injectMembers call asks the
 * provider for a presenter, so whether instances are shared depends on the provider's scope. The
 * static injectPresenter makes the same assignment for a caller that holds its own provider.
 */
package com.dallavan.android.ui.activity.paysuccess.redpackage;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BwsjActivityMembersInjector implements MembersInjector<BwsjActivity> {
  private final Provider<RedPackageContract.RedPackagePresenter<RedPackageContract.RedPackageView>>
      presenterProvider;

  public BwsjActivityMembersInjector(
      Provider<RedPackageContract.RedPackagePresenter<RedPackageContract.RedPackageView>>
          presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BwsjActivity> create(
      Provider<RedPackageContract.RedPackagePresenter<RedPackageContract.RedPackageView>>
          presenterProvider) {
    return new BwsjActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BwsjActivity instance) {
    // Fails with this message on a null activity before the provider is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      BwsjActivity instance,
      Provider<RedPackageContract.RedPackagePresenter<RedPackageContract.RedPackageView>>
          presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
