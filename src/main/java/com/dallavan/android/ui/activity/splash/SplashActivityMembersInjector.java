/*
 * Fills SplashActivity's presenter field from a provider. Each injection calls get() once, so
 * whether several activities share a presenter depends on what the provider returns.
 */
package com.dallavan.android.ui.activity.splash;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
    private final Provider<SplashPresenter<SplashContract.TeacherView>> presenterProvider;

    public SplashActivityMembersInjector(
            Provider<SplashPresenter<SplashContract.TeacherView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SplashActivity> create(
            Provider<SplashPresenter<SplashContract.TeacherView>> presenterProvider) {
        return new SplashActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        // Fails fast with a clear message instead of a bare field-access NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(SplashActivity instance,
                                       Provider<SplashPresenter<SplashContract.TeacherView>> presenterProvider) {
        // Unlike injectMembers, this static form does no null check and takes the provider on each
        // call.
        instance.presenter = presenterProvider.get();
    }
}
