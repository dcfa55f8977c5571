/*
 * Sends the red packet cashout request through the base presenter's request helper, showing the
 * small loading dialog while it runs.
 */
package com.dallavan.android.ui.activity.redpackage;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.ui.base.BasePresenter;

import javax.inject.Inject;

public class RedPackagePresenterImpl<V extends RedPackageContract.RedPackageView> extends BasePresenter<V> implements RedPackageContract.RedPackagePresenter<V> {

    @Inject
    RedPackagePresenterImpl(Context context, ApiGateway apiGateway) {
        super(context, apiGateway);
    }

    @Override
    public void submitCashout() {
        // A GET to a fixed relative path with a version query and no parameters. The raw
        // BaseResponse type is used because no typed data is read from the reply.
        request(HttpMethod.GET, "api/redPakCashout?v=3.0", null,
                DialogMode.SMALL,
                new TypeToken<BaseResponse>() {
                }.getType(),
                new JsonCallback<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse response) {

                    }
                }
        );
    }
}
