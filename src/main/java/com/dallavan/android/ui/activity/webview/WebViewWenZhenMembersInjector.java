/*
 * Dagger members injector for WebViewClientWenZhenActivity. It sets the activity's presenter field
 * to a WenZhenPresenterImpl taken from the provider, the same way the WebViewClientActivity
 * injector does for the web payment presenter.
 */
package com.dallavan.android.ui.activity.webview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewWenZhenMembersInjector implements MembersInjector<WebViewClientWenZhenActivity>{

    private final Provider<WenZhenPresenterImpl<WenZhenContract.WenZhenView>> presenterProvider;

    public WebViewWenZhenMembersInjector(Provider<WenZhenPresenterImpl<WenZhenContract.WenZhenView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }


    public static MembersInjector<WebViewClientWenZhenActivity> create(Provider<WenZhenPresenterImpl<WenZhenContract.WenZhenView>> presenterProvider) {
        return new WebViewWenZhenMembersInjector(presenterProvider);
    }

    public static void injectPresenter(WebViewClientWenZhenActivity mWebViewClientWenZhenActivity, Provider<WenZhenPresenterImpl<WenZhenContract.WenZhenView>> presenterProvider) {
        // Each call takes a new value from the provider, so whether repeated injection reuses a
        // presenter depends on that provider's scope.
        mWebViewClientWenZhenActivity.presenter=presenterProvider.get();

    }

    @Override
    public void injectMembers(WebViewClientWenZhenActivity instance) {
        // Rejects null up front with a clear message instead of failing on the field write.
        if (instance == null) {
            throw new NullPointerException(
                "Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();

    }
}
