/*
 * Defines the view and presenter contract for the welfare web page: the presenter reports login
 * state, supplies the request token and records share events.
 */
package com.dallavan.android.ui.fragment.welfare;

import com.dallavan.android.bean.event.EventAttribute;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class WelfareContract {
    public interface View extends MvpView {
    }

    public interface Presenter<V extends View> extends MvpPresenter<V> {

        boolean isNotLoggedIn();

        String getToken();

        void trackEvent(String eventId, EventAttribute eventAttribute);

    }

}
