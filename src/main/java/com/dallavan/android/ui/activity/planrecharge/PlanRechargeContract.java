/*
 * Pairs the view and presenter interfaces for plan-recharge payment. The presenter loads annual
 * details and payment channels for a product ID, creates an order for a chosen channel and tags a
 * created order. The view receives each result through a matching return method. The presenter is
 * generic in its view type, bounded by PlanRechargeView.
 */
package com.dallavan.android.ui.activity.planrecharge;

import com.dallavan.android.bean.PayChannel;
import com.dallavan.android.bean.WxPayApiParameters;
import com.dallavan.android.bean.product.ProductCreateOrder;
import com.dallavan.android.bean.product.ProductOrder;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class PlanRechargeContract {

    public interface PlanRechargeView extends MvpView {
        void returnPlanRechargeData(PayChannel payChannel);

        void returnProductCreateOrder(ProductCreateOrder productCreateOrder);

        void returnPayPackageOrderResultByWx(WxPayApiParameters result, String extendID);

        void returnPingxxPaySuccess(String code);

        void returnAnnualDetail(String s);
    }

    public interface PlanRechargePresenter<V extends PlanRechargeView> extends MvpPresenter<V> {
        void loadAnnualDetail(int productID);

        void loadPayChannel(int productID);

        void createOrder(ProductOrder productOrder, String channel);

        void addProductTag(ProductCreateOrder productCreateOrder);
    }

}
