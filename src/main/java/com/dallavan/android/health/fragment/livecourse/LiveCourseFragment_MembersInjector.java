/*
 * Fills LiveCourseFragment's injected presenter field from a provider. injectMembers throws
 * NullPointerException for a null fragment and otherwise assigns the provider's current value,
 * while the static injectPresenter makes the same assignment with no null check.
 */
package com.dallavan.android.health.fragment.livecourse;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveCourseFragment_MembersInjector
    implements MembersInjector<LiveCourseFragment> {
  private final Provider<LiveCourseContract.LiveCoursePresenterApi<LiveCourseContract.LiveCourseView>> presenterProvider;

  public LiveCourseFragment_MembersInjector(Provider<LiveCourseContract.LiveCoursePresenterApi<LiveCourseContract.LiveCourseView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveCourseFragment> create(Provider<LiveCourseContract.LiveCoursePresenterApi<LiveCourseContract.LiveCourseView>> presenterProvider) {
    return new LiveCourseFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LiveCourseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is read on every call, so injecting twice may hand the fragment a different
    // presenter unless the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(LiveCourseFragment instance, Provider<LiveCourseContract.LiveCoursePresenterApi<LiveCourseContract.LiveCourseView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
