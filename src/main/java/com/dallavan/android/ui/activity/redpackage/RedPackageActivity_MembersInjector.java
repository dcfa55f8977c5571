/*
 * Fills RedPackageActivity's presenter field from a provider and rejects a null activity. The
 * activity's initInjector depends on this having run before it calls attachView.
 */
package com.dallavan.android.ui.activity.redpackage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedPackageActivity_MembersInjector implements MembersInjector<RedPackageActivity> {

    private final Provider<RedPackagePresenterImpl<RedPackageContract.RedPackageView>> presenterProvider;

    public RedPackageActivity_MembersInjector(Provider<RedPackagePresenterImpl<RedPackageContract.RedPackageView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RedPackageActivity> create(Provider<RedPackagePresenterImpl<RedPackageContract.RedPackageView>> presenterProvider) {
        return new RedPackageActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RedPackageActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Asks the provider on each injection, and the activity keeps whatever instance it
            // returns.
            instance.presenter = presenterProvider.get();
        }
    }

    /**
     * Static form that sets only this field and skips the null check done in injectMembers.
     */
    public static void injectPresenter(RedPackageActivity instance, Provider<RedPackagePresenterImpl<RedPackageContract.RedPackageView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
