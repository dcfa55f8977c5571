/*
 * Dagger members injector for PhoneNumberAuthenticationActivity. It writes a presenter from its
 * provider into the package-visible presenter field, which initInjector reaches through the
 * activity component before it calls attachView.
 */
package com.dallavan.android.ui.activity.authentication;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PhoneNumberAuthenticationActivity_MembersInjector implements MembersInjector<PhoneNumberAuthenticationActivity> {
    private final Provider<PhoneNumberAuthenticationPresenter<PhoneNumberAuthenticationContract.PhoneNumberAuthenticationView>> presenterProvider;

    public PhoneNumberAuthenticationActivity_MembersInjector(Provider<PhoneNumberAuthenticationPresenter<PhoneNumberAuthenticationContract.PhoneNumberAuthenticationView>> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<PhoneNumberAuthenticationActivity> create(Provider<PhoneNumberAuthenticationPresenter<PhoneNumberAuthenticationContract.PhoneNumberAuthenticationView>> provider) {
        return new PhoneNumberAuthenticationActivity_MembersInjector(provider);
    }

    /**
     * Static variant that takes the provider as an argument and assigns a single get() result,
     * with no null check on the instance.
     */
    public static void injectPresenter(PhoneNumberAuthenticationActivity instance, Provider<PhoneNumberAuthenticationPresenter<PhoneNumberAuthenticationContract.PhoneNumberAuthenticationView>> provider) {
        instance.presenter = provider.get();
    }

    @Override
    public void injectMembers(PhoneNumberAuthenticationActivity instance) {
        // Rejects a null activity with this message before the field write could fail.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.presenter = this.presenterProvider.get();
    }
}
