/*
 * Implements the web payment presenter. It reads the current user from the ApiGateway to answer
 * login, token and verification queries, and starts payments by sending order data to one of three
 * server endpoints. Each payment callback runs later, when the reply arrives, and reports to the
 * attached view, so the view must stay attached until then. The Alipay path adds a second step: it
 * hands the string the server returned to AlipayHelper and relays that result to the view.
 */
package com.dallavan.android.ui.activity.webview;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallavan.android.bean.WxPayparma;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.WxPayApiParametersData;
import com.dallavan.android.bean.event.EventAttribute;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.pay.AlipayHelper;
import com.dallavan.android.pay.PayCallback;
import com.dallavan.android.ui.base.BasePresenter;
import com.dallavan.android.util.EventTracker;

import java.lang.reflect.Type;

import javax.inject.Inject;

public class WebPayPresenterImpl<V extends WebPayContract.WebPayView>
    extends BasePresenter<V>
    implements WebPayContract.WebPayPresenter<V> {

    @Inject WebPayPresenterImpl(Context context,
                               ApiGateway apiGateway) {
        super(context, apiGateway);

    }

    @Override
    public boolean isNotLoggedIn() {
        // A null user from the gateway means not logged in; any non-null user counts as logged in,
        // whatever its token holds.
        return !(getApiService().getUser() != null);

    }

    @Override
    public String getToken() {
        // Returns the empty string, not null, when there is no user, so with no user the caller
        // must check for emptiness.
        return (getApiService().getUser() != null ? getApiService().getUser().getToken() : "");
    }

    @Override
    public void recordEvent(String category, EventAttribute attribute) {
        // Tracks the event under the user's ID, or under an empty ID when no one is logged in; the
        // third argument is always empty.
        EventTracker.getInstance().trackWithAttribute((getApiService().getUser()!=null ?getApiService().getUser().getID():""), category, "", attribute);
    }

    @Override
    public void payByPingxx(String orderNo, String orderID, final String payApp,
                                String channel, String orderBody, String orderAttach) {
        // Builds the request parameters from payApp, channel, orderID and orderNo.
        HttpParams params = new HttpParams();
        params.put("payApp", payApp, new boolean[0]);
        params.put("channel", channel, new boolean[0]);
        params.put("orderID", orderID, new boolean[0]);
        params.put("orderNo", orderNo, new boolean[0]);
        // The reply is parsed as a bare String rather than a BaseResponse wrapper, unlike the
        // other two payment paths, so the callback gets the raw text.
        Type typeojbect =new TypeToken<String>() {}.getType();
        request(HttpMethod.POST, "api/pingxxPayment?v=3.0", params,
                DialogMode.SMALL, typeojbect, new JsonCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // A null or empty reply shows a fixed toast string; any other text is
                        // handed to the view unchanged.
                        if (TextUtils.isEmpty(data)) {
                            getView().onToast("\u652f\u4ed8\u5931\u8d25");
                        } else {
                            getView().returnPingxxPaySuccess(data);
                        }
                    }
                });
    }

    @Override
    public boolean isMobileNotVerified() {
        // No user counts as unverified; otherwise a getStatusMobile value of 0 means unverified
        // and any other value passes.
        return getApiService().getUser() == null
                || getApiService().getUser().getStatusMobile() == 0;
    }

    @Override
    public void payByAlipay(String orderNo, String orderID, final String payApp,
                                String channel, String orderBody, String orderAttach) {
        HttpParams params = new HttpParams();
        params.put("payApp", payApp, new boolean[0]);
        params.put("channel", channel, new boolean[0]);
        params.put("orderID", orderID, new boolean[0]);
        params.put("orderNo", orderNo, new boolean[0]);
        // Here the reply is wrapped in BaseResponse, and only its data field is used.
        Type typeojbect =new TypeToken<BaseResponse<String>>() {}.getType();
        request(HttpMethod.POST, "api/alipayPayment?v=3.0", params,
                DialogMode.SMALL, typeojbect, new JsonCallback<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> json) {
                        Log.d("alipayresponse", "onSuccess: " + json.getData());
                        // A non-empty data string goes to AlipayHelper.pay along with the view
                        // cast to Context, so the attached view must be a Context such as an
                        // Activity, or the cast throws ClassCastException.
                        if (!TextUtils.isEmpty(json.getData())) {
                            String ret = json.getData();
                            AlipayHelper.pay(ret, new PayCallback() {

                                @Override
                                public void onSuccess() {
                                    // Success reports the literal "success" to the view and then
                                    // shows a fixed toast string.
                                    getView().returnAlipaySuccess("success");
                                    getView().onToast("\u652f\u4ed8\u6210\u529f");
                                }

                                @Override
                                public void onFailed(String msg) {
                                    // On failure the message is both toasted and passed to
                                    // returnAlipaySuccess, so the view must tell success from
                                    // failure by the string it receives.
                                    getView().onToast(msg);
                                    getView().returnAlipaySuccess(msg);
                                }
                            }, (Context) getView());
                        } else {
                            getView().onToast("\u652f\u4ed8\u5931\u8d25");
                        }
                    }
                });
    }

    @Override
    public boolean isIdCardNotVerified() {
        // No user counts as unverified; otherwise a getStatusSFZ value of 0 means unverified and
        // any other value passes.
        return getApiService().getUser() == null
                || getApiService().getUser().getStatusSFZ() == 0;
    }

    @Override
    public void payByWechat(String orderNo, String orderID, final String payApp,
                                String orderBody, String orderAttach ) {
        // Unlike the other two paths, the Wechat request bundles all five order fields, including
        // orderBody and orderAttach, into one WxPayparma object, which Gson serializes to a JSON
        // body.
        WxPayparma wxPayparma = new WxPayparma(payApp,orderNo,orderID,orderBody,orderAttach);
        final Gson gson = new Gson();
        String jsonParam = gson.toJson(wxPayparma);
        Type typeojbect =new TypeToken<BaseResponse<WxPayApiParametersData>>() {}.getType();
        // Sent through post with a JSON string body and v=3.1, while the other paths use request
        // with form parameters and v=3.0.
        post("api/wcPayment?v=3.1", jsonParam, DialogMode.SMALL,typeojbect, new JsonCallback<BaseResponse<WxPayApiParametersData>>() {

            @Override
            public void onSuccess(BaseResponse<WxPayApiParametersData> json) {
                WxPayApiParametersData mWxPayApiParametersData = json.getData();
                // Passes the apiParameters from the reply's data to the view, with payApp, which
                // is declared final so this inner callback can capture it.
                getView().returnPayPackageOrderResultByWx(mWxPayApiParametersData.getApiParameters(), payApp);


            }
        });
    }

}
