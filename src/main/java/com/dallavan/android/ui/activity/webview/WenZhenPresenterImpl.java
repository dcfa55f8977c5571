/*
 * Presenter for the WenZhen web page. It answers login and token queries and records events,
 * reading the current user from the ApiGateway in the same way as the web payment presenter.
 */
package com.dallavan.android.ui.activity.webview;

import android.content.Context;

import com.dallavan.android.bean.event.EventAttribute;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.ui.base.BasePresenter;
import com.dallavan.android.util.EventTracker;

import javax.inject.Inject;

public class WenZhenPresenterImpl<V extends WenZhenContract.WenZhenView>
        extends BasePresenter<V>
    implements WenZhenContract.WenZhenPresenter<V>{

    @Inject
    WenZhenPresenterImpl(Context context,
                        ApiGateway apiGateway) {
        super(context, apiGateway);

    }
    @Override
    public boolean isNotLoggedIn() {
        return !(getApiService().getUser() != null);
    }

    @Override
    public String getToken() {
        // An empty string stands in for the token when there is no user.
        return (getApiService().getUser() != null ? getApiService().getUser().getToken() : "");

    }

    @Override
    public void recordEvent(String category, EventAttribute attribute) {
        // With no user, the event is tracked under an empty ID.
        EventTracker.getInstance().trackWithAttribute((getApiService().getUser()!=null ?getApiService().getUser().getID():""), category, "", attribute);

    }
}
