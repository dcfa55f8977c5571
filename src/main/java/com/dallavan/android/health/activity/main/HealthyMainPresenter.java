/*
 * Loads the home screen's data with one GET request and spreads the parsed HomeMainData over the
 * view's section callbacks. request, getView and getApiService come from BasePresenter. onSuccess
 * calls getView() with no null check.
 */
package com.dallavan.android.health.activity.main;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.HomeMainData;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.ui.base.BasePresenter;

import java.lang.reflect.Type;

import javax.inject.Inject;

/**
 * 首页数据源
 */

public class HealthyMainPresenter<V extends HealthyMainMvpView> extends BasePresenter<V>
    implements HealthyMainMvpPresenter<V> {

  @Inject
  public HealthyMainPresenter(Context context,
      ApiGateway apiGateway) {
    super(context, apiGateway);
  }

  @Override
  public boolean isDataEmpty() {
    // Reports empty when the API service holds no user; it does not look at any loaded home data.
    return getApiService().getUser() == null;
  }

  @Override
  public void loadHomeData() {
    String URL = "api/yizhuIndex?v=2.0";
    // The anonymous TypeToken subclass keeps the full generic type BaseResponse<HomeMainData>,
    // which erasure would otherwise drop, so Gson can build the nested data.
    Type type = new TypeToken<BaseResponse<HomeMainData>>() {
    }.getType();
    request(HttpMethod.GET, URL, null,
        DialogMode.FULLSCREEN, type,
        new JsonCallback<BaseResponse<HomeMainData>>() {
          @Override public void onSuccess(BaseResponse<HomeMainData> response) {
            HomeMainData homeMainBean = response.getData();

            // 获取到 以下数据
            getView().showBanner(homeMainBean.getBanners());
            // After the banner, the sections are handed over in a fixed order: teachers, events,
            // subjects, loves, then yizhus, each to its matching returnCommend method.
            getView().returnCommendTeacher(homeMainBean.getTeachers());
            getView().returnCommendNewest(homeMainBean.getEvents());
            getView().returnCommendSpecial(homeMainBean.getSubjects());
            getView().returnCommendLike(homeMainBean.getLoves());
            getView().returnCommendAdvice(homeMainBean.getYizhus());
          }
        });
  }
}
