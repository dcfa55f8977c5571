/*
 * Presenter for the payment result screen. It adds no behaviour and passes the injected Context
 * and ApiGateway straight to BasePresenter.
 */
package com.dallavan.android.health.activity.payresult;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.ui.base.BasePresenter;

import javax.inject.Inject;

public class PayResultPresenterImpl<V extends PayResultContract.PayResultView> extends BasePresenter<V>
        implements PayResultContract.PayResultPresenter<V> {

    @Inject
    public PayResultPresenterImpl(Context context, ApiGateway apiGateway) {
        super(context, apiGateway);
    }

}
