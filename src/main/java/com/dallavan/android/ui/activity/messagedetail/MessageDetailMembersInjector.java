/*
 * Fills the presenter field of a MessageDetailActivity from a provider, either through an injector
 * instance or through the static injectPresenter helper. create builds the instance form. Each
 * injection asks the provider again, so whether activities share one presenter depends on that
 * provider.
 */
package com.dallavan.android.ui.activity.messagedetail;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class MessageDetailMembersInjector implements MembersInjector<MessageDetailActivity> {

    private final Provider<MessageDetailPresenterImpl<MessageDetailContract.View>> presenterProvider;

    public MessageDetailMembersInjector(Provider<MessageDetailPresenterImpl<MessageDetailContract.View>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MessageDetailActivity> create(
            Provider<MessageDetailPresenterImpl<MessageDetailContract.View>> presenterProvider) {
        return new MessageDetailMembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(MessageDetailActivity instance) {
        // Fails fast with a clear message before touching the field, so a null activity never
        // reaches the provider call.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(MessageDetailActivity instance,
                                       Provider<MessageDetailPresenterImpl<MessageDetailContract.View>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
