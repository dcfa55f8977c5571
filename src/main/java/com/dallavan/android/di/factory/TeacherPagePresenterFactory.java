/*
 * Provides the teacher page presenter contract for TeacherPageView. get() draws a
 * TeacherPagePresenterImpl from the provider, passes it to ActivityModule.provideTeacherPage and
 * returns the result as TeacherPagePresenter. The factory stores only its two constructor
 * arguments.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.health.activity.teacherpage.TeacherPageContract;
import com.dallavan.android.health.activity.teacherpage.TeacherPagePresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeacherPagePresenterFactory implements Factory<TeacherPageContract.TeacherPagePresenter<TeacherPageContract.TeacherPageView>> {
    private final ActivityModule module;
    /**
     * Consulted on every get(), so constructing the factory does not build a presenter.
     */
    private final Provider<TeacherPagePresenterImpl<TeacherPageContract.TeacherPageView>> provider;

    public TeacherPagePresenterFactory(ActivityModule module, Provider<TeacherPagePresenterImpl<TeacherPageContract.TeacherPageView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static Factory<TeacherPageContract.TeacherPagePresenter<TeacherPageContract.TeacherPageView>> create(ActivityModule module, Provider<TeacherPagePresenterImpl<TeacherPageContract.TeacherPageView>> provider) {
        return new TeacherPagePresenterFactory(module, provider);
    }

    @Override
    public TeacherPageContract.TeacherPagePresenter<TeacherPageContract.TeacherPageView> get() {
        // A null from provideTeacherPage throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideTeacherPage(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
