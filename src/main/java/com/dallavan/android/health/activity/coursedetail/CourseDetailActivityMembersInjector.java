/*
 * Fills CourseDetailActivity's presenter field from a Dagger Provider. create wraps the provider,
 * and injectMembers rejects a null activity before assigning presenterProvider.get(). The static
 * injectPresenter makes the same assignment with a provider passed on each call and no null check.
 */
package com.dallavan.android.health.activity.coursedetail;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CourseDetailActivityMembersInjector implements MembersInjector<CourseDetailActivity> {
    private final Provider<CourseDetailContract.CoursePresenter<CourseDetailContract.CourseDetailView>> presenterProvider;

    public CourseDetailActivityMembersInjector(Provider<CourseDetailContract.CoursePresenter<CourseDetailContract.CourseDetailView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CourseDetailActivity> create(Provider<CourseDetailContract.CoursePresenter<CourseDetailContract.CourseDetailView>> presenterProvider) {
        return new CourseDetailActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CourseDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get is called on every injection, so whether activities share one presenter depends
            // on the provider's scope.
            instance.presenter = presenterProvider.get();
        }
    }

    public static void injectPresenter(CourseDetailActivity instance, Provider<CourseDetailContract.CoursePresenter<CourseDetailContract.CourseDetailView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
