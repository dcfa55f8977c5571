/*
 * Defines the view and presenter roles for the web view client screen. The view receives payment
 * parameters for a package order. The presenter tells the view whether a user is logged in, gives
 * it the user's token and records tracked events.
 */
package com.dallavan.android.ui.activity.webview;

import com.dallavan.android.bean.WxPayApiParameters;
import com.dallavan.android.bean.event.EventAttribute;
import com.dallavan.android.ui.base.MvpView;
import com.dallavan.android.ui.base.MvpPresenter;

public class WebViewClientContract {
    public interface WebViewClientView extends MvpView {

        void returnPayPackageOrderResultByWx(WxPayApiParameters wxPayInfo);

    }

    public interface WebViewClientPresenter<V extends WebViewClientView> extends MvpPresenter<V> {
        boolean isUserLoggedOut();

        String getUserToken();

        void trackEvent(String eventName, EventAttribute eventAttribute);
    }

}
