/*
 * Creates LiveCoursePresenter instances for dependency injection. Each get call takes a context
 * and an API gateway from their providers, builds a new presenter with them, and runs the members
 * injector on it before returning it. The static create method wraps the constructor and carries
 * the view type parameter.
 */
package com.dallavan.android.health.fragment.livecourse;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LiveCoursePresenter_Factory<V extends LiveCourseContract.LiveCourseView>
    implements Factory<LiveCoursePresenter<V>> {
  private final MembersInjector<LiveCoursePresenter<V>>
      membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ApiGateway> dataManagerProvider;

  public LiveCoursePresenter_Factory(
      MembersInjector<LiveCoursePresenter<V>>
          membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LiveCoursePresenter<V> get() {
    // Constructor arguments are resolved first and member injection runs on the finished
    // presenter; nothing is cached, so every call returns a new instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new LiveCoursePresenter<V>(contextProvider.get(), dataManagerProvider.get()));
  }

  public static <V extends LiveCourseContract.LiveCourseView>
      Factory<LiveCoursePresenter<V>> create(
          MembersInjector<LiveCoursePresenter<V>>
          membersInjector,
          Provider<Context> contextProvider,
          Provider<ApiGateway> dataManagerProvider) {
    return new LiveCoursePresenter_Factory<V>(
        membersInjector, contextProvider, dataManagerProvider);
  }
}
