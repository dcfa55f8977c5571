/*
 * Fetches pages of custom product lists over HTTP GET and pushes the results to the attached view.
 * Both load methods build the URL from page and size through ApiUrls. They then hand it to
 * BasePresenter.request with a Gson TypeToken, so the JSON is parsed as
 * BaseResponse<ProductCustomListData>. On success they deliver the list and then signal that the
 * footer refresh is complete. The two methods differ only in page size and dialog mode.
 */
package com.dallavan.android.ui.activity.productdetail;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.ProductCustomListData;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.ui.base.BasePresenter;

import javax.inject.Inject;

public class ProductCustomListPresenter<V extends ProductCustomListContracts.View> extends BasePresenter<V> implements ProductCustomListContracts.Presenter<V> {

    @Inject
    ProductCustomListPresenter(Context context, ApiGateway apiGateway) {
        super(context, apiGateway);
    }


    @Override
    public void loadCustomListPage(int page) {
        // Page size is fixed at 10, and DialogMode.NODIALOG keeps the request from showing a
        // dialog.
        String url = ApiUrls.getCustomListUrl(page, 10);
        request(HttpMethod.GET, url, null, DialogMode.NODIALOG, new TypeToken<BaseResponse<ProductCustomListData>>() {
        }.getType(), new JsonCallback<BaseResponse<ProductCustomListData>>() {
            @Override
            public void onSuccess(BaseResponse<ProductCustomListData> response) {
                ProductCustomListData data = response.getData();
                getView().returnProductCostomListsData(data.getCustoms() );

                // Reached only on success, after the list has been handed to the view.
                getView().returnOnFooterRefreshComplete();
            }
        });
    }

    @Override
    public void loadCustomListPageSize(int page, int pagerSize) {
        String url = ApiUrls.getCustomListUrl(page, pagerSize);
        // The caller picks the page size, and DialogMode.FULLSCREEN shows a full-screen dialog
        // while the request runs.
        request(HttpMethod.GET, url, null, DialogMode.FULLSCREEN, new TypeToken<BaseResponse<ProductCustomListData>>() {
        }.getType(), new JsonCallback<BaseResponse<ProductCustomListData>>() {
            @Override
            public void onSuccess(BaseResponse<ProductCustomListData> response) {
                ProductCustomListData data = response.getData();
                getView().returnProductCostomListsData(data.getCustoms() );

                getView().returnOnFooterRefreshComplete();
            }
        });
    }
}
