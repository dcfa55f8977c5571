/*
 * Pairs the coupon screen's view and presenter, where loadUserCoupons fetches the data and
 * returnUserCouponData receives it.
 */
package com.dallavan.android.ui.activity.coupon;

import com.dallavan.android.bean.coupon.UserCoupon;
import com.dallavan.android.ui.base.MvpView;
import com.dallavan.android.ui.base.MvpPresenter;

public class CouponContract {

    public interface CouponView extends MvpView {
        /**
         * 获取用户优惠券
         */
        void returnUserCouponData(UserCoupon userCoupon);
    }

    public interface CouponPresenter<V extends CouponContract.CouponView> extends MvpPresenter<V> {
        void loadUserCoupons();
    }
}
