/*
 * Declares the presenter and view pair for the plan recharge payment screen. The presenter takes a
 * ProductOrder and a channel name to create and pay an order, loads pay channels and the dialog
 * choice, and tags the user by product. The view receives the chosen dialog, the channels, the
 * created order, WeChat parameters and the payment success message in return.
 */
package com.dallavan.android.ui.activity.planrecharge;

import com.dallavan.android.bean.PayChannel;
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.bean.WxPayApiParameters;
import com.dallavan.android.bean.product.ProductCreateOrder;
import com.dallavan.android.bean.product.ProductOrder;
import com.dallavan.android.bean.ztbpackage.WhichDialog;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class PayContract {

    public interface PayContractPresenter<V extends PayContractView> extends MvpPresenter<V> {

        void loadWhichDialog(PlanRechargeNeed mProductItem);

        void loadPayChannel(int productID);

        void createOrder(ProductOrder productOrder, String mPayChannel);

        void addProductTag(ProductCreateOrder productCreateOrder);
    }

    public interface PayContractView extends MvpView {
        void returnShowWhichDialog(WhichDialog whichDialog);

        void returnPlanRechargeData(PayChannel payChannel);

        void returnProductCreateOrder(ProductCreateOrder productCreateOrder);

        void returnPayPackageOrderResultByWx(WxPayApiParameters wxPayApiParameters, String payApp);

        void returnPingxxPaySuccess(String s);
    }
}
