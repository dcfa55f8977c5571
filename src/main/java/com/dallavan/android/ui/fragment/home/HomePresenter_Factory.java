/*
 * Lets the injection graph obtain HomePresenter instances for any HomeView subtype. Nothing is
 * cached in this class, so each get call asks both providers again and constructs a separate
 * presenter.
 */
package com.dallavan.android.ui.fragment.home;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a HomePresenter from the context and ApiGateway providers. It then runs the members
 * injector so any injected fields are set before the presenter is returned.
 */
public final class HomePresenter_Factory<V extends HomeContract.HomeView>
    implements Factory<HomePresenter<V>> {
  /**
   * MembersInjectors.injectMembers returns the same instance it receives, which lets get return
   * its result directly.
   */
  private final MembersInjector<HomePresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the ApiGateway that becomes the presenter's second constructor argument.
   */
  private final Provider<ApiGateway> dataManagerProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public HomePresenter<V> get() {
    // The providers are asked in argument order, context first and then ApiGateway. The members
    // injector runs only after the constructor has returned.
    return MembersInjectors.injectMembers(
        membersInjector, new HomePresenter<V>(contextProvider.get(), dataManagerProvider.get()));
  }

  /**
   * A generic static method lets callers fix V at the call site instead of naming the class's type
   * argument.
   */
  public static <V extends HomeContract.HomeView> Factory<HomePresenter<V>> create(
      MembersInjector<HomePresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
    return new HomePresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider);
  }
}
