/*
 * Builds MessagePresenterImpl instances for the injection graph. get takes a Context and an
 * ApiGateway from their providers and constructs the presenter with them. It then passes the
 * presenter through the members injector, so field injection runs after construction. Each call
 * builds a new presenter.
 */
package com.dallavan.android.ui.activity.message;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessagePresenterImpl_Factory<V extends MessageContract.MessageView> implements Factory<MessagePresenterImpl<V>> {
    /**
     * Applied after the constructor. It fills any injected fields or methods on the presenter or
     * its base class.
     */
    private final MembersInjector<MessagePresenterImpl<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<ApiGateway> dataManagerProvider;

    public MessagePresenterImpl_Factory(MembersInjector<MessagePresenterImpl<V>> membersInjector,
                                        Provider<Context> contextProvider, Provider<ApiGateway> dataManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Static entry point equivalent to the constructor, carrying the type parameter V through to
     * the factory.
     */
    public static <V extends MessageContract.MessageView> Factory<MessagePresenterImpl<V>> create(MembersInjector<MessagePresenterImpl<V>> membersInjector,
                                                                                                  Provider<Context> contextProvider, Provider<ApiGateway> dataManagerProvider) {
        return new MessagePresenterImpl_Factory<V>(membersInjector, contextProvider, dataManagerProvider);
    }

    @Override
    public MessagePresenterImpl<V> get() {
        return MembersInjectors.injectMembers(membersInjector, new MessagePresenterImpl<V>(contextProvider.get(), dataManagerProvider.get()));
    }
}
