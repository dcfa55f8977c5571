/*
 * Posts an order's id, payment app and action type to the red-packet endpoint, then hands the
 * parsed reply to the attached view. The inherited request method performs the POST with a small
 * dialog mode and parses the body into BaseResponse of ShareRedPackage. onSuccess then unwraps the
 * data and calls returnShareRedPackage.
 */
package com.dallavan.android.ui.activity.paysuccess.payfusuccess;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.bean.ShareRedPackage;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.product.ProductCreateOrder;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.ui.base.BasePresenter;

import java.lang.reflect.Type;

import javax.inject.Inject;

public class PayFuSuccessPresenter<V extends PayFuSuccessContract.View> extends BasePresenter<V>
        implements PayFuSuccessContract.Presenter<V> {

    @Inject
    PayFuSuccessPresenter(Context context, ApiGateway apiGateway) {
        super(context, apiGateway);
    }

    @Override
    public void sendRedPacket(ProductCreateOrder orderData, final int actionType) {
        HttpParams params = new HttpParams();
        // Both the order id and payApp are read from orderData, so a request needs an order with
        // its order data present.
        params.put("orderID", orderData.getOrderData().getOrder_id());
        params.put("payApp", orderData.getOrderData().getPayApp());
        params.put("actionType", actionType);
        // The anonymous TypeToken subclass keeps the full generic type BaseResponse of
        // ShareRedPackage at runtime, which a plain class literal would lose, so the nested data
        // object can be parsed.
        Type type = new TypeToken<BaseResponse<ShareRedPackage>>() {
        }.getType();
        request(HttpMethod.POST, "api/redPacket?v=3.3", params, DialogMode.SMALL, type, new JsonCallback<BaseResponse<ShareRedPackage>>() {
        	@Override
            public void onSuccess(BaseResponse<ShareRedPackage> response) {
                ShareRedPackage shareRedPackage = response.getData();
                // Only onSuccess is overridden here, so any other outcome is left to
                // JsonCallback's own handling and never reaches the view.
                getView().returnShareRedPackage(shareRedPackage);
            }
        });
    }
}
