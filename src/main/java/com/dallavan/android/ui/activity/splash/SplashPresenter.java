/*
 * Backs the splash screen. loadLaunchAd sends a GET without a dialog and reports the result
 * through the view's returnSucceess. A failure or an error reports null, which the activity treats
 * as "no ad" and moves on to MainActivity. setUserId copies the stored user's ID into the App
 * singleton when a user exists.
 */
package com.dallavan.android.ui.activity.splash;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.App;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.bean.data.ALBeanData;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.ui.base.BasePresenter;

import java.lang.reflect.Type;

import javax.inject.Inject;

public class SplashPresenter<V extends SplashContract.TeacherView> extends BasePresenter<V> implements SplashContract.Presenter<V> {
    @Inject
    SplashPresenter(Context activity, ApiGateway apiGateway) {
        super(activity, apiGateway);
    }

    @Override
    public void loadLaunchAd() {
        String url = "api/getAndroidLaunch?v=3.0";
        // The anonymous TypeToken subclass keeps the full generic type BaseResponse<ALBeanData> at
        // runtime, so the JSON is parsed into it.
        Type type = new TypeToken<BaseResponse<ALBeanData>>() {
        }.getType();
        request(HttpMethod.GET, url, null, DialogMode.NODIALOG, type, new JsonCallback<BaseResponse<ALBeanData>>() {
            @Override
            public void onFailure(BaseResponse response) {
                super.onFailure(response);
                // Each of the three outcomes calls returnSucceess, so the splash screen moves on
                // whether or not the request succeeds.
                getView().returnSucceess(null);
            }

            @Override
            public void onSuccess(BaseResponse<ALBeanData> o) {
                ALBeanData data = o.getData();
                // Only the ad part of the response is passed on. A null ad sends the activity
                // straight to MainActivity.
                getView().returnSucceess(data.getAd());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().returnSucceess(null);
            }
        });
    }

    @Override
    public void setUserId() {
        // With no stored user, the App's user ID is left unchanged.
        if (getApiService().getUser() != null) {
            App.getInstance().setUserID(getApiService().getUser().getID());
        }
    }
}
