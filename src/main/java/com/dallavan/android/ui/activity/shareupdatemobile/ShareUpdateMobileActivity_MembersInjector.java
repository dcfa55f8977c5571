/*
 * Fills the activity's injected presenter field from a provider. injectMembers rejects a null
 * activity and takes a value from the provider on each call. injectPresenter makes the same
 * assignment with a provider passed in directly, but does not check the activity for null.
 */
package com.dallavan.android.ui.activity.shareupdatemobile;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ShareUpdateMobileActivity_MembersInjector implements MembersInjector<ShareUpdateMobileActivity> {
    private final Provider<ShareUpdateMobilePresenterImpl<ShareUpdateMobileContract.ShareUpdateMobileView>> presenterProvider;

    public ShareUpdateMobileActivity_MembersInjector(Provider<ShareUpdateMobilePresenterImpl<ShareUpdateMobileContract.ShareUpdateMobileView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ShareUpdateMobileActivity> create(Provider<ShareUpdateMobilePresenterImpl<ShareUpdateMobileContract.ShareUpdateMobileView>> presenterProvider) {
        return new ShareUpdateMobileActivity_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(ShareUpdateMobileActivity instance, Provider<ShareUpdateMobilePresenterImpl<ShareUpdateMobileContract.ShareUpdateMobileView>> presenterProvider) {
        // Each call asks the provider again, so whether instances are shared is up to the
        // provider.
        instance.presenter = presenterProvider.get();
    }

    @Override
    public void injectMembers(ShareUpdateMobileActivity instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.presenter = presenterProvider.get();
    }
}
