/*
 * Builds HealthyMainPresenter instances for Dagger. get pulls a Context and an ApiGateway from
 * their providers, calls the constructor, then runs the members injector over the new object and
 * returns it. Each call to get therefore makes a new presenter.
 */
package com.dallavan.android.health.activity.main;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.dallavan.android.repository.ApiGateway;

public final class HealthyMainPresenter_Factory<V extends HealthyMainMvpView>
    implements Factory<HealthyMainPresenter<V>> {
  private final MembersInjector<HealthyMainPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the ApiGateway passed as the presenter's second constructor argument.
   */
  private final Provider<ApiGateway> dataManagerProvider;

  public HealthyMainPresenter_Factory(
      MembersInjector<HealthyMainPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public HealthyMainPresenter<V> get() {
    // The presenter is built first. MembersInjectors.injectMembers then applies member injection
    // to that object and returns the same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HealthyMainPresenter<>(contextProvider.get(), dataManagerProvider.get()));
  }

  public static <V extends HealthyMainMvpView> Factory<HealthyMainPresenter<V>> create(
      MembersInjector<HealthyMainPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
    return new HealthyMainPresenter_Factory<>(membersInjector, contextProvider, dataManagerProvider);
  }

}
