/*
 * Sets the activity's presenter field from a provider, taking a fresh value from the provider on
 * each call. injectMembers rejects a null activity with NullPointerException, while the static
 * injectPresenter makes the same assignment without that check.
 */
package com.dallavan.android.ui.activity.login.findpassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPasswordActivity_MembersInjector implements MembersInjector<FindPasswordActivity> {
    private final Provider<FindPasswordContract.Presenter<FindPasswordContract.View>> presenterProvider;

    public FindPasswordActivity_MembersInjector(Provider<FindPasswordContract.Presenter<FindPasswordContract.View>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FindPasswordActivity> create(Provider<FindPasswordContract.Presenter<FindPasswordContract.View>> presenterProvider) {
        return new FindPasswordActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FindPasswordActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider decides whether this is a new or a shared presenter.
            instance.presenter = presenterProvider.get();
        }
    }

    public static void injectPresenter(FindPasswordActivity instance, Provider<FindPasswordContract.Presenter<FindPasswordContract.View>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

}
