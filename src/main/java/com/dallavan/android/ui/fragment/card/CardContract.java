/*
 * Declares the card screen's view and presenter interfaces. The view adds nothing to MvpView,
 * while the presenter answers login, token, user and verification questions and records analytics
 * events.
 */
package com.dallavan.android.ui.fragment.card;

import com.dallavan.android.bean.User;
import com.dallavan.android.bean.event.EventAttribute;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class CardContract {
    public interface CardView extends MvpView{

    }

    public interface CardPresenter<V extends CardView> extends MvpPresenter<V>{
        boolean isNotLogin();

        String getToken();

        void recordEvent(String eventName, EventAttribute eventAttribute);

        User getUser();

        boolean isMobileNotBound();

        boolean isIdCardNotVerified();
    }

}
