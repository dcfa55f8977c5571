/*
 * Posts a red-packet request for a paid order and hands the decoded reply to the attached view.
 * The order id, pay app and the caller's action code are sent as request parameters. The call goes
 * through the inherited request helper with the small dialog mode. On success, only the reply's
 * data object is forwarded to the view.
 */
package com.dallavan.android.ui.activity.paysuccess;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.bean.ShareRedPackage;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.product.ProductCreateOrder;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.ui.base.BasePresenter;

import java.lang.reflect.Type;

import javax.inject.Inject;

public class PaySuccessPresenter<V extends PaySuccessContract.PaySuccessView>
        extends BasePresenter<V> implements PaySuccessContract.PaySuccessPresenter<V> {

    @Inject
    PaySuccessPresenter(Context mContext, ApiGateway client) {
        super(mContext, client);
    }

    @Override
    public void requestRedPacket(ProductCreateOrder productCreateOrder, int actionType) {
        HttpParams params = new HttpParams();
        params.put("orderID", productCreateOrder.getOrderData().getOrder_id());
        params.put("payApp", productCreateOrder.getOrderData().getPayApp());
        params.put("actionType", actionType);
        // The anonymous TypeToken subclass keeps the full BaseResponse<ShareRedPackage> type,
        // which erasure would otherwise lose, so the JSON is parsed into the right generic shape.
        Type type = new TypeToken<BaseResponse<ShareRedPackage>>() {
        }.getType();
        request(HttpMethod.POST, "api/redPacket?v=3.3", params, DialogMode.SMALL, type, new JsonCallback<BaseResponse<ShareRedPackage>>() {
            @Override
            public void onSuccess(BaseResponse<ShareRedPackage> o) {
                // getData may be null; the activity ignores a null reply.
                ShareRedPackage shareRedPackage = o.getData();
                getView().returnShareRedPackage(shareRedPackage);
            }
        });
    }
}
