/*
 * Answers MainActivity's presenter calls from the user held by the service that BasePresenter
 * exposes through getApiService; a null user means a guest.
 */
package com.dallavan.android.ui.activity.main;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.ui.base.BasePresenter;
import com.dallavan.android.util.EventTracker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainPresenterImpl<V extends MainContract.MainView> extends BasePresenter<V>
        implements MainContract.MainPresenter<V> {

    @Inject
    MainPresenterImpl(Context context, ApiGateway apiGateway) {
        super(context, apiGateway);
    }

    @Override
    public boolean isGuest() {
        return getApiService().getUser() == null;
    }

    @Override
    public void trackEvent(String event) {
        // Guests are tracked with an empty-string user ID, and the third argument is always empty.
        EventTracker.getInstance()
                .track(getApiService().getUser() != null ? getApiService().getUser().getID() : "",
                        event, "");
    }

    @Override
    public List<String> getTag() {
        // A guest gets a new empty list rather than null, while a signed-in user's own list is
        // returned as it is.
        if (getApiService().getUser() != null) {
            return getApiService().getUser().getTag();
        } else {
            return new ArrayList<>();
        }
    }
}
