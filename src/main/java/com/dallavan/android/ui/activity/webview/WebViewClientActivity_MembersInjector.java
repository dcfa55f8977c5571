/*
 * Supplies the presenter field of an AndroidWebViewClientActivity for Dagger. The create method
 * wraps a provider in an injector. injectMembers rejects a null instance and then pulls a fresh
 * value from that provider into the activity's presenter field. The static injectPresenter makes
 * the same assignment without the null check, for callers that hold only the provider.
 */
package com.dallavan.android.ui.activity.webview;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class WebViewClientActivity_MembersInjector
        implements MembersInjector<AndroidWebViewClientActivity> {
    private final Provider<WebViewClientPresenterImpl<WebViewClientContract.WebViewClientView>> presenterProvider;

    public WebViewClientActivity_MembersInjector(
            Provider<WebViewClientPresenterImpl<WebViewClientContract.WebViewClientView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AndroidWebViewClientActivity> create(
            Provider<WebViewClientPresenterImpl<WebViewClientContract.WebViewClientView>> presenterProvider) {
        return new WebViewClientActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AndroidWebViewClientActivity instance) {
        // Fails with a NullPointerException before the provider is consulted.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(AndroidWebViewClientActivity instance,
                                       Provider<WebViewClientPresenterImpl<WebViewClientContract.WebViewClientView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
