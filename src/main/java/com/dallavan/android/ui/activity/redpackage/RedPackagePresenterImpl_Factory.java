/*
 * Supplies RedPackagePresenterImpl instances to the dependency graph. Each one is built from the
 * provided context and API gateway and then passed through the members injector before it is
 * returned.
 */
package com.dallavan.android.ui.activity.redpackage;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RedPackagePresenterImpl_Factory<V extends RedPackageContract.RedPackageView> implements Factory<RedPackagePresenterImpl<V>> {
  private final MembersInjector<RedPackagePresenterImpl<V>> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ApiGateway> apiProvider;

  public RedPackagePresenterImpl_Factory(MembersInjector<RedPackagePresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<ApiGateway> apiProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public RedPackagePresenterImpl<V> get() {
    // The constructor arguments are fetched on every call, so each get() yields a new presenter
    // rather than a cached one.
    return MembersInjectors.injectMembers(membersInjector, new RedPackagePresenterImpl<V>(contextProvider.get(), apiProvider.get()));
  }

  /**
   * Static creator matching the constructor, letting the caller's V be inferred.
   */
  public static <V extends RedPackageContract.RedPackageView> Factory<RedPackagePresenterImpl<V>> create(MembersInjector<RedPackagePresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<ApiGateway> apiProvider) {
    return new RedPackagePresenterImpl_Factory<V>(membersInjector, contextProvider, apiProvider);
  }
}
