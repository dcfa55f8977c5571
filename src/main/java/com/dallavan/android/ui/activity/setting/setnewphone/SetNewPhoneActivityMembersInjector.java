/*
 * Puts the presenter into SetNewPhoneActivity for Dagger. The instance method and the static
 * injectPresenter both take a presenter from the provider and assign it to the activity's field.
 * Only the instance method rejects a null activity.
 */
package com.dallavan.android.ui.activity.setting.setnewphone;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SetNewPhoneActivityMembersInjector implements MembersInjector<SetNewPhoneActivity> {
    private final Provider<SetNewPhonePresenterImpl<SetNewPhoneContract.SetNewPhoneView>> presenterProvider;

    public SetNewPhoneActivityMembersInjector(Provider<SetNewPhonePresenterImpl<SetNewPhoneContract.SetNewPhoneView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SetNewPhoneActivity instance) {
        // A null target fails fast with a NullPointerException and a clear message instead of
        // failing on the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    public static MembersInjector<SetNewPhoneActivity> create(Provider<SetNewPhonePresenterImpl<SetNewPhoneContract.SetNewPhoneView>> presenterProvider) {
        return new SetNewPhoneActivityMembersInjector(presenterProvider);
    }

    /**
     * Same assignment as injectMembers but without the null check; a null instance fails on the
     * field write.
     */
    public static void injectPresenter(SetNewPhoneActivity instance, Provider<SetNewPhonePresenterImpl<SetNewPhoneContract.SetNewPhoneView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
