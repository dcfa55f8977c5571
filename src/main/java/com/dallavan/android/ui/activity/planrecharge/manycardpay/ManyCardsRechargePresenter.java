/*
 * Fetches the current user's multi-card list and turns a chosen set of orders into a payment.
 * createOrder posts the orders JSON and, on success, branches by recharge type. wxpay requests
 * payment parameters from the wcPayment endpoint and hands them to the view; alipay fetches a
 * payment string and runs AlipayHelper. Both branches pass the created order to the view before
 * payment starts, so the success screen can use it. Each result arrives in a
 * JsonCallback.onSuccess and reaches the view through getView().
 */
package com.dallavan.android.ui.activity.planrecharge.manycardpay;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallavan.android.bean.ManyCardsPay;
import com.dallavan.android.bean.WxPayparma;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.WxPayApiParametersData;
import com.dallavan.android.bean.product.ProductCreateOrder;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.pay.AlipayHelper;
import com.dallavan.android.pay.PayCallback;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

public class ManyCardsRechargePresenter<V extends ManyCardsRechargeContract.View> extends BasePresenter<V> implements ManyCardsRechargeContract.Presenter<V> {

    @Inject
    public ManyCardsRechargePresenter(Context context, ApiGateway apiService) {
        super(context, apiService);
    }

    @Override
    public void loadCards() {
        // The list URL carries the id of the user held by the API gateway, and the response list
        // goes to the view unchanged.
        request(HttpMethod.GET, ApiUrls.getMultiCardListUrl(getApiService().getUser().getID()), null, DialogMode.FULLSCREEN, new TypeToken<BaseResponse<List<ManyCardsPay>>>() {
        }.getType(), new JsonCallback<BaseResponse<List<ManyCardsPay>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ManyCardsPay>> responseBean) {
                List<ManyCardsPay> responseData = responseBean.getData();
                getView().returnAllCards(responseData);
            }
        });
    }

    @Override
    public void createOrder(String orders, String rechargeType) {
        Log.d("requesetCreateOrder", "requesetCreateOrder: " + orders);
        post("api/createOrder?v=3.1", orders, DialogMode.SMALL, new TypeToken<BaseResponse<ProductCreateOrder>>() {
        }.getType(), new JsonCallback<BaseResponse<ProductCreateOrder>>() {
            @Override
            public void onSuccess(BaseResponse<ProductCreateOrder> responseBean) {
                final ProductCreateOrder responseData = responseBean.getData();
                // rechargeType picks the payment route; any value other than "wxpay" or "alipay"
                // creates the order but starts no payment.
                switch (rechargeType) {
                    case "wxpay":
                        createWxPayOrder(responseData);
                        break;
                    case "alipay":
                        createAlipayOrder(responseData);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void createWxPayOrder(final ProductCreateOrder productCreateOrder) {
        // The payment request body holds the created order's payApp, order number and order id,
        // the slogan of its first sub-order, and a fixed description string.
        WxPayparma wxPayparma = new WxPayparma(
                productCreateOrder.getOrderData().getPayApp(),
                productCreateOrder.getOrderData().getOrder_no(),
                productCreateOrder.getOrderData().getOrder_id(),
                productCreateOrder.getOrderData().getSubOrders().get(0).getProductSologan(),
                "示例APP充值"
        );
        post("api/wcPayment?v=3.1", new Gson().toJson(wxPayparma), DialogMode.SMALL, new TypeToken<BaseResponse<WxPayApiParametersData>>() {
        }.getType(), new JsonCallback<BaseResponse<WxPayApiParametersData>>() {
            @Override
            public void onSuccess(BaseResponse<WxPayApiParametersData> responseBean) {
                WxPayApiParametersData apiParametersData = responseBean.getData();
                // The order goes to the view before the payment parameters, so it is already
                // stored when the payment starts.
                getView().returnProductCreateOrder(productCreateOrder);
                // payApp doubles as the tag the view uses to choose the app id for the payment.
                getView().returnPayPackageOrderResultByWx(apiParametersData.getApiParameters(), productCreateOrder.getOrderData().getPayApp());
            }
        });
    }

    private void createAlipayOrder(final ProductCreateOrder productCreateOrder) {
        HttpParams params = new HttpParams();
        params.put("payApp", productCreateOrder.getOrderData().getPayApp());
        params.put("orderID", productCreateOrder.getOrderData().getOrder_id());
        params.put("orderNo", productCreateOrder.getOrderData().getOrder_no());
        // Unlike the JSON body used for wxpay, the Alipay request sends form parameters to the
        // v3.0 endpoint.
        request(HttpMethod.POST, "api/alipayPayment?v=3.0", params, DialogMode.SMALL, new TypeToken<BaseResponse<String>>() {
        }.getType(), new JsonCallback<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> responseBean) {
                Log.d("alipayresponse", "onSuccess: " + responseBean.getData());
                // An empty payment string ends with a failure toast, and no order is passed to the
                // view.
                if (!TextUtils.isEmpty(responseBean.getData())) {
                    getView().returnProductCreateOrder(productCreateOrder);
                    AlipayHelper.pay(responseBean.getData(), new PayCallback() {
                        @Override
                        public void onFailed(String failMsg) {
                            getView().onToast(failMsg);
                        }

                        @Override
                        public void onSuccess() {
                            // Success leads to the success screen through the view and then shows
                            // a success toast.
                            getView().returnPingxxPaySuccess("");
                            getView().onToast("支付成功");
                        }
                    }, (Context) getView());
                } else getView().onToast("支付失败");
            }
        });
    }
}
