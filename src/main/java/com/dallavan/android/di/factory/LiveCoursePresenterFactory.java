/*
 * Supplies LiveCoursePresenterApi for LiveCourseView. The provider yields a LiveCoursePresenter,
 * ActivityModule.provideLiveCourse receives it, and its return value is null-checked before Dagger
 * gets it. The factory keeps only its two constructor arguments.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.health.fragment.livecourse.LiveCourseContract;
import com.dallavan.android.health.fragment.livecourse.LiveCoursePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveCoursePresenterFactory implements Factory<LiveCourseContract.LiveCoursePresenterApi<LiveCourseContract.LiveCourseView>> {
    private final ActivityModule module;
    /**
     * Looked up on every get(), so constructing the factory never touches the presenter.
     */
    private final Provider<LiveCoursePresenter<LiveCourseContract.LiveCourseView>> provider;

    public LiveCoursePresenterFactory(ActivityModule module, Provider<LiveCoursePresenter<LiveCourseContract.LiveCourseView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static Factory<LiveCourseContract.LiveCoursePresenterApi<LiveCourseContract.LiveCourseView>> create(ActivityModule module, Provider<LiveCoursePresenter<LiveCourseContract.LiveCourseView>> provider) {
        return new LiveCoursePresenterFactory(module, provider);
    }

    @Override
    public LiveCourseContract.LiveCoursePresenterApi<LiveCourseContract.LiveCourseView> get() {
        // A null from provideLiveCourse becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideLiveCourse(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
