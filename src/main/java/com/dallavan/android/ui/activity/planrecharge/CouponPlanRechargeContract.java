/*
 * Declares the paired presenter and view interfaces for a plan recharge screen that also deals
 * with coupons, the user's balance and bound products. The presenter's type parameter is bounded
 * by the view interface, so an implementation can only be attached to a view that accepts all of
 * these result callbacks. Requests go in through the presenter methods, some keyed by product ID,
 * plan data or price, and results come back through the view's return methods.
 */
package com.dallavan.android.ui.activity.planrecharge;

import com.dallavan.android.bean.BindProduct;
import com.dallavan.android.bean.PayChannel;
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.bean.WxPayApiParameters;
import com.dallavan.android.bean.coupon.UserCoupon;
import com.dallavan.android.bean.product.ProductCreateOrder;
import com.dallavan.android.bean.ztbpackage.WhichDialog;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

import java.util.List;

public class CouponPlanRechargeContract {
    public interface CouponContractPresenter<V extends CouponContractView> extends MvpPresenter<V> {

        void loadUserBalance();

        void loadAnnualDetail(int productID);

        void loadPayChannel(int productID);

        void loadWhichDialog(PlanRechargeNeed mProductItem);

        void loadVouchers();

        void addProductTag(ProductCreateOrder productCreateOrder);

        void loadPlanVouchers(PlanRechargeNeed mPlanRechargeNeedParma, double finalPrice);

        /**
         * Unlike PayContract.createOrder, this takes the order already serialized as a JSON string
         * plus a pay type string.
         */
        void createOrder(int productID, String requestJson, String payType);

        void loadVouchersForProducts(double finalPrice, PlanRechargeNeed mPlanRechargeNeed, String productIds);

        void loadBindProducts(int productID, int refProductID, int peopleID);

    }

    public interface CouponContractView extends MvpView {
        void returnProductCreateOrder(ProductCreateOrder productCreateOrder);

        void returnPingxxPaySuccess(String message);

        void returnPayPackageOrderResultByWx(WxPayApiParameters wxPayApiParameters, String payApp);

        void returnPayChannel(PayChannel payChannel);

        void returnVouchersData(UserCoupon userCoupon);

        void returnBindProductData(List<BindProduct> bindProductList);

        void returnShowWhichDialog(WhichDialog whichDialog);

        void returnAnnualDetail(String url);

        void returnUserBalance(double balance);

        void returnAviableAndDisable(UserCoupon userCoupon);

        void returnPayByBalanceSuccess(ProductCreateOrder productCreateOrder);
    }
}
