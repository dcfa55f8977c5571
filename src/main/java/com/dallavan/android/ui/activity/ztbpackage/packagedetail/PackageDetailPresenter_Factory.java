/*
 * Builds a PackageDetailPresenter for injection. get creates a new presenter on every call from
 * the context and gateway its providers return, then runs the members injector on it before
 * returning it; create is a static shortcut for the constructor. Being in the same package lets it
 * call the presenter's package-private constructor.
 */
package com.dallavan.android.ui.activity.ztbpackage.packagedetail;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PackageDetailPresenter_Factory<V extends PackageDetailContract.View> implements Factory<PackageDetailPresenter<V>> {
  private final MembersInjector<PackageDetailPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ApiGateway> dataManagerProvider;

  public PackageDetailPresenter_Factory(MembersInjector<PackageDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<ApiGateway> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PackageDetailPresenter<V> get() {
    // The members injector runs after construction, so any injected fields are set only once the
    // constructor has finished.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PackageDetailPresenter<V>(contextProvider.get(), dataManagerProvider.get()));
  }

  public static <V extends PackageDetailContract.View> Factory<PackageDetailPresenter<V>> create(
      MembersInjector<PackageDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
    return new PackageDetailPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider);
  }
}
