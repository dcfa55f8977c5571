/*
 * Talks to the server for the send screen. loadPayChannels fetches the channels for a product.
 * createOrder posts the order and, once the order exists, starts payment for the chosen channel.
 * wx asks for signed WeChat parameters for the view; alipay and cmb_wallet fetch an order string
 * and run it through AlipayHelper; any other channel fetches a Ping++ charge for the view to open.
 * Every result reaches the activity through getView().
 */
package com.dallavan.android.ui.activity.ztbpackage.sendfamily;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallavan.android.pay.AlipayHelper;
import com.dallavan.android.pay.PayCallback;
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
import com.dallavan.android.ui.base.BasePresenter;

import javax.inject.Inject;

public class SendFamilyPresenter<V extends SendFamilyContract.SendFamilyView> extends BasePresenter<V>
        implements SendFamilyContract.SendFamilyPresenterApi<V> {
    @Inject
    SendFamilyPresenter(Context context, ApiGateway apiGateway) {
        super(context, apiGateway);
    }

    @Override
    public void loadPayChannels(int productID) {
        // productID travels in the query string. This load uses the full-screen dialog mode, while
        // the order and payment requests use the small one.
        String url = "api/payChannel?v=3.0&productID=" + productID;
        request(HttpMethod.GET, url, null, DialogMode.FULLSCREEN,
                new TypeToken<BaseResponse<PayChannel>>() {
                }.getType(), new JsonCallback<BaseResponse<PayChannel>>() {
            @Override
            public void onSuccess(BaseResponse<PayChannel> payChannelBaseResponse) {
                // The data may be null; returnData ignores a null response.
                PayChannel payChannel = payChannelBaseResponse.getData();
                getView().returnData(payChannel);
            }
        });
    }

    @Override
    public void createOrder(final double totalAmount, final int totalNum, String comment,
                            final int productID, final String payChannel, String activityNo) {
        // The parameters used inside the callback are final so the anonymous class can capture
        // them.
        String url = "api/packageOrderCreate?v=3.0";
        HttpParams params = new HttpParams();
        params.put("productID", productID);
        params.put("totalNum", totalNum);
        params.put("totalAmt", totalAmount);
        params.put("comment", comment);
        // themeID is always sent as 0.
        params.put("themeID", 0);
        params.put("activityNo", activityNo);

        request(HttpMethod.POST, url, params, DialogMode.SMALL,
                new TypeToken<BaseResponse<PackageCreateOrder>>() {
                }.getType(), new JsonCallback<BaseResponse<PackageCreateOrder>>() {
            @Override
            public void onSuccess(BaseResponse<PackageCreateOrder> packageCreateOrderBaseResponse) {
                PackageCreateOrder packageCreateOrder = packageCreateOrderBaseResponse.getData();
                // Routing happens only after the order exists. Other channels pay through Ping++.
                // cmb_wallet shares the Alipay path.
                switch (payChannel) {
                    case "wx":
                        payWithWx(packageCreateOrder);
                        break;
                    case "alipay":
                    case "cmb_wallet":
                        payWithAlipay(packageCreateOrder, productID);
                        break;
                    default:
                        payWithPingxx(packageCreateOrder, productID, payChannel);
                        break;
                }

            }
        });
    }

    private void payWithWx(PackageCreateOrder packageCreateOrder) {
        // Builds the body from the order's pay app, number and ID, plus the display slogan and a
        // fixed description, and posts it as Gson JSON rather than as form parameters.
        WxPayparma payparma = new WxPayparma(packageCreateOrder.getOrder().getPayApp(),
                packageCreateOrder.getOrder().getOrder_no(),
                packageCreateOrder.getOrder().getOrder_ID(),
                packageCreateOrder.getDisplay().getProductSologan(),
                "众托帮APP充值");
        String url = "api/wcPayment?v=3.1";
        Gson gson = new Gson();
        String json = gson.toJson(payparma);

        post(url, json, DialogMode.SMALL, new TypeToken<BaseResponse<WxPayApiParametersData>>() {
        }.getType(), new JsonCallback<BaseResponse<WxPayApiParametersData>>() {
            @Override
            public void onSuccess(BaseResponse<WxPayApiParametersData> responseData) {
                //noinspection ConstantConditions
                WxPayApiParametersData parametersData = responseData.getData();
                // Only apiParameters are passed on; the view builds the WeChat request from them.
                getView().returnWxPaySuccess(parametersData.getApiParameters());
            }
        });
    }

    private void payWithAlipay(PackageCreateOrder packageCreateOrder, final int productID) {

        String url = "api/alipayPayment?v=3.0";

        HttpParams params = new HttpParams();
        params.put("productID", productID);
        // The amount sent is the display money of the created order, not the totalAmount passed to
        // createOrder.
        params.put("money", packageCreateOrder.getDisplay().getMoney());
        params.put("orderID", packageCreateOrder.getOrder().getOrder_ID());
        params.put("orderNo", packageCreateOrder.getOrder().getOrder_no());

        request(HttpMethod.POST, url, params, DialogMode.SMALL, new TypeToken<BaseResponse<String>>() {
                }.getType(),
                new JsonCallback<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> o) {
                        Log.d("alipayresponse", "onSuccess: " + o.getData());
                        // An empty order string leaves nothing to pay, so the user only sees a
                        // failure toast.
                        if (TextUtils.isEmpty(o.getData())) {
                            getView().onToast("支付失败");
                        } else {
                            AlipayHelper.pay(o.getData(), new PayCallback() {
                                @Override
                                public void onSuccess() {
                                    // An empty charge tells the view to post type 21, which closes
                                    // the screen; the success toast follows.
                                    getView().returnPingxxPaySuccess("");
                                    getView().onToast("支付成功");
                                }

                                @Override
                                public void onFailed(String msg) {
                                    getView().onToast(msg);
                                }
                            }, (Context) getView());
                        }
                    }
                });
    }

    private void payWithPingxx(PackageCreateOrder packageCreateOrder, final int productID, String payChannel) {
        String url = "api/pingxxPayment?v=3.0";

        HttpParams params = new HttpParams();
        params.put("productID", productID);
        params.put("money", packageCreateOrder.getDisplay().getMoney());
        // Unlike the Alipay path, this request also sends the chosen channel name.
        params.put("channel", payChannel);
        params.put("orderID", packageCreateOrder.getOrder().getOrder_ID());
        params.put("orderNo", packageCreateOrder.getOrder().getOrder_no());

        // The response is read as a bare String, not a BaseResponse; that string is the charge the
        // view passes to Pingpp.createPayment.
        request(HttpMethod.POST, url, params, DialogMode.SMALL, new TypeToken<String>() {
        }.getType(), new JsonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // An empty charge must not reach returnPingxxPaySuccess, because there an empty
                // value means the order is paid and the screen closes.
                if (!TextUtils.isEmpty(s))
                    getView().returnPingxxPaySuccess(s);
                else
                    getView().onToast("支付失败");
            }
        });
    }

}
