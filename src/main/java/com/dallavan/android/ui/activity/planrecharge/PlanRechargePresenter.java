/*
 * Runs the order and payment flow behind the PayContract view: it posts a one-order list to create
 * the order, then follows the chosen channel into a WeChat or Alipay payment request and reports
 * results to the view. It also loads pay channels, asks the server which dialog to show for a
 * plan, and adds a per-product push tag for the current user. All network calls go through the
 * inherited post or request helpers, and each JsonCallback here overrides only onSuccess. Both
 * payment steps run only from inside the createOrder callback, since they read the order data it
 * returns.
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
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.bean.WxPayparma;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.WxPayApiParametersData;
import com.dallavan.android.bean.product.ProductCreateOrder;
import com.dallavan.android.bean.product.ProductOrder;
import com.dallavan.android.bean.ztbpackage.WhichDialog;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.ApiUrls;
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
 * V is bounded by PayContractView, so the view callbacks used here are those declared in
 * PayContract.
 */
public class PlanRechargePresenter<V extends PayContract.PayContractView> extends BasePresenter<V> implements PayContract.PayContractPresenter<V> {

    /**
     * PlanRechargePresenter_Factory calls this constructor; both arguments pass to BasePresenter
     * unchanged.
     */
    @Inject
    PlanRechargePresenter(Context context, ApiGateway dataManager) {
        super(context, dataManager);
    }

    @Override
    public void createOrder(ProductOrder productOrder, final String channel) {

        ArrayList<ProductOrder> orders = new ArrayList<>();
        orders.add(productOrder);

        Gson gson = new Gson();
        post(
                "api/createOrder?v=3.1",
                gson.toJson(orders),
                DialogMode.SMALL,
                new TypeToken<BaseResponse<ProductCreateOrder>>() {
                }.getType(),
                new JsonCallback<BaseResponse<ProductCreateOrder>>() {
                    @Override
                    public void onSuccess(BaseResponse<ProductCreateOrder> productCreateOrderBaseResponse) {
                        ProductCreateOrder productCreateOrder = productCreateOrderBaseResponse.getData();
                        // A null channel would throw NullPointerException in this String switch.
                        // "cmb_wallet" follows the Alipay path; an unlisted channel leaves the
                        // order created with no payment step and no view callback.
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
     * Needs at least one sub-order, since the first one's slogan goes into the WeChat request.
     */
    private void startWxPay(final ProductCreateOrder productCreateOrder) {
        WxPayparma params = new WxPayparma(
                productCreateOrder.getOrderData().getPayApp(),
                productCreateOrder.getOrderData().getOrder_no(),
                productCreateOrder.getOrderData().getOrder_id(),
                productCreateOrder.getOrderData().getSubOrders().get(0).getProductSologan(),
                "示例APP充值"
        );

        post("api/wcPayment?v=3.1",
                new Gson().toJson(params),
                DialogMode.SMALL,
                new TypeToken<BaseResponse<WxPayApiParametersData>>() {
                }.getType(),
                new JsonCallback<BaseResponse<WxPayApiParametersData>>() {
                    @Override
                    public void onSuccess(BaseResponse<WxPayApiParametersData> wxPayApiParametersDataBaseResponse) {
                        WxPayApiParametersData wxPayApiParametersData = wxPayApiParametersDataBaseResponse.getData();
                        // The view receives the created order before the WeChat API parameters and
                        // the order's pay app.
                        getView().returnProductCreateOrder(productCreateOrder);
                        getView().returnPayPackageOrderResultByWx(wxPayApiParametersData.getApiParameters(), productCreateOrder.getOrderData().getPayApp());
                    }

                });
    }

    /**
     * Alipay data is requested with form parameters from the order's pay app, ID and number,
     * unlike the JSON body used for WeChat.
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
                        // A null or empty string gives only a failure toast; the view never
                        // receives the order.
                        if (!TextUtils.isEmpty(response.getData())) {
                            getView().returnProductCreateOrder(productCreateOrder);
                            // The view is cast to Context for this call, so it must be an Android
                            // Context or a ClassCastException follows; only a successful payment
                            // reaches returnPingxxPaySuccess.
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
                    // The returned code is only logged under "tag"; a millisecond timestamp string
                    // fills the third argument.
                    int code = PushManager.getInstance().setTag(getContext(), tgas, ("" + System.currentTimeMillis()));
                    Log.e("tag", code + "");
                }
            } else {
                // Without a stored tag list, a single-entry array with just the product tag is
                // sent.
                Tag tga = new Tag();
                tga.setName("pid_" + String.valueOf(productCreateOrder.getOrderData().getSubOrders().get(0).getProductID()));
                PushManager.getInstance().setTag(getContext(), new Tag[]{tga}, ("" + System.currentTimeMillis()));
            }
        }
    }

    /*请求显示哪个弹窗*/
    @Override
    public void loadWhichDialog(PlanRechargeNeed planRechargeNeed) {
        request(HttpMethod.GET,
                ApiUrls.getMonthFeeNoticeUrl(getApiService().getUser().getID(), planRechargeNeed.getID() + "", planRechargeNeed.getProductID() + "", 2),
                null, DialogMode.NODIALOG, new TypeToken<BaseResponse<WhichDialog>>() {
                }.getType(), new JsonCallback<BaseResponse<WhichDialog>>() {


                    @Override
                    public void onSuccess(BaseResponse<WhichDialog> whichDialogBaseResponse) {
                        // The WhichDialog data is forwarded unchanged.
                        getView().returnShowWhichDialog(whichDialogBaseResponse.getData());
                    }
                });
    }
}
