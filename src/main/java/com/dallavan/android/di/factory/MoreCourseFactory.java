/*
 * Dagger factory for the more-course presenter. get() hands the MoreCoursePresenterImpl from its
 * provider to ActivityModule.provideMoreCourse and returns the result typed as the
 * MoreCoursePresenter contract.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.health.activity.morecourse.MoreCourseContract;
import com.dallavan.android.health.activity.morecourse.MoreCoursePresenterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MoreCourseFactory implements Factory<MoreCourseContract.MoreCoursePresenter<MoreCourseContract.MoreCourseView>> {
  private final ActivityModule module;

  /**
   * Not read until get(). Each call to get() reads it once, so instance sharing is decided by this
   * provider.
   */
  private final Provider<MoreCoursePresenterImpl<MoreCourseContract.MoreCourseView>> providerProvider;

  public MoreCourseFactory(
      ActivityModule module, 
      Provider<MoreCoursePresenterImpl<MoreCourseContract.MoreCourseView>> providerProvider) {
    this.module = module;
    
    this.providerProvider = providerProvider;
  }

  @Override
  public MoreCourseContract.MoreCoursePresenter<MoreCourseContract.MoreCourseView> get() {
    // A null from provideMoreCourse becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideMoreCourse(providerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MoreCourseContract.MoreCoursePresenter<MoreCourseContract.MoreCourseView>> create(
      ActivityModule module, 
      Provider<MoreCoursePresenterImpl<MoreCourseContract.MoreCourseView>> providerProvider) {
    return new MoreCourseFactory(module, providerProvider);
  }
}
