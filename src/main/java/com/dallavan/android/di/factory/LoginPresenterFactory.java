/*
 * Provides the login presenter contract for LoginView. It passes a LoginPresenterImpl from the
 * provider through ActivityModule.provideLogin and returns the result as LoginPresenter.
 */
package com.dallavan.android.di.factory;

import com.dallavan.android.ui.activity.login.LoginContract;
import com.dallavan.android.ui.activity.login.LoginPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginContract.LoginPresenter<LoginContract.LoginView>> {
    private final ActivityModule module;
    private final Provider<LoginPresenterImpl<LoginContract.LoginView>> provider;

    public LoginPresenterFactory(ActivityModule module, Provider<LoginPresenterImpl<LoginContract.LoginView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static Factory<LoginContract.LoginPresenter<LoginContract.LoginView>> create(ActivityModule module, Provider<LoginPresenterImpl<LoginContract.LoginView>> provider) {
        return new LoginPresenterFactory(module, provider);
    }

    @Override
    public LoginContract.LoginPresenter<LoginContract.LoginView> get() {
        // The provider is asked first, on each call. If provideLogin returns null,
        // Preconditions.checkNotNull throws NullPointerException with this message rather than
        // handing null to the injection site.
        return Preconditions.checkNotNull(module.provideLogin(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
