/*
 * Drives ordering and payment for a plan recharge screen: it creates an order on the server, then
 * follows the chosen channel into a WeChat or Alipay payment request and reports results to the
 * view. It also loads pay channels and the annual document URL, and adds a per-product push tag
 * for the current user. All network calls go through the inherited post and request helpers, and
 * each JsonCallback here overrides only onSuccess. Both payment steps read the order data the
 * server returns, so they run only from inside the createOrder callback.
 */
package com.dallavan.android.ui.activity.planrecharge;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.dallavan.android.bean.PayChannel;
import com.dallavan.android.bean.WxPayparma;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.ProductDoucumentUrlsData;
import com.dallavan.android.bean.data.WxPayApiParametersData;
import com.dallavan.android.bean.product.ProductCreateOrder;
import com.dallavan.android.bean.product.ProductOrder;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.pay.AlipayHelper;
import com.dallavan.android.pay.PayCallback;
import com.dallavan.android.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * V is bounded by PlanRechargeView, so getView() exposes returnPlanRechargeData and
 * returnAnnualDetail used below.
 */
public class PaymentPresenter<V extends PlanRechargeContract.PlanRechargeView> extends BasePresenter<V> implements PlanRechargeContract.PlanRechargePresenter<V> {

    /**
     * PaymentPresenterFactory calls this constructor; the context and ApiGateway are handed to
     * BasePresenter unchanged.
     */
    @Inject
    PaymentPresenter(Context context, ApiGateway dataManager) {
        super(context, dataManager);
    }

    @Override
    public void createOrder(ProductOrder productOrder, final String channel) {

        ArrayList<ProductOrder> orders = new ArrayList<>();
        orders.add(productOrder);

        Gson gson = new Gson();
        post("api/createOrder?v=3.1",
                gson.toJson(orders),
                DialogMode.SMALL,
                new TypeToken<BaseResponse<ProductCreateOrder>>() {
                }.getType(),
                new JsonCallback<BaseResponse<ProductCreateOrder>>() {
                    @Override
                    public void onSuccess(BaseResponse<ProductCreateOrder> productCreateOrderBaseResponse) {
                        ProductCreateOrder productCreateOrder = productCreateOrderBaseResponse.getData();
                        // channel must be non-null, since a switch on a null String throws
                        // NullPointerException. "alipay" and "cmb_wallet" share the Alipay path;
                        // any other value, say "balance", leaves the order created on the server
                        // with no payment started and no view callback.
                        switch (channel) {
                            case "alipay":
                            case "cmb_wallet":
                                startAlipayPay(productCreateOrder);
                                break;
                            case "wx":
                                startWxPay(productCreateOrder);
                                break;
                        }
                    }
                });
    }

    /**
     * Reads the slogan of the first sub-order, so the order must hold at least one sub-order or
     * get(0) throws IndexOutOfBoundsException; the closing text argument is fixed.
     */
    private void startWxPay(final ProductCreateOrder productCreateOrder) {
        WxPayparma params = new WxPayparma(
                productCreateOrder.getOrderData().getPayApp(),
                productCreateOrder.getOrderData().getOrder_no(),
                productCreateOrder.getOrderData().getOrder_id(),
                productCreateOrder.getOrderData().getSubOrders().get(0).getProductSologan(),
                "示例APP充值");
        post("api/wcPayment?v=3.1",
                new Gson().toJson(params),
                DialogMode.SMALL,
                new TypeToken<BaseResponse<WxPayApiParametersData>>() {
                }.getType(),
                new JsonCallback<BaseResponse<WxPayApiParametersData>>() {
                    @Override
                    public void onSuccess(BaseResponse<WxPayApiParametersData> wxPayApiParametersDataBaseResponse) {
                        WxPayApiParametersData wxPayApiParametersData = wxPayApiParametersDataBaseResponse.getData();
                        // The view gets the created order first, then the WeChat API parameters
                        // together with the order's pay app.
                        getView().returnProductCreateOrder(productCreateOrder);
                        getView().returnPayPackageOrderResultByWx(wxPayApiParametersData.getApiParameters(), productCreateOrder.getOrderData().getPayApp());
                    }

                });
    }

    /**
     * Sends the order's payApp, orderID and orderNo as form parameters, not as a JSON body, and
     * expects back a string that AlipayHelper can pay with.
     */
    private void startAlipayPay(final ProductCreateOrder productCreateOrder) {
        HttpParams params = new HttpParams();
        params.put("payApp", productCreateOrder.getOrderData().getPayApp());
        params.put("orderID", productCreateOrder.getOrderData().getOrder_id());
        params.put("orderNo", productCreateOrder.getOrderData().getOrder_no());
        request(HttpMethod.POST,
                "api/alipayPayment?v=3.0",
                params,
                DialogMode.SMALL,
                new TypeToken<BaseResponse<String>>() {
                }.getType(),
                new JsonCallback<BaseResponse<String>>() {

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        Log.d("alipayresponse", "onSuccess: " + response.getData());
                        // TextUtils.isEmpty treats null and "" alike; either way the view only
                        // gets a payment-failed toast and never sees the created order.
                        if (!TextUtils.isEmpty(response.getData())) {
                            getView().returnProductCreateOrder(productCreateOrder);
                            // getView() is cast to Context, so the attached view must be an
                            // Android Context such as an Activity, or a ClassCastException
                            // follows. Success reports an empty message plus a toast; failure only
                            // shows the message from the helper.
                            AlipayHelper.pay(response.getData(), new PayCallback() {
                                @Override
                                public void onSuccess() {
                                    getView().returnPingxxPaySuccess("");
                                    getView().onToast("支付成功");
                                }

                                @Override
                                public void onFailed(final String message) {
                                    getView().onToast(message);
                                }
                            }, (Context) getView());
                        } else {
                            getView().onToast("支付失败");
                        }
                    }

                });
    }

    @Override
    public void loadPayChannel(int ID) {
        request(HttpMethod.GET, "api/payChannel?v=3.0&productID=" + ID, null, DialogMode.FULLSCREEN,
                new TypeToken<BaseResponse<PayChannel>>() {
                }.getType(),
                new JsonCallback<BaseResponse<PayChannel>>() {
                    @Override
                    public void onSuccess(BaseResponse<PayChannel> payChannelBaseResponse) {
                        PayChannel payChannel = payChannelBaseResponse.getData();
                        getView().returnPlanRechargeData(payChannel);
                    }

                });
    }

    @Override
    public void addProductTag(ProductCreateOrder productCreateOrder) {
        if (getApiService().getUser() != null && productCreateOrder != null) {
            List<String> tags = getApiService().getUser().getTag();
            if (tags != null) {
                // Example: stored tags ["vip", "city"] and product 42 lack "pid_42", so a
                // three-entry array vip, city, pid_42 is built, keeping the earlier names next to
                // the new one.
                if (!tags.contains("pid_" + String.valueOf(productCreateOrder.getOrderData().getSubOrders().get(0).getProductID()))) {
                    //增加标签
                    String[] oldTags = tags.toArray(new String[0]);
                    Tag[] tgas = new Tag[oldTags.length + 1];
                    for (int i = 0; i < oldTags.length; i++) {
                        Tag tg = new Tag();
                        tg.setName(oldTags[i]);
                        tgas[i] = tg;
                    }
                    Tag nTag = new Tag();
                    nTag.setName("pid_" + String.valueOf(productCreateOrder.getOrderData().getSubOrders().get(0).getProductID()));
                    tgas[oldTags.length] = nTag;

                    // The current time in milliseconds, as a string, fills the third argument,
                    // giving each call a distinct value.
                    PushManager.getInstance().setTag(getContext(), tgas, "" + System.currentTimeMillis());
                }
            } else {
                // A user with no stored tag list gets a single-entry array holding only the
                // product tag.
                Tag tga = new Tag();
                tga.setName("pid_" + String.valueOf(productCreateOrder.getOrderData().getSubOrders().get(0).getProductID()));
                PushManager.getInstance().setTag(getContext(), new Tag[]{tga}, "" + System.currentTimeMillis());
            }
        }
    }

    /*请求产品文档链接，返回年度详情地址*/
    @Override
    public void loadAnnualDetail(int productID) {
        request(HttpMethod.POST, "api/productDocumentUrls?id=" + productID,
                null, DialogMode.SMALL,
                new TypeToken<BaseResponse<ProductDoucumentUrlsData>>() {
                }.getType(),
                new JsonCallback<BaseResponse<ProductDoucumentUrlsData>>() {
                    @Override
                    public void onSuccess(BaseResponse<ProductDoucumentUrlsData> productDoucumentUrlsDataBaseResponse) {
                        ProductDoucumentUrlsData productDoucumentUrlsData = productDoucumentUrlsDataBaseResponse.getData();
                        getView().returnAnnualDetail(productDoucumentUrlsData.getUrls().getAnnual());
                    }
                });
    }
}
