/*
 * Sets the presenter field of a MessageActivity from a provider, either through injectMembers or
 * through the static injectPresenter helper.
 */
package com.dallavan.android.ui.activity.message;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class MessageActivity_MembersInjector implements MembersInjector<MessageActivity> {
    /**
     * Queried on each injection, so the activity receives whatever the provider returns at that
     * moment.
     */
    private final Provider<MessagePresenterImpl<MessageContract.MessageView>> presenterProvider;

    public MessageActivity_MembersInjector(Provider<MessagePresenterImpl<MessageContract.MessageView>> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<MessageActivity> create(Provider<MessagePresenterImpl<MessageContract.MessageView>> provider) {
        return new MessageActivity_MembersInjector(provider);
    }

    public static void injectPresenter(MessageActivity messageActivity, Provider<MessagePresenterImpl<MessageContract.MessageView>> provider) {
        messageActivity.presenter = provider.get();
    }

    @Override
    public void injectMembers(MessageActivity instance) {
        // A null activity fails here with this message instead of at the field write.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.presenter = this.presenterProvider.get();
    }
}
