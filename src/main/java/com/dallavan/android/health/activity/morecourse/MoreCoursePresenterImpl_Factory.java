/*
 * Creates MoreCoursePresenterImpl for Dagger. get asks the context and ApiGateway providers for
 * values, constructs a presenter with them, runs the members injector on it and returns it, so
 * each call to get yields a new presenter. create only wraps the constructor.
 */
package com.dallavan.android.health.activity.morecourse;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.dallavan.android.repository.ApiGateway;

public final class MoreCoursePresenterImpl_Factory<V extends MoreCourseContract.MoreCourseView>
    implements Factory<MoreCoursePresenterImpl<V>> {
  private final MembersInjector<MoreCoursePresenterImpl<V>> membersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Holds the ApiGateway given to the presenter as its second constructor argument.
   */
  private final Provider<ApiGateway> dataManagerProvider;

  public MoreCoursePresenterImpl_Factory(
      MembersInjector<MoreCoursePresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MoreCoursePresenterImpl<V> get() {
    // Constructor arguments are supplied first; member injection then runs on the built object,
    // and that same instance is returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MoreCoursePresenterImpl<>(contextProvider.get(), dataManagerProvider.get()));
  }

  public static <V extends MoreCourseContract.MoreCourseView> Factory<MoreCoursePresenterImpl<V>>
  create(
      MembersInjector<MoreCoursePresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
    return new MoreCoursePresenterImpl_Factory<>(membersInjector, contextProvider, dataManagerProvider);
  }
}
