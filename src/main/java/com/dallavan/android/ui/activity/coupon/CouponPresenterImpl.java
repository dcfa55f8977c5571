/*
 * Loads the user's coupons and passes them to the attached view. loadUserCoupons issues a GET
 * through BasePresenter.request with a full-screen dialog mode and a target type. The target type
 * lets the reply be parsed as BaseResponse<UserCoupon>, and on success its data goes to
 * returnUserCouponData.
 */
package com.dallavan.android.ui.activity.coupon;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.bean.coupon.UserCoupon;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.ui.base.BasePresenter;

import java.lang.reflect.Type;

import javax.inject.Inject;

/**
 * <h1>加载用户优惠券的Presenter</h1>
 */
public class CouponPresenterImpl<V extends CouponContract.CouponView> extends BasePresenter<V>
        implements CouponContract.CouponPresenter<V> {

    /**
     * The annotated constructor lets Dagger build the presenter from a Context and an ApiGateway,
     * as CouponPresenterImplFactory does.
     */
    @Inject
    CouponPresenterImpl(Context context, ApiGateway dataManager) {
        super(context, dataManager);
    }

    @Override
    public void loadUserCoupons() {
        // The anonymous TypeToken subclass keeps the full generic type that erasure would
        // otherwise drop, so the parser can build the nested UserCoupon.
        Type type = new TypeToken<BaseResponse<UserCoupon>>() {
        }.getType();
        // The URL is built with three zero arguments, and only the success path is overridden
        // here.
        request(HttpMethod.GET, ApiUrls.getUserVouchersUrl(0, 0, 0), null, DialogMode.FULLSCREEN, type, new JsonCallback<BaseResponse<UserCoupon>>() {
            @Override
            public void onSuccess(BaseResponse<UserCoupon> response) {
                // The data may be null, which returnUserCouponData accepts and still uses to build
                // its tabs.
                UserCoupon userCoupon = response.getData();
                getView().returnUserCouponData(userCoupon);
            }

        });
    }
}
