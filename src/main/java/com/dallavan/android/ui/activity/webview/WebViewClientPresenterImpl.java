/*
 * Answers login and token questions for the web view screen from the user held by the ApiGateway,
 * obtained through BasePresenter, and forwards tracked events to the shared EventTracker. A
 * missing user counts as logged out, produces an empty token and is tracked under an empty ID, so
 * no method here dereferences a null user.
 */
package com.dallavan.android.ui.activity.webview;

import android.content.Context;

import com.dallavan.android.bean.event.EventAttribute;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.ui.base.BasePresenter;
import com.dallavan.android.util.EventTracker;

import javax.inject.Inject;

public class WebViewClientPresenterImpl<V extends WebViewClientContract.WebViewClientView>
        extends BasePresenter<V>
        implements WebViewClientContract.WebViewClientPresenter<V> {


    @Inject
    WebViewClientPresenterImpl(Context context, ApiGateway apiGateway) {
        super(context, apiGateway);
    }

    @Override
    public boolean isUserLoggedOut() {
        return getApiService().getUser() == null;
    }

    @Override
    public String getUserToken() {
        // The user is read twice; the token comes from the second read.
        return getApiService().getUser() != null ? getApiService().getUser().getToken() : "";
    }

    @Override
    public void trackEvent(String eventName, EventAttribute eventAttribute) {
        // The third argument is always an empty string, so events differ only by user ID, name and
        // attribute.
        EventTracker.getInstance().trackWithAttribute(getApiService().getUser() != null ? getApiService().getUser().getID() : "", eventName, "", eventAttribute);
    }
}
