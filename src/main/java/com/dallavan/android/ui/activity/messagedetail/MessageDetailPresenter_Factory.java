/*
 * Builds a MessageDetailPresenterImpl for Dagger. get pulls a Context and an ApiGateway from their
 * providers, constructs the presenter, then runs the members injector on it before returning it.
 * Each get call yields a new presenter. create is a static shortcut for the constructor. The type
 * parameter V only carries the view type through to the presenter.
 */
package com.dallavan.android.ui.activity.messagedetail;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageDetailPresenter_Factory<V extends MessageDetailContract.View> implements Factory<MessageDetailPresenterImpl<V>> {
    private final MembersInjector<MessageDetailPresenterImpl<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<ApiGateway> dataManagerProvider;

    public MessageDetailPresenter_Factory(
            MembersInjector<MessageDetailPresenterImpl<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<ApiGateway> dataManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public MessageDetailPresenterImpl<V> get() {

        // Construction comes first, so the members injector works on a presenter whose constructor
        // has already run. MembersInjectors.injectMembers returns that same instance.
        return MembersInjectors.injectMembers(
                membersInjector,
                new MessageDetailPresenterImpl<V>(contextProvider.get(), dataManagerProvider.get()));
    }

    public static <V extends MessageDetailContract.View> Factory<MessageDetailPresenterImpl<V>> create(
            MembersInjector<MessageDetailPresenterImpl<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<ApiGateway> dataManagerProvider) {
        return new MessageDetailPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider);
    }
}
