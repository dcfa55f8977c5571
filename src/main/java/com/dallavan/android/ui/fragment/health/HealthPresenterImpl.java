/*
 * Answers the health screen's questions about the current user by reading the user returned by
 * getApiService() on every call, keeping no state of its own. Each check treats a missing user as
 * logged out or not bound. getToken is the exception: it reads the user without a null check, so
 * callers should confirm isLoggedOut is false first.
 */
package com.dallavan.android.ui.fragment.health;

import android.content.Context;

import com.dallavan.android.bean.User;
import com.dallavan.android.bean.event.EventAttribute;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.ui.base.BasePresenter;
import com.dallavan.android.util.EventTracker;

import javax.inject.Inject;

public class HealthPresenterImpl<V extends HealthContract.HealthView> extends BasePresenter<V>
        implements HealthContract.HealthPresenter<V> {

    @Inject
    HealthPresenterImpl(Context context, ApiGateway apiGateway) {
        super(context, apiGateway);
    }

    @Override
    public boolean isLoggedOut() {
        return getApiService().getUser() == null;
    }

    @Override
    public String getToken() {
        // The user is dereferenced directly, so this throws a NullPointerException when no user is
        // present.
        return getApiService().getUser().getToken();

    }

    @Override
    public void trackEvent(String pageName, EventAttribute attr) {
        // With no user, the event is tracked under an empty ID. The third argument is always
        // passed as an empty string.
        EventTracker.getInstance().trackWithAttribute(getApiService().getUser() != null ? getApiService()
                .getUser().getID() : "", pageName, "", attr);
    }

    @Override
    public User getUser() {
        return getApiService().getUser();
    }

    @Override
    public boolean isMobileNotBound() {
        // A missing user counts as not bound, as does a mobile status of 0. Any other status
        // counts as bound.
        return getApiService().getUser() == null || getApiService().getUser().getStatusMobile() == 0;
    }

    @Override
    public boolean isIdCardNotBound() {
        // Same rule as the mobile check, applied to the ID-card status.
        return getApiService().getUser() == null || getApiService().getUser().getStatusSFZ() == 0;
    }
}
