/*
 * Dagger factory for ZtbPackagePresenterImpl. get() builds a new presenter from the current
 * Context and ApiGateway providers, then runs the members injector on it, so no two calls share a
 * presenter.
 */
package com.dallavan.android.ui.activity.ztbpackage;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZtbPackagePresenterFactory<V extends ZtbPackageContract.ZtbPackageView>
    implements Factory<ZtbPackagePresenterImpl<V>> {

  /**
   * Handles members injected after construction; the constructor arguments come from the two
   * providers below.
   */
  private final MembersInjector<ZtbPackagePresenterImpl<V>>
      membersInjector;

  private final Provider<Context>
      contextProvider;

  private final Provider<ApiGateway>
      dataManagerProvider;

  public ZtbPackagePresenterFactory(
      MembersInjector<ZtbPackagePresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {

    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;

  }

  public static <V extends ZtbPackageContract.ZtbPackageView>
      Factory<ZtbPackagePresenterImpl<V>> create(
          MembersInjector<ZtbPackagePresenterImpl<V>> membersInjector,
          Provider<Context> contextProvider,
          Provider<ApiGateway> dataManagerProvider) {

    // Static entry point where the caller fixes V, so one factory class serves any ZtbPackageView
    // type.
    return new ZtbPackagePresenterFactory<V>(
        membersInjector, contextProvider, dataManagerProvider);

  }

  @Override
  public ZtbPackagePresenterImpl<V> get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ZtbPackagePresenterImpl<V>(
            contextProvider.get(), dataManagerProvider.get()));

  }
}
