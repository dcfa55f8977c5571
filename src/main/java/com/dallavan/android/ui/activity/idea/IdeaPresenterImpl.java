/*
 * Posts feedback text to the server and reports the outcome to the IdeaView through showResult. It
 * passes true with a fixed message on success, or false with the failure message.
 */
package com.dallavan.android.ui.activity.idea;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.ResponseCallback;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.ui.base.BasePresenter;

import javax.inject.Inject;

public class IdeaPresenterImpl<V extends IdeaContract.IdeaView> extends BasePresenter<V>
        implements IdeaContract.IdeaPresenter<V> {

    @Inject
    public IdeaPresenterImpl(Context context, ApiGateway apiGateway) {
        super(context, apiGateway);
    }

    @Override
    public void submitFeedback(String comment) {
        HttpParams params = new HttpParams();
        // The comment is sent as given, with no emptiness check here. IdeaActivity enables submit
        // only for non-empty text.
        params.put("comment", comment);
        params.put("client", "android");
        // type 2: 意见反馈 (1 is 常用问题, in the order of the ApiUrls comment)
        request(HttpMethod.POST, ApiUrls.PATH_APPLY_FEEDBACK + 2, params, DialogMode.SMALL, new TypeToken<BaseResponse>() {
        }.getType(), new ResponseCallback<BaseResponse>() {
            // ResponseCallback delivers a failure as a message string, which goes straight to the
            // view so the user can read why and retry.
            @Override
            public void onFailure(String msg) {
                getView().showResult(false, msg);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                // On success the server's own message is ignored, and the view always gets this
                // fixed text.
                getView().showResult(true, "感谢您提出宝贵意见!");
            }
        });
    }
}
