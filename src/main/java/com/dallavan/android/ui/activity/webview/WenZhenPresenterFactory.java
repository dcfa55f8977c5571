/*
 * Dagger factory for WenZhenPresenterImpl. get() builds a new presenter from the Context and
 * ApiGateway providers, then lets the members injector fill its injectable members before
 * returning it.
 */
package com.dallavan.android.ui.activity.webview;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * V is left open, so the same factory serves any WenZhenView subtype; the view type is fixed when
 * create is called.
 */
public final class WenZhenPresenterFactory<V extends WenZhenContract.WenZhenView>
        implements Factory<WenZhenPresenterImpl<V>> {
    private final MembersInjector<WenZhenPresenterImpl<V>>
            membersInjector;

    private final Provider<Context>
            contextProvider;

    private final Provider<ApiGateway>
            dataManagerProvider;

    public WenZhenPresenterFactory(
            MembersInjector<WenZhenPresenterImpl<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<ApiGateway> dataManagerProvider) {

        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;

    }

    public static <V extends WenZhenContract.WenZhenView>
    Factory<WenZhenPresenterImpl<V>> create(
            MembersInjector<WenZhenPresenterImpl<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<ApiGateway> dataManagerProvider) {

        return new WenZhenPresenterFactory<V>(
                membersInjector, contextProvider, dataManagerProvider);

    }

    @Override
    public WenZhenPresenterImpl<V> get() {
        // The providers are read on every call, so each presenter gets whatever Context and
        // ApiGateway those providers hand out at that moment.
        return MembersInjectors.injectMembers(
                membersInjector, new WenZhenPresenterImpl<V>(
                        contextProvider.get(), dataManagerProvider.get()));

    }
}
