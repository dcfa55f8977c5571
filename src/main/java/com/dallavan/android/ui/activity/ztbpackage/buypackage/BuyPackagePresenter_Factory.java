/*
 * Dagger factory for BuyPackagePresenter. get takes a Context and an ApiGateway from its providers
 * and calls the constructor. It then runs the members injector on the new presenter before
 * returning it.
 */
package com.dallavan.android.ui.activity.ztbpackage.buypackage;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BuyPackagePresenter_Factory<V extends
        BuyPackageContract.BuyPackageView>
        implements Factory<BuyPackagePresenter<V>> {
  private final MembersInjector<BuyPackagePresenter<V>> membersInjector;
  private final Provider<Context> contextProvider;
  /**
   * Supplies the ApiGateway passed as the presenter's second constructor argument.
   */
  private final Provider<ApiGateway> dataManagerProvider;

  public BuyPackagePresenter_Factory(
          MembersInjector<BuyPackagePresenter<V>> membersInjector, Provider<Context> contextProvider,
          Provider<ApiGateway> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BuyPackagePresenter<V> get() {
    // Every call to get builds a new presenter; nothing is cached here.
    return MembersInjectors.injectMembers(membersInjector,
            new BuyPackagePresenter<V>(contextProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Static shortcut for the constructor that lets V be inferred at the call site.
   */
  public static <V extends BuyPackageContract.BuyPackageView>
  Factory<BuyPackagePresenter<V>> create(
          MembersInjector<BuyPackagePresenter<V>> membersInjector, Provider<Context> contextProvider,
          Provider<ApiGateway> dataManagerProvider) {
    return new BuyPackagePresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider);
  }
}
