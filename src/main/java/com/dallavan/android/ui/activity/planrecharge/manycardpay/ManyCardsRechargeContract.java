/*
 * Pairs the view and presenter interfaces for the many-cards recharge screen: the presenter loads
 * cards and creates orders, and reports back through the view's return callbacks.
 */
package com.dallavan.android.ui.activity.planrecharge.manycardpay;

import com.dallavan.android.bean.ManyCardsPay;
import com.dallavan.android.bean.WxPayApiParameters;
import com.dallavan.android.bean.product.ProductCreateOrder;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

import java.util.List;

public class ManyCardsRechargeContract {
    /**
     * view的契约接口 , 实现这么一个View , UI的感觉则可以在【activity】中不断的实现接口，以此来调整UI的结果 !
     */
    public interface View extends MvpView {

        void returnAllCards(List<ManyCardsPay> manyCardsPays);

        void returnProductCreateOrder(ProductCreateOrder productCreateOrder);

        void returnPayPackageOrderResultByWx(WxPayApiParameters wxPayApiParameters, String tag);

        void returnPingxxPaySuccess(String successOrder);
    }

    /**
     * V is bounded by View so a presenter can call these callbacks on the view it is attached to.
     */
    public interface Presenter<V extends View> extends MvpPresenter<V>{
        void loadCards();

        void createOrder(String orders, String rechargeType);
    }
}
