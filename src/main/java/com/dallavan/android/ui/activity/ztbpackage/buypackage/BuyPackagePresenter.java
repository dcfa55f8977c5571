/*
 * Presenter that loads the product list for the buy-package screen and passes it to the attached
 * view.
 */
package com.dallavan.android.ui.activity.ztbpackage.buypackage;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.SelectProductData;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.ui.base.BasePresenter;

import javax.inject.Inject;

public class BuyPackagePresenter<V extends BuyPackageContract.BuyPackageView>
        extends BasePresenter<V> implements BuyPackageContract.BuyPackagePresenterContract<V> {

    @Inject BuyPackagePresenter(Context context, ApiGateway apiGateway) {
        super(context, apiGateway);
    }

    /**
     * Sends a GET through the inherited request helper in full-screen dialog mode. The TypeToken
     * keeps the generic type BaseResponse<SelectProductData>, which erasure would otherwise lose,
     * so the JSON parses into it.
     */
    @Override public void fetchProducts() {
        request(
                HttpMethod.GET,
                "api/selectProduct?v=3.0&type=",
                null,
                DialogMode.FULLSCREEN,
                new TypeToken<BaseResponse<SelectProductData>>() {}.getType(),
                new JsonCallback<BaseResponse<SelectProductData>>() {
                    @Override public void onSuccess(BaseResponse<SelectProductData> response) {
                        SelectProductData data = response.getData();
                        // Only success is handled here; the product list goes straight to
                        // returnBuyPackageData, which ignores null or empty lists.
                        getView().returnBuyPackageData(data.getProducts());
                    }
                });
    }
}
