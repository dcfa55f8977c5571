/*
 * Dagger factory in the update password settings wiring. It holds the module and provider passed
 * in and does all its work inside get().
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.ui.activity.setting.updatepassword.UpdatePasswordContract;
import com.dallavan.android.ui.activity.setting.updatepassword.UpdatePasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the update password presenter contract, typed to View, from the concrete
 * UpdatePasswordPresenter through ActivityModule.provideUpdatePassword.
 */
public final class UpdatePasswordPresenterFactory implements Factory<UpdatePasswordContract.Presenter<UpdatePasswordContract.View>> {
    private final ActivityModule module;
    /**
     * Supplies the concrete presenter. It is only requested when get() runs.
     */
    private final Provider<UpdatePasswordPresenter<UpdatePasswordContract.View>> provider;

    public UpdatePasswordPresenterFactory(ActivityModule module, Provider<UpdatePasswordPresenter<UpdatePasswordContract.View>> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Static creator equal to the constructor, with no argument checks.
     */
    public static Factory<UpdatePasswordContract.Presenter<UpdatePasswordContract.View>> create(ActivityModule module, Provider<UpdatePasswordPresenter<UpdatePasswordContract.View>> provider) {
        return new UpdatePasswordPresenterFactory(module, provider);
    }

    @Override
    public UpdatePasswordContract.Presenter<UpdatePasswordContract.View> get() {
        // The provider is called before provideUpdatePassword on each call. A null result throws
        // NullPointerException with this message instead of returning null.
        return Preconditions.checkNotNull(module.provideUpdatePassword(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
