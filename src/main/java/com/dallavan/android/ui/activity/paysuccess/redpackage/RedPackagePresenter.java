/*
 * Presenter behind the product-detail screen. loadProductDetail issues a GET through
 * BasePresenter.request for one product and, on success, unwraps the response and passes its
 * product to the attached view. trackPayClick sends a named event to EventTracker, tagged with the
 * current user's ID. Both methods rely on the ApiGateway handed to the constructor, reached
 * through getApiService(). The view is looked up through getView() only when the response arrives,
 * not when the request is sent.
 */
package com.dallavan.android.ui.activity.paysuccess.redpackage;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.ProductDetailData;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.ui.base.BasePresenter;
import com.dallavan.android.util.EventTracker;

import javax.inject.Inject;

/**
 * Presenter for GoBaiWangPayContract. Results reach the view through getView() from BasePresenter.
 */
public class RedPackagePresenter<V extends GoBaiWangPayContract.RedPackageContractView>
        extends BasePresenter<V> implements GoBaiWangPayContract.RedPackageContractPresenter<V> {

    @Inject
    RedPackagePresenter(Context context, ApiGateway apiGateway) {
        super(context, apiGateway);
    }

    @Override
    public void trackPayClick(String trackEventPayClick) {
        // With no logged-in user, the ID falls back to an empty string; the third argument is
        // always empty here.
        EventTracker.getInstance()
                .track(getApiService().getUser() != null ? getApiService().getUser().getID() : "",
                        trackEventPayClick, "");
    }

    @Override
    public void loadProductDetail(int productId) {
        // The URL comes from the product id plus the fixed arguments 0 and 1; no body is sent, and
        // DialogMode.SMALL is passed straight through to request.
        request(HttpMethod.GET,
                ApiUrls.getProductViewDetailUrl(productId, 0, 1),
                null,
                DialogMode.SMALL,
                new TypeToken<BaseResponse<ProductDetailData>>() {
                }.getType(),
                new JsonCallback<BaseResponse<ProductDetailData>>() {
                    @Override
                    public void onSuccess(BaseResponse<ProductDetailData> data) {
                        /**
                         * 获取详情对象
                         */
                        ProductDetailData productData = data.getData();
                        /**
                         * 返回详情对象product
                         */
                        getView().returnProductDetailData(productData.getProduct());
                    }

                    // Failures are dropped here, so the view gets no callback on error.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
