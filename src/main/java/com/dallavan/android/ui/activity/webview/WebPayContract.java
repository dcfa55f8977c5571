/*
 * Declares the view and presenter interfaces for paying orders from a web page. The presenter
 * starts a payment through one of three channels and reports login and verification state, and the
 * view gets each channel's outcome through its own callback.
 */
package com.dallavan.android.ui.activity.webview;

import com.dallavan.android.bean.WxPayApiParameters;
import com.dallavan.android.bean.event.EventAttribute;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class WebPayContract {
    public interface WebPayView extends MvpView {
        void returnPingxxPaySuccess(String data);
        void returnAlipaySuccess(String data);
        /**
         * Gets the parameters returned for the Wechat payment, together with the payApp the caller
         * passed in.
         */
        void returnPayPackageOrderResultByWx(WxPayApiParameters data,String payApp);
    }

    public interface WebPayPresenter<V extends WebPayView> extends MvpPresenter<V> {
        String getToken();
        boolean isNotLoggedIn();
         void recordEvent(String category, EventAttribute eventAttribute);
        void payByPingxx(String orderNo, String orderID, String payApp, String channel, String orderBody, String orderAttach);
        boolean isMobileNotVerified();
        void payByAlipay(String orderNo, String orderID, String payApp, String channel, String orderBody, String orderAttach);
        boolean isIdCardNotVerified();
        void payByWechat(String orderNo, String orderID, String payApp, String orderBody, String orderAttach);
    }

}
