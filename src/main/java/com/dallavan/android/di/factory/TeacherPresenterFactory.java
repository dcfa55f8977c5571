/*
 * Supplies TeacherContract.TeacherPresenter for TeacherView. It hands a TeacherPresenterImpl from
 * the provider to ActivityModule.provideTeacher and returns what it gives back.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.health.activity.teacher.TeacherContract;
import com.dallavan.android.health.activity.teacher.TeacherPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeacherPresenterFactory implements Factory<TeacherContract.TeacherPresenter<TeacherContract.TeacherView>> {
    private final ActivityModule module;
    private final Provider<TeacherPresenterImpl<TeacherContract.TeacherView>> provider;

    public TeacherPresenterFactory(ActivityModule module, Provider<TeacherPresenterImpl<TeacherContract.TeacherView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Same as the constructor. No argument is checked here, so a null module only fails when get()
     * runs.
     */
    public static Factory<TeacherContract.TeacherPresenter<TeacherContract.TeacherView>> create(ActivityModule module, Provider<TeacherPresenterImpl<TeacherContract.TeacherView>> provider) {
        return new TeacherPresenterFactory(module, provider);
    }

    @Override
    public TeacherContract.TeacherPresenter<TeacherContract.TeacherView> get() {
        // The provider runs first, then the module, on every call. A null from provideTeacher
        // raises NullPointerException.
        return Preconditions.checkNotNull(module.provideTeacher(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
