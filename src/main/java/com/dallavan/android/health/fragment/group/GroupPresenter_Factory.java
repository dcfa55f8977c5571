/*
 * Builds GroupPresenter instances for dependency injection. get takes a context and an API gateway
 * from their providers, constructs the presenter, then runs the members injector on it before
 * returning it. The static create method is a shortcut to the constructor that carries the view
 * type parameter.
 */
package com.dallavan.android.health.fragment.group;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupPresenter_Factory<V extends GroupContract.GroupView>
    implements Factory<GroupPresenter<V>> {
  private final MembersInjector<GroupPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ApiGateway> dataManagerProvider;

  public GroupPresenter_Factory(
      MembersInjector<GroupPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public GroupPresenter<V> get() {
    // Each get call builds a new presenter; member injection runs only after the constructor has
    // finished.
    return MembersInjectors.injectMembers(
        membersInjector, new GroupPresenter<V>(contextProvider.get(), dataManagerProvider.get()));
  }

  public static <V extends GroupContract.GroupView> Factory<GroupPresenter<V>> create(
      MembersInjector<GroupPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
    return new GroupPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider);
  }
}
