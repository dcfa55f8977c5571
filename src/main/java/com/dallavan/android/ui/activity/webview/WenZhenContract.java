/*
 * Declares the WenZhen contract. The view adds nothing to MvpView, and the presenter only exposes
 * login state, the user token and event tracking.
 */
package com.dallavan.android.ui.activity.webview;

import com.dallavan.android.bean.event.EventAttribute;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class WenZhenContract {
    public interface   WenZhenView extends  MvpView{

    }

    public interface WenZhenPresenter<V extends WenZhenView> extends MvpPresenter<V> {
        boolean isNotLoggedIn();

        String getToken();

        void recordEvent(String category, EventAttribute eventAttribute);
    }

}
