/*
 * Answers the card screen's questions from the user that the ApiGateway holds. No user means
 * logged out, and the mobile and identity checks read status flags on that user.
 */
package com.dallavan.android.ui.fragment.card;

import android.content.Context;

import com.dallavan.android.bean.User;
import com.dallavan.android.bean.event.EventAttribute;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.ui.base.BasePresenter;
import com.dallavan.android.util.EventTracker;

import javax.inject.Inject;

public class CardPresenterImpl<V extends CardContract.CardView> extends BasePresenter<V> implements CardContract.CardPresenter<V>{
     @Inject
    public CardPresenterImpl(Context context, ApiGateway apiGateway) {
        super(context, apiGateway);
    }

    @Override
    public boolean isNotLogin() {
        return getApiService().getUser() == null;
    }

    @Override
    public String getToken() {
        // Assumes a logged-in user, so callers check isNotLogin first, as loadCardPage does.
        return getApiService().getUser().getToken();
    }

    @Override
    public void recordEvent(String eventName, EventAttribute eventAttribute) {
        // Events from a logged-out user are recorded with an empty user ID.
        EventTracker.getInstance().trackWithAttribute(
                getApiService().getUser() != null ? getApiService().getUser().getID() : "",
                eventName, "", eventAttribute);
    }

    @Override
    public User getUser() {
        return getApiService().getUser();
    }

    @Override
    public boolean isMobileNotBound() {
        // A missing user counts as unbound, and so does a status of 0. Any other value counts as
        // bound. isIdCardNotVerified applies the same rule to the ID card flag.
        return getApiService().getUser() == null || getApiService().getUser().getStatusMobile() == 0;
    }

    @Override
    public boolean isIdCardNotVerified() {
        return getApiService().getUser() == null || getApiService().getUser().getStatusSFZ() == 0;
    }
}
