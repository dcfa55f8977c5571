/*
 * Talks to the server for the send-to-employees screen: it fetches payment channels, creates a
 * package order, then pays it by the route the chosen channel selects. Each request goes through
 * BasePresenter.request or post with a Gson TypeToken for the reply type, and each success handler
 * answers through getView(). The WeChat route ends in returnWxPaySuccess with signed parameters
 * and the Ping++ route in returnPingxxPaySuccess with a charge string. The Alipay route calls
 * returnPingxxPaySuccess with an empty string once AlipayHelper reports success.
 */
package com.dallavan.android.ui.activity.ztbpackage.sendemploy;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallavan.android.bean.PayChannel;
import com.dallavan.android.bean.WxPayparma;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.WxPayApiParametersData;
import com.dallavan.android.bean.ztbpackage.PackageCreateOrder;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.pay.AlipayHelper;
import com.dallavan.android.pay.PayCallback;
import com.dallavan.android.ui.base.BasePresenter;

import javax.inject.Inject;

public class SendEmployPresenter<V extends SendEmployContract.View> extends BasePresenter<V>
        implements SendEmployContract.Presenter<V> {


    @Inject
    SendEmployPresenter(Context context, ApiGateway apiService) {
        super(context, apiService);
    }

    @Override
    public void loadPayChannels(int type) {
        // The screen's activityId goes into the query as productID, so the channels offered depend
        // on the product.
        String url = "api/payChannel?v=3.0&productID=" + type;
        request(HttpMethod.GET, url, null, DialogMode.FULLSCREEN,
                new TypeToken<BaseResponse<PayChannel>>() {
                }.getType(), new JsonCallback<BaseResponse<PayChannel>>() {
                    @Override
                    public void onSuccess(BaseResponse<PayChannel> response) {
                        PayChannel data = response.getData();
                        // returnData receives whatever the response carries, including null, which
                        // the view checks for.
                        getView().returnData(data);
                    }
                });
    }

    @Override
    public void createPackageOrder(final double money, final int number, String wishinng, final int typeId,
                                   final String presentType, String name, String qualityName, String activityNo) {
        // The form's values go out as order fields: totalNum is the card count, totalAmt the
        // total, comment the wish, and field1 and field2 the name and title.
        HttpParams params = new HttpParams();
        params.put("productID", typeId);
        params.put("totalNum", number);
        params.put("totalAmt", money);
        params.put("comment", wishinng);
        params.put("themeID", 1);
        params.put("field1", name);
        params.put("field2", qualityName);
        params.put("activityNo", activityNo);

        String url = "api/packageOrderCreate?v=3.0";
        request(HttpMethod.POST, url, params, DialogMode.SMALL,
                new TypeToken<BaseResponse<PackageCreateOrder>>() {
                }.getType(),
                new JsonCallback<BaseResponse<PackageCreateOrder>>() {
                    @Override
                    public void onSuccess(BaseResponse<PackageCreateOrder> response) {
                        PackageCreateOrder data = response.getData();
                        // presentType comes from the activity, either the selected row's channel
                        // or "wx"; a null value would make this String switch throw
                        // NullPointerException. "cmb_wallet" and "alipay" share the Alipay route,
                        // and any other channel goes to Ping++.
                        switch (presentType) {
                            case "wx":
                                payWithWeChat(data);
                                break;
                            case "cmb_wallet":
                            case "alipay":
                                payWithAlipay(data, typeId);
                                break;
                            default:
                                payWithPingpp(data, typeId, presentType);
                                break;
                        }
                    }
                });
    }

    //发起微信支付
    private void payWithWeChat(PackageCreateOrder data) {
        // Builds the WeChat payment request from the new order's app, number and id plus the
        // product slogan and a fixed description. It is sent as a JSON body instead of form
        // fields.
        WxPayparma paramse = new WxPayparma(data.getOrder().getPayApp(),
                data.getOrder().getOrder_no(), data.getOrder().getOrder_ID(),
                data.getDisplay().getProductSologan(), "示例APP充值");

        String url = "api/wcPayment?v=3.1";
        post(url, new Gson().toJson(paramse), DialogMode.SMALL,
                new TypeToken<BaseResponse<WxPayApiParametersData>>() {
                }.getType(),
                new JsonCallback<BaseResponse<WxPayApiParametersData>>() {
                    @Override
                    public void onSuccess(BaseResponse<WxPayApiParametersData> response) {
                        WxPayApiParametersData data = response.getData();
                        // Only the apiParameters part of the reply reaches the view, which turns
                        // it into a WeChat PayReq.
                        getView().returnWxPaySuccess(data.getApiParameters());
                    }
                });
    }

    //支付宝支付
    private void payWithAlipay(PackageCreateOrder data, int typeId) {
        HttpParams alipayParams = new HttpParams();
        alipayParams.put("productID", typeId);
        // The amount sent is the one the order reply displays, not the total the user entered.
        alipayParams.put("money", data.getDisplay().getMoney());
        alipayParams.put("orderID", data.getOrder().getOrder_ID());
        alipayParams.put("orderNo", data.getOrder().getOrder_no());

        String url = "api/alipayPayment?v=3.0";
        request(HttpMethod.POST, url, alipayParams, DialogMode.SMALL,
                new TypeToken<BaseResponse<String>>() {
                }.getType(),
                new JsonCallback<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        Log.d("alipayresponse", "onSuccess: " + response.getData());
                        // The reply's data is the order string for AlipayHelper.pay, and empty
                        // data means no payment starts. The helper also gets getView() cast to
                        // Context, so the attached view must be a Context such as the activity.
                        if (!TextUtils.isEmpty(response.getData())) {
                            //============== 支付宝支付 ============
                            AlipayHelper.pay(response.getData(), new PayCallback() {
                                @Override
                                public void onSuccess() {
                                    // The empty string is the view's signal that payment already
                                    // finished, so the activity posts event 21 and closes.
                                    getView().returnPingxxPaySuccess("");
                                    getView().onToast("支付成功");
                                }

                                @Override
                                public void onFailed(String result) {
                                    getView().onToast(result);
                                }
                            }, (Context)getView());
                        } else {
                            getView().onToast("支付失败");
                        }
                    }
                });
    }

    //pingpp支付
    private void payWithPingpp(PackageCreateOrder data, int typeId, String presentType) {
        HttpParams params = new HttpParams();
        params.put("productID", typeId);
        params.put("money", data.getDisplay().getMoney());
        params.put("channel", presentType);
        params.put("orderID", data.getOrder().getOrder_ID());
        params.put("orderNo", data.getOrder().getOrder_no());

        String url = "api/pingxxPayment?v=3.0";
        // Unlike the other calls, the reply is read as a bare string, not a BaseResponse, and that
        // string is the Ping++ charge itself.
        request(HttpMethod.POST, url, params, DialogMode.SMALL,
                new TypeToken<String>() {
                }.getType(),
                new JsonCallback<String>() {
                    @Override
                    public void onSuccess(final String charge) {
                        if (!TextUtils.isEmpty(charge)) {
                            // A non-empty charge goes to the view, which calls
                            // Pingpp.createPayment; the outcome comes back through the activity's
                            // onActivityResult.
                            getView().returnPingxxPaySuccess(charge);
                        } else {
                            getView().onToast("支付失败");
                        }
                    }
                });
    }
}
