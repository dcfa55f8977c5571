/*
 * Turns the concrete CourseDetailPresenter into the CoursePresenter contract that injection sites
 * request, with ActivityModule doing the conversion. Nothing is cached, so every get repeats both
 * the provider call and the module call.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.health.activity.coursedetail.CourseDetailContract;
import com.dallavan.android.health.activity.coursedetail.CourseDetailPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the CourseDetail presenter contract by passing a provided CourseDetailPresenter to the module's
 * provideCourseDetail.
 */
public final class CourseDetailPresenterFactory implements Factory<CourseDetailContract.CoursePresenter<CourseDetailContract.CourseDetailView>> {
  private final ActivityModule module;

  /**
   * Supplies the concrete presenter. Whether it returns a fresh or a shared instance depends on
   * the provider's own scoping, not on this factory.
   */
  private final Provider<CourseDetailPresenter<CourseDetailContract.CourseDetailView>> providerProvider;

  public CourseDetailPresenterFactory(ActivityModule module,
      Provider<CourseDetailPresenter<CourseDetailContract.CourseDetailView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CourseDetailContract.CoursePresenter<CourseDetailContract.CourseDetailView> get() {
    return Preconditions.checkNotNull(
        module.provideCourseDetail(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, but typed as Factory for callers that wire providers.
   */
  public static Factory<CourseDetailContract.CoursePresenter<CourseDetailContract.CourseDetailView>> create(
      ActivityModule module,
      Provider<CourseDetailPresenter<CourseDetailContract.CourseDetailView>> providerProvider) {
    return new CourseDetailPresenterFactory(module, providerProvider);
  }
}
