/*
 * Declares the two sides of the payment-success screen: the presenter's sendRedPacket request and
 * the view's returnShareRedPackage callback, which receives the reply.
 */
package com.dallavan.android.ui.activity.paysuccess.payfusuccess;

import com.dallavan.android.bean.ShareRedPackage;
import com.dallavan.android.bean.product.ProductCreateOrder;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class PayFuSuccessContract {
    public interface View extends MvpView {
        void returnShareRedPackage(ShareRedPackage srp);

    }

    public interface Presenter<V extends PayFuSuccessContract.View> extends MvpPresenter<V> {
        void sendRedPacket(ProductCreateOrder orderData, int actionType);
    }
}
