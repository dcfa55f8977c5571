/*
 * Fetches bill pages over HTTP and hands the parsed list to the attached view. Each of the four
 * methods sends a GET through the base class's request, using an ApiUrls address built from the
 * page number and, for card bills, the card id. First-page loads use a full-screen dialog mode and
 * deliver through returnBillList. Load-more calls use no dialog and deliver through
 * returnBillMoreList. Every success then calls returnOnFooterRefreshComplete.
 */
package com.dallavan.android.ui.activity.bill;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.MyBillBeanData;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.ui.base.BasePresenter;

import java.lang.reflect.Type;

import javax.inject.Inject;

public class BillPresenter<V extends BillContract.BillView> extends BasePresenter<V> implements BillContract.BillPresenterContract<V>{
    @Inject
    BillPresenter(Context context, ApiGateway client) {
        super(context, client);
    }


    @Override
    public void loadBills(int pageNum) {
        // The anonymous TypeToken subclass keeps the full generic type, so the JSON is parsed into
        // BaseResponse of MyBillBeanData and not a raw type.
        Type beanType = new TypeToken<BaseResponse<MyBillBeanData>>() {
        }.getType();
        request(HttpMethod.GET, ApiUrls.getOrderRecordUrl(pageNum), null, DialogMode.FULLSCREEN, beanType, new JsonCallback<BaseResponse<MyBillBeanData>>() {
            @Override
            public void onSuccess(BaseResponse<MyBillBeanData> response) {

                MyBillBeanData data = response.getData();
                // General order records come from getLists, while both card methods read
                // getHzMoneyTranses from the same response type.
                getView().returnBillList(data.getLists());
                getView().returnOnFooterRefreshComplete();

            }
        });
    }

    @Override
    public void loadMoreBills(int pageNum) {
        Type beanType = new TypeToken<BaseResponse<MyBillBeanData>>() {
        }.getType();
        // The request matches loadBills except for NODIALOG and the return through
        // returnBillMoreList, which appends to the list instead of replacing it.
        request(HttpMethod.GET, ApiUrls.getOrderRecordUrl(pageNum), null, DialogMode.NODIALOG, beanType, new JsonCallback<BaseResponse<MyBillBeanData>>() {
            @Override
            public void onSuccess(BaseResponse<MyBillBeanData> response) {

                MyBillBeanData data = response.getData();
                getView().returnBillMoreList(data.getLists());
                getView().returnOnFooterRefreshComplete();
            }
        });
    }

    @Override
    public void loadMoreCardBills(String cardId, int pageNum) {
        Type beanType = new TypeToken<BaseResponse<MyBillBeanData>>() {
        }.getType();
        // Card pages come from getCardBalanceUrl with the card id. The view appends them and steps
        // its page cursor back when the list is empty.
        request(HttpMethod.GET, ApiUrls.getCardBalanceUrl(cardId, pageNum), null, DialogMode.NODIALOG, beanType, new JsonCallback<BaseResponse<MyBillBeanData>>() {
            @Override
            public void onSuccess(BaseResponse<MyBillBeanData> response) {

                MyBillBeanData data = response.getData();
                getView().returnBillMoreList(data.getHzMoneyTranses());
                getView().returnOnFooterRefreshComplete();
            }
        });
    }

    @Override
    public void loadCardBills(String cardId, int pageNum) {
        Type beanType = new TypeToken<BaseResponse<MyBillBeanData>>() {
        }.getType();
        request(HttpMethod.GET, ApiUrls.getCardBalanceUrl(cardId, pageNum), null, DialogMode.FULLSCREEN, beanType, new JsonCallback<BaseResponse<MyBillBeanData>>() {
            @Override
            public void onSuccess(BaseResponse<MyBillBeanData> response) {

                MyBillBeanData data = response.getData();
                getView().returnBillList(data.getHzMoneyTranses());
                getView().returnOnFooterRefreshComplete();
            }
        });
    }
}
