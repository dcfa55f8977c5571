/*
 * Presenter for the message detail screen that adds nothing to BasePresenter. Its @Inject
 * constructor lets Dagger build it from a Context and an ApiGateway.
 */
package com.dallavan.android.ui.activity.messagedetail;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.ui.base.BasePresenter;

import javax.inject.Inject;

public class MessageDetailPresenterImpl<V extends MessageDetailContract.View> extends BasePresenter<V> implements MessageDetailContract.Presenter<V> {
    @Inject
    public MessageDetailPresenterImpl(Context context, ApiGateway apiGateway) {
        super(context, apiGateway);
    }
}
