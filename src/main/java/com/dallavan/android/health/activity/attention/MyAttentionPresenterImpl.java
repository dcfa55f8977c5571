/*
 * Presenter for the attention screen that adds nothing to BasePresenter; its @Inject constructor
 * lets Dagger build it from a Context and an ApiGateway.
 */
package com.dallavan.android.health.activity.attention;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.ui.base.BasePresenter;

import javax.inject.Inject;

public class MyAttentionPresenterImpl<V extends MyAttentionContract.MyAttentionView> extends BasePresenter<V> implements MyAttentionContract.MyAttentionPresenter<V> {
    @Inject
    public MyAttentionPresenterImpl(Context context, ApiGateway mApiGateway) {
        super(context, mApiGateway);
    }
}
