/*
 * Builds CourseDetailPresenter instances for dependency injection. Each get() takes a Context and
 * an ApiGateway from its providers, constructs the presenter, then runs the members injector on it
 * before returning it. create() is a static shorthand for the constructor.
 */
package com.dallavan.android.health.activity.coursedetail;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CourseDetailPresenter_Factory<V extends CourseDetailContract.CourseDetailView>
        implements Factory<CourseDetailPresenter<V>> {
  /**
   * Applies any field and method injection to each presenter after it is constructed.
   */
  private final MembersInjector<CourseDetailPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the ApiGateway passed as the presenter's second constructor argument.
   */
  private final Provider<ApiGateway> dataManagerProvider;

  public CourseDetailPresenter_Factory(
      MembersInjector<CourseDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CourseDetailPresenter<V> get() {
    // A new presenter is built on every call; this factory caches no instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CourseDetailPresenter<V>(contextProvider.get(), dataManagerProvider.get()));
  }

  public static <V extends CourseDetailContract.CourseDetailView> Factory<CourseDetailPresenter<V>> create(
      MembersInjector<CourseDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiGateway> dataManagerProvider) {
    return new CourseDetailPresenter_Factory<V>(
        membersInjector, contextProvider, dataManagerProvider);
  }
}
