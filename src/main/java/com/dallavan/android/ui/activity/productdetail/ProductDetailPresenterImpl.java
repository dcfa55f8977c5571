/*
 * Implements the product detail presenter on top of the shared base presenter. Each user query
 * reads the current user fresh from getApiService(), and a missing user counts as both logged out
 * and unverified. loadProductDetail issues a GET and hands the parsed product to the view through
 * getView(). The presenter keeps no state of its own beyond what the base class holds.
 */
package com.dallavan.android.ui.activity.productdetail;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.bean.User;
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

public class ProductDetailPresenterImpl<V extends ProductDetailContract.ProductDetailView>
        extends BasePresenter<V> implements ProductDetailContract.ProductDetailPresenter<V> {

    @Inject
    ProductDetailPresenterImpl(Context context, ApiGateway apiGateway) {
        super(context, apiGateway);
    }

    @Override
    public boolean isLoggedIn(){
        // Login is judged only by whether the gateway currently holds a user object.
        return getApiService().getUser() != null;
    }

    @Override
    public boolean isMobileUnverified() {
        // A null user counts as unverified; otherwise a mobile status of 0 means unverified and
        // any other value means verified. isPhoneUnverified applies the identical test.
        return getApiService().getUser() == null || getApiService().getUser().getStatusMobile() == 0;
    }

    @Override
    public void loadProductDetail(int loadMode, int productID, int page) {
        // DialogMode.FULLSCREEN selects the loading dialog style. The anonymous TypeToken carries
        // the full generic response type to the parser, which a plain class literal cannot.
        request(HttpMethod.GET, ApiUrls.getProductViewDetailUrl(loadMode, productID, page), null,
                DialogMode.FULLSCREEN,
                new TypeToken<BaseResponse<ProductDetailData>>() {
                }.getType(),
                new JsonCallback<BaseResponse<ProductDetailData>>() {

                    @Override
                    public void onSuccess(BaseResponse<ProductDetailData> response) {
                        // Only the product part of the response data is forwarded to the view.
                        ProductDetailData data = response.getData();
                        getView().returnProductDetailData(data.getProduct());
                    }
                }
        );
    }

    @Override
    public void trackEvent(String event) {
        // With no user, an empty string is sent as the user ID so the event is still recorded. The
        // third argument is always empty here.
        EventTracker.getInstance().track(getApiService().getUser() != null ? getApiService().getUser().getID() : "",event,"");
    }

    @Override
    public boolean hasNoBankCard() {
        // A card count of 0, or no user at all, means no bank card.
        return getApiService().getUser() == null || getApiService().getUser().getCardNum() == 0;
    }

    @Override
    public boolean isPhoneUnverified() {
        return getApiService().getUser() == null || getApiService().getUser().getStatusMobile() == 0;
    }

    @Override
    public User getUser() {
        return getApiService().getUser();
    }

    @Override
    public boolean isIdCardUnverified() {
        // Same rule as isIdCardNotVerified: a null user or an ID card status of 0.
        return getApiService().getUser() == null || getApiService().getUser().getStatusSFZ() == 0;
    }

    @Override
    public boolean isIdCardNotVerified() {
        return getApiService().getUser() == null || getApiService().getUser().getStatusSFZ() == 0;
    }
}
