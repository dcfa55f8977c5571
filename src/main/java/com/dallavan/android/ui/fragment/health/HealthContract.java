/*
 * Defines the health screen's view and presenter contract: the view adds nothing to MvpView, while
 * the presenter exposes login state, the token, the current user, mobile and ID-card binding
 * checks, and event tracking.
 */
package com.dallavan.android.ui.fragment.health;

import com.dallavan.android.bean.User;
import com.dallavan.android.bean.event.EventAttribute;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class HealthContract {

    public interface HealthView extends MvpView {

    }

    public interface HealthPresenter<V extends HealthView> extends MvpPresenter<V> {
        boolean isLoggedOut();

        String getToken();

        void trackEvent(String pageName, EventAttribute attr);

        User getUser();

        boolean isMobileNotBound();

        boolean isIdCardNotBound();

    }
}
