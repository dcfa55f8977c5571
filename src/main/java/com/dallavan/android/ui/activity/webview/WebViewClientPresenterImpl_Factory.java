/*
 * Builds WebViewClientPresenterImpl instances for Dagger. Each get() constructs a new presenter
 * from the Context and ApiGateway that the two providers return at that moment. It then passes the
 * presenter through the members injector, so any injected fields are filled before it is returned.
 * create is the static entry point that captures the injector and both providers. The factory
 * itself holds no presenter between calls.
 */
package com.dallavan.android.ui.activity.webview;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WebViewClientPresenterImpl_Factory<V extends WebViewClientContract.WebViewClientView>
        implements Factory<WebViewClientPresenterImpl<V>> {
    private final MembersInjector<WebViewClientPresenterImpl<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<ApiGateway> dataManagerProvider;

    public WebViewClientPresenterImpl_Factory(
            MembersInjector<WebViewClientPresenterImpl<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<ApiGateway> dataManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public WebViewClientPresenterImpl<V> get() {
        // Construction happens first, field injection second, because the constructor needs the
        // context and gateway before any member can be set.
        return MembersInjectors.injectMembers(
                membersInjector,
                new WebViewClientPresenterImpl<V>(contextProvider.get(), dataManagerProvider.get()));
    }

    public static <V extends WebViewClientContract.WebViewClientView> Factory<WebViewClientPresenterImpl<V>> create(
            MembersInjector<WebViewClientPresenterImpl<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<ApiGateway> dataManagerProvider) {
        return new WebViewClientPresenterImpl_Factory<V>(
                membersInjector, contextProvider, dataManagerProvider);
    }
}
