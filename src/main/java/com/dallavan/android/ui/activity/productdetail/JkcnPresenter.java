/*
 * Presenter for JkcnActivity that adds one thing to BasePresenter: reading the current user's
 * token through the ApiGateway it was built with.
 */
package com.dallavan.android.ui.activity.productdetail;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.ui.base.BasePresenter;

import javax.inject.Inject;

public class JkcnPresenter<V extends ProductDetailContracts.View> extends BasePresenter<V> implements
        ProductDetailContracts.Presenter<V> {

    @Inject
    public JkcnPresenter(Context context, ApiGateway apiGateway) {
        super(context, apiGateway);
    }


    @Override
    public String getToken() {

        // With no stored user the result is an empty string rather than null.
        if (getApiService().getUser() != null) {
            return getApiService().getUser().getToken();
        } else {
            return "";
        }
    }
}
