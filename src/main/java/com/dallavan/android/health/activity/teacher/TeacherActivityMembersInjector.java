/*
 * Dagger members injector that sets the presenter field of TeacherActivity from a provider. The
 * instance method rejects a null target with NullPointerException, while the static
 * injectPresenter does no check.
 */
package com.dallavan.android.health.activity.teacher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherActivityMembersInjector implements MembersInjector<TeacherActivity> {
    /**
     * Consulted once per injection, so scoping of the presenter is left to the provider.
     */
    private final Provider<TeacherContract.TeacherPresenter<TeacherContract.TeacherView>> presenterProvider;

    public TeacherActivityMembersInjector(Provider<TeacherContract.TeacherPresenter<TeacherContract.TeacherView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TeacherActivity> create(Provider<TeacherContract.TeacherPresenter<TeacherContract.TeacherView>> presenterProvider) {
        return new TeacherActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TeacherActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assigns the package-private field directly, which ties this class to the activity's
        // package.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(TeacherActivity instance, Provider<TeacherContract.TeacherPresenter<TeacherContract.TeacherView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
