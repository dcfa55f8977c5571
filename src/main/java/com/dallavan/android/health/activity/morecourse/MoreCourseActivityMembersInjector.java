/*
 * Fills MoreCourseActivity.presenter from a Provider, as Dagger's MembersInjector for that
 * activity. Each injection takes one value from the provider.
 */
package com.dallavan.android.health.activity.morecourse;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MoreCourseActivityMembersInjector
    implements MembersInjector<MoreCourseActivity> {
  private final Provider<MoreCourseContract.MoreCoursePresenter<MoreCourseContract.MoreCourseView>> provider;

  public MoreCourseActivityMembersInjector(
      Provider<MoreCourseContract.MoreCoursePresenter<MoreCourseContract.MoreCourseView>> provider) {
    this.provider = provider;
  }

  public static MembersInjector<MoreCourseActivity> create(
      Provider<MoreCourseContract.MoreCoursePresenter<MoreCourseContract.MoreCourseView>> provider) {
    return new MoreCourseActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(MoreCourseActivity instance) {
    // A null target throws here, before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }

  /**
   * Does the same field write as injectMembers, but without the null check.
   */
  public static void injectPresenter(MoreCourseActivity instance,
      Provider<MoreCourseContract.MoreCoursePresenter<MoreCourseContract.MoreCourseView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
