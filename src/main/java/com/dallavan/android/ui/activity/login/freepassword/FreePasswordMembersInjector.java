/*
 * Fills the activity's presenter field from a provider for the dependency-injection component,
 * which calls injectMembers once the activity exists; every injection calls get on the provider
 * again.
 */
package com.dallavan.android.ui.activity.login.freepassword;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FreePasswordMembersInjector implements MembersInjector<FreePasswordActivity> {
    private final Provider<FreePasswordContract.FreePasswordPresenter<FreePasswordContract.FreePasswordView>> presenterProvider;

    public FreePasswordMembersInjector(Provider<FreePasswordContract.FreePasswordPresenter<FreePasswordContract.FreePasswordView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FreePasswordActivity> create(Provider<FreePasswordContract.FreePasswordPresenter<FreePasswordContract.FreePasswordView>> presenterProvider) {
        return new FreePasswordMembersInjector(presenterProvider);
    }

    public static void injectPresenter(FreePasswordActivity instance, Provider<FreePasswordContract.FreePasswordPresenter<FreePasswordContract.FreePasswordView>> presenterProvider) {
        // Static variant for injecting into one instance; unlike injectMembers it does not check
        // instance for null.
        instance.presenter = presenterProvider.get();
    }

    @Override
    public void injectMembers(FreePasswordActivity instance) {
        // A null activity is rejected with a NullPointerException before the provider is asked for
        // a presenter.
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }
}
