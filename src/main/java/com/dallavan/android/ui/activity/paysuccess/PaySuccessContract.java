/*
 * Pairs the pay-success view and presenter interfaces. The presenter's requestRedPacket sends an
 * order with an action code, and the answer returns through the view's returnShareRedPackage.
 */
package com.dallavan.android.ui.activity.paysuccess;

import com.dallavan.android.bean.ShareRedPackage;
import com.dallavan.android.bean.product.ProductCreateOrder;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class PaySuccessContract {

    public interface PaySuccessView extends MvpView {
        void returnShareRedPackage(ShareRedPackage srp);
    }

    public interface PaySuccessPresenter<V extends PaySuccessContract.PaySuccessView> extends MvpPresenter<V> {
        void requestRedPacket(ProductCreateOrder productCreateOrder, int actionType);
    }
}
