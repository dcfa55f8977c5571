/*
 * Talks to the server for the ticket-purchase screen. loadTicket fetches the ticket and passes it
 * to the view; on empty data it tells the view and posts a success code on EventBus. createOrder
 * posts the order as JSON and, when the server returns order info, chains into requestWxPay, whose
 * response carries the WeChat parameters back to the view. All three requests go through
 * BasePresenter's helpers, with a TypeToken telling each callback how to parse the BaseResponse.
 */
package com.dallavan.android.health.activity.buyticket;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallavan.android.bean.WxPayparma;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.WxPayApiParametersData;
import com.dallavan.android.bean.healthy.CourseBean;
import com.dallavan.android.bean.healthy.TTKOrder;
import com.dallavan.android.bean.healthy.TTKOrderInfoBean;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.data.network.okgo.model.HttpHeaders;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.ui.base.BasePresenter;
import com.dallavan.android.util.event.MessageEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class BuyTicketPresenterImpl<V extends BuyTicketContract.BuyTicketView> extends BasePresenter<V> implements BuyTicketContract.BuyTicketPresenter<V> {
    @Inject
    public BuyTicketPresenterImpl(Context context, ApiGateway mApiGateway) {
        super(context, mApiGateway);
    }


    @Override
    public void createOrder(TTKOrder order) {
        HttpHeaders headers = new HttpHeaders();
        // Marks the request as coming from the Android client; loadTicket sends the same header,
        // but requestWxPay sends none.
        headers.put("X_REST_CLIENT", "Android");

        // A null order sends nothing, so neither the view nor requestWxPay hears anything back.
        if (null != order) {
            postWithHeaders("api/yizhuCreateOrder?v=2.0", new Gson().toJson(order), headers, DialogMode.SMALL,
                    new TypeToken<BaseResponse<TTKOrderInfoBean>>() {
                    }.getType(), new JsonCallback<BaseResponse<TTKOrderInfoBean>>() {
                        @Override
                        public void onSuccess(BaseResponse<TTKOrderInfoBean> response) {
                            // requestWxPay runs before the view is told. Null data skips
                            // requestWxPay, and retunOrderInfo receives null.
                            TTKOrderInfoBean orderInfo = response.getData();
                            if (null != orderInfo) {
                                requestWxPay(orderInfo);
                            }
                            getView().retunOrderInfo(orderInfo);
                        }
                    });
        }
    }


    @Override
    public void loadTicket(int payType,final String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);

        HttpHeaders headers = new HttpHeaders();
        headers.put("X_REST_CLIENT", "Android");

        requestWithHeaders(HttpMethod.GET, "api/yizhuBuyTicket?v=2.0", params, headers, DialogMode.FULLSCREEN, new
                TypeToken<BaseResponse<CourseBean>>() {
                }.getType(), new JsonCallback<BaseResponse<CourseBean>>() {
            @Override
            public void onSuccess(BaseResponse<CourseBean> response) {
                CourseBean bean = response.getData();
                if (null!=bean){
                    getView().returnInfo(bean);
                }else {
                    getView().returnInfo(null);
                    // With no ticket data the view is told first, then the code is chosen by pay
                    // type: 3 posts 888 and any other value posts 674.
                    if (payType==3){
                        EventBus.getDefault().post(new MessageEvent(888));
                    }else {
                        EventBus.getDefault().post(new MessageEvent(674));
                    }
                }
            }
        });
    }

    private void requestWxPay(TTKOrderInfoBean info) {
        // Builds the payment request from the created order's number and id plus four fixed
        // strings.
        WxPayparma params = new WxPayparma("jktapp", info.getOrderNo(), info.getOrderID(), "医嘱FM-门票", "App支付");
        post("api/wcPayment?v=3.1", new Gson().toJson(params), DialogMode.SMALL,
                new TypeToken<BaseResponse<WxPayApiParametersData>>() {
                }.getType(), new JsonCallback<BaseResponse<WxPayApiParametersData>>() {
                    @Override
                    public void onSuccess(BaseResponse<WxPayApiParametersData> response) {
                        WxPayApiParametersData bean = response.getData();
                        // Only the apiParameters part of the response reaches the view, which uses
                        // it to start the WeChat payment.
                        getView().returnWXPayResult(bean.getApiParameters());
                    }
                });
    }
}
