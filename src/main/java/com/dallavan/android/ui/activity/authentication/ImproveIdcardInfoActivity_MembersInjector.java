/*
 * Dagger members injector that fills the package-visible presenter field of
 * ImproveIdcardInfoActivity from a provider, so the activity has a presenter before it uses one.
 */
package com.dallavan.android.ui.activity.authentication;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ImproveIdcardInfoActivity_MembersInjector implements MembersInjector<ImproveIdcardInfoActivity> {
    private final Provider<ImproveIdcardPresenter<ImproveIdcardContract.ImproveIdcardView>> presenterProvider;

    public ImproveIdcardInfoActivity_MembersInjector(Provider<ImproveIdcardPresenter<ImproveIdcardContract.ImproveIdcardView>> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<ImproveIdcardInfoActivity> create(Provider<ImproveIdcardPresenter<ImproveIdcardContract.ImproveIdcardView>> provider) {
        return new ImproveIdcardInfoActivity_MembersInjector(provider);
    }

    /**
     * Static form that reads one value from the provider passed in and writes it to the field,
     * with no null check on the instance.
     */
    public static void injectPresenter(ImproveIdcardInfoActivity instance, Provider<ImproveIdcardPresenter<ImproveIdcardContract.ImproveIdcardView>> provider) {
        instance.presenter = provider.get();
    }

    @Override
    public void injectMembers(ImproveIdcardInfoActivity instance) {
        // A null activity fails here with a clear message rather than at the field write.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.presenter = this.presenterProvider.get();
    }
}
