/*
 * Serves the RedPackageView screens. trackEvent sends an event tagged with the current user's ID.
 * requestProductDetail fetches product detail through BasePresenter.request and passes only the
 * product to the attached view.
 */
package com.dallavan.android.ui.activity.paysuccess.redpackage;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.ProductDetailData;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.ui.base.BasePresenter;
import com.dallavan.android.util.EventTracker;

import javax.inject.Inject;

public class RedPackagePresenterImpl<V extends RedPackageContract.RedPackageView> extends
        BasePresenter<V> implements RedPackageContract.RedPackagePresenter<V> {

    @Inject
    RedPackagePresenterImpl(Context context, ApiGateway apiGateway) {
        super(context, apiGateway);
    }

    @Override
    public void trackEvent(String event) {
        // With no logged-in user the event is still sent, with an empty ID; the last argument is
        // empty on every call.
        EventTracker.getInstance().track(getApiService().getUser() != null ? getApiService().getUser().getID() : "",
                event, "");
    }

    @Override
    public void requestProductDetail(int index) {
        // Sends a GET with a small loading dialog. Only the index varies; the other two URL
        // arguments are always 0 and 1. The TypeToken keeps the generic type, so the body parses
        // into BaseResponse of ProductDetailData.
        request(HttpMethod.GET, ApiUrls.getProductViewDetailUrl(index,0,1), null, DialogMode.SMALL,
                new TypeToken<BaseResponse<ProductDetailData>>() {
                }.getType(), new JsonCallback<BaseResponse<ProductDetailData>>() {
                    @Override
                    public void onSuccess(BaseResponse<ProductDetailData> response) {
                        ProductDetailData data = response.getData();
                        // getView is read when the reply arrives, so the view must still be
                        // attached at that point.
                        getView().returnProductDetailData(data.getProduct());
                    }
                    // On failure the view gets no call, so the screen stays as it was.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
