/*
 * Presenter for the commend screen that adds no behavior of its own: the @Inject constructor lets
 * Dagger build it from a Context and an ApiGateway, which go straight to BasePresenter.
 */
package com.dallavan.android.health.activity.commend;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.health.activity.commend.CommendContract.CommendPresenterContract;
import com.dallavan.android.health.activity.commend.CommendContract.CommendView;
import com.dallavan.android.ui.base.BasePresenter;

import javax.inject.Inject;

public class CommendPresenter<V extends CommendView> extends BasePresenter<V>
    implements CommendPresenterContract<V> {

    @Inject public CommendPresenter(Context context, ApiGateway apiGateway) {
        super(context, apiGateway);
    }
}
