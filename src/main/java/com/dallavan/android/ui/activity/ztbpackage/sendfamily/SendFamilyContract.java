/*
 * Pairs the presenter methods the activity calls with the view callbacks the presenter answers
 * through. loadPayChannels replies via returnData, and createOrder replies via returnWxPaySuccess
 * or returnPingxxPaySuccess depending on the channel.
 */
package com.dallavan.android.ui.activity.ztbpackage.sendfamily;

import com.dallavan.android.bean.PayChannel;
import com.dallavan.android.bean.WxPayApiParameters;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class SendFamilyContract {
    public interface SendFamilyView extends MvpView {
        void returnWxPaySuccess(WxPayApiParameters parameters);

        void returnPingxxPaySuccess(String charge);

        void returnData(PayChannel payChannel);
    }

    public interface SendFamilyPresenterApi<V extends SendFamilyView> extends MvpPresenter<V> {
        void createOrder(double totalAmount, int totalNum, String qnfqEdit, int productID, String wx, String activityNo);

        void loadPayChannels(int productID);
    }
}
