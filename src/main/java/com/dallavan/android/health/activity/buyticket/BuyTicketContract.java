/*
 * Declares the calls between the ticket-purchase screen and its presenter: the presenter loads a
 * ticket and creates orders, and the view receives the ticket, the order info and the WeChat pay
 * parameters.
 */
package com.dallavan.android.health.activity.buyticket;

import com.dallavan.android.bean.WxPayApiParameters;
import com.dallavan.android.bean.healthy.CourseBean;
import com.dallavan.android.bean.healthy.TTKOrder;
import com.dallavan.android.bean.healthy.TTKOrderInfoBean;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class BuyTicketContract {
    public interface BuyTicketView extends MvpView {
        /**
         * Called with null when the ticket request returns no data.
         */
        void returnInfo(CourseBean result);

        void returnWXPayResult(WxPayApiParameters result);

        void retunOrderInfo(TTKOrderInfoBean result);
    }

    public interface BuyTicketPresenter<V extends BuyTicketView> extends MvpPresenter<V> {
        void loadTicket(int payType,String id);
        void createOrder(TTKOrder order);
    }
}
