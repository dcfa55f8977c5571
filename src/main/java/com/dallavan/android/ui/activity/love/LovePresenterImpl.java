/*
 * Fetches one page of the user's balance and money transactions with a GET to api/userBalance. It
 * hands the balance, the list and a load-finished signal to the view. Both public methods send the
 * same request and handle the reply the same way. They differ only in dialog mode: full-screen for
 * loadMoneyTrans and none for refreshMoneyTrans.
 */
package com.dallavan.android.ui.activity.love;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.MoneyTransData;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.ui.base.BasePresenter;

import javax.inject.Inject;

public class LovePresenterImpl<V extends LoveContract.LoveView> extends BasePresenter<V> implements LoveContract.LovePresenter<V> {

    @Inject
    public LovePresenterImpl(Context context, ApiGateway apiService) {
        super(context, apiService);
    }

    @Override
    public void loadMoneyTrans(int page) {
        // The page number is appended to the query, so page 3 requests
        // api/userBalance?v=3.0&page=3, and no parameters are passed.
        request(HttpMethod.GET, "api/userBalance?v=3.0&page=" + page, null, DialogMode.FULLSCREEN,
                new TypeToken<BaseResponse<MoneyTransData>>() {
                }.getType(), new JsonCallback<BaseResponse<MoneyTransData>>() {
                    @Override
                    public void onSuccess(BaseResponse<MoneyTransData> response) {
                        MoneyTransData data = response.getData();
                        getView().returnLoveData(data.getBalance(), data.getMoneyTranses());
                        // This runs after returnLoveData, so the load-more indicator stops only
                        // once the list and page number have been updated.
                        getView().returnOnFooterRefreshComplete();
                    }
                });
    }

    @Override
    public void refreshMoneyTrans(int page) {
        request(HttpMethod.GET, "api/userBalance?v=3.0&page=" + page, null, DialogMode.NODIALOG,
                new TypeToken<BaseResponse<MoneyTransData>>() {
                }.getType(), new JsonCallback<BaseResponse<MoneyTransData>>() {
                    @Override
                    public void onSuccess(BaseResponse<MoneyTransData> response) {
                        MoneyTransData data = response.getData();
                        getView().returnLoveData(data.getBalance(), data.getMoneyTranses());
                        getView().returnOnFooterRefreshComplete();
                    }
                });
    }

}
