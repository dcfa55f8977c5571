/*
 * Presenter for the share screen. It requests the step total over GET and passes the first entry
 * to the attached view, and it answers nickname, avatar and tracking calls from the current user
 * held by the API gateway. The request goes through BasePresenter.request with a small progress
 * dialog, and the result arrives later in the callback.
 */
package com.dallavan.android.ui.activity.bbsj;

import android.content.Context;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.StepTotalData;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.ui.base.BasePresenter;
import com.dallavan.android.util.EventTracker;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

public class BbsjSharePresenter<V extends BbsjShareContract.BbsjShareView> extends BasePresenter<V> implements BbsjShareContract.BbsjSharePresenterContract<V> {
    @Inject
    BbsjSharePresenter(Context context, ApiGateway apiService) {
        super(context, apiService);
    }

    @Override
    public void fetchTotalStep() {
        String subUrl = "api/getBbsjTotalStep?v=3.0";
        // The anonymous TypeToken subclass keeps the full generic type, so the JSON parser can
        // build a list of totals inside the response wrapper.
        Type mType = new TypeToken<BaseResponse<List<StepTotalData>>>() {
        }.getType();
        request(HttpMethod.GET, subUrl, null, DialogMode.SMALL, mType, new JsonCallback<BaseResponse<List<StepTotalData>>>() {
            @Override
            public void onSuccess(BaseResponse<List<StepTotalData>> response) {
                List<StepTotalData> data = response.getData();
                // A missing or empty list ends the callback here, so the view is not called and
                // keeps what it already shows.
                if (data == null || data.isEmpty()) {
                    return;
                }
                Log.d("sdlj", "onSuccess: " + data.get(0).toString());
                getView().returnStepTotal(data.get(0));
            }

        });
    }

    @Override
    public String getUserNickname() {
        // With no user this returns an empty string, while getHeadImgUrl returns null for the same
        // case, so callers deal with two different empty values.
        if (getApiService().getUser() != null) {
            return getApiService().getUser().getNickname();
        } else {
            return "";
        }
    }

    @Override
    public void trackEvent(String event) {
        EventTracker.getInstance().track(getApiService().getUser() != null ? getApiService().getUser().getID() : "", event, "");
    }

    @Override
    public String getHeadImgUrl() {
        if (getApiService().getUser() != null) {
            return getApiService().getUser().getHeadimgurl();
        } else {
            return null;
        }
    }
}
