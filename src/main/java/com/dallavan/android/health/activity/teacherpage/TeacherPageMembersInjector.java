/*
 * Dagger members injector that fills the presenter field of TeacherPageActivity from a provider.
 * injectMembers rejects a null activity with NullPointerException, while the static
 * injectPresenter assigns without checking.
 */
package com.dallavan.android.health.activity.teacherpage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherPageMembersInjector implements MembersInjector<TeacherPageActivity> {
    /**
     * Asked for a presenter on every injection, so the provider's scope decides whether the
     * instance is shared.
     */
    private final Provider<TeacherPageContract.TeacherPagePresenter<TeacherPageContract.TeacherPageView>> presenterProvider;

    public TeacherPageMembersInjector(Provider<TeacherPageContract.TeacherPagePresenter<TeacherPageContract.TeacherPageView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TeacherPageActivity> create(Provider<TeacherPageContract.TeacherPagePresenter<TeacherPageContract.TeacherPageView>> presenterProvider) {
        return new TeacherPageMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TeacherPageActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Writes the package-visible field directly, which ties this class to the activity's
        // package.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(TeacherPageActivity instance, Provider<TeacherPageContract.TeacherPagePresenter<TeacherPageContract.TeacherPageView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
