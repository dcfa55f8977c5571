/*
 * Presenter that answers the welfare fragment's login, token and tracking queries from the user
 * held by the API gateway. No user means logged out.
 */
package com.dallavan.android.ui.fragment.welfare;

import android.content.Context;

import com.dallavan.android.bean.event.EventAttribute;
import com.dallavan.android.ui.base.BasePresenter;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.util.EventTracker;

import javax.inject.Inject;

public class WelfarePresenter<V extends WelfareContract.View> extends BasePresenter<V>
        implements WelfareContract.Presenter<V> {

    @Inject
    WelfarePresenter(Context context, ApiGateway apiGateway) {
        super(context, apiGateway);
    }

    @Override
    public boolean isNotLoggedIn() {
        return getApiService().getUser() == null;
    }

    /**
     * Precondition: a user must exist. The fragment checks isNotLoggedIn before calling this.
     */
    @Override
    public String getToken() {
        return getApiService().getUser().getToken();
    }

    /**
     * Sends the event with the user's ID, or an empty ID when no user exists, and an empty third
     * argument.
     */
    @Override
    public void trackEvent(String eventId, EventAttribute eventAttribute) {
        EventTracker.getInstance().trackWithAttribute(getApiService().getUser() != null ? getApiService().getUser().getID() : "",
                eventId, "", eventAttribute);
    }
}
