/*
 * Serves the course list from two endpoints, each taking a page number: a category view keyed by
 * id and an event list keyed by type. Each endpoint has a first-load method with a full-screen
 * dialog and a load-more method with none. All four send a GET, parse the JSON into the given type
 * and pass the list to one view callback. They then call loadMoreEnd when the list is null or
 * empty, and onLoadComplete otherwise. The category endpoint wraps its list in MoreCourseBeanData,
 * read through getEvents.
 */
package com.dallavan.android.health.activity.morecourse;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.MoreCourseBeanData;
import com.dallavan.android.bean.healthy.MoreCourseBean;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.ui.base.BasePresenter;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

public class MoreCoursePresenterImpl<V extends MoreCourseContract.MoreCourseView>
    extends BasePresenter<V>
    implements MoreCourseContract.MoreCoursePresenter<V> {

  @Inject public MoreCoursePresenterImpl(Context context,
      ApiGateway apiGateway) {
    super(context, apiGateway);
  }

  // 课程 分页接口
  @Override
  public void loadCateCourses(int cateId, int page) {
    String url = "api/walkman/cateView?v=2.0";
    HttpParams httpParams = new HttpParams();
    // Request params are the category id and the page; cateId 5 with page 1 asks for the first
    // page of category 5.
    httpParams.put("id", cateId);
    httpParams.put("page", page);
    // The data object wraps the list, so this endpoint is parsed as
    // BaseResponse<MoreCourseBeanData> rather than as a bare list.
    Type type = new TypeToken<BaseResponse<MoreCourseBeanData>>() {
    }.getType();

    request(HttpMethod.GET, url, httpParams,
        DialogMode.FULLSCREEN, type, new JsonCallback<BaseResponse<MoreCourseBeanData>>() {
          @Override public void onSuccess(BaseResponse<MoreCourseBeanData> response) {
            MoreCourseBeanData courseBeens = response.getData();
            // First-page results go to returnMoreCourse, which replaces the adapter data.
            getView().returnMoreCourse(courseBeens.getEvents());
            // An empty page means there are no more pages, so the footer shows its end state
            // instead of waiting for another load.
            if (courseBeens.getEvents() == null || courseBeens.getEvents().isEmpty()) {
              getView().loadMoreEnd();
            } else {
              getView().onLoadComplete();
            }
          }
        });
  }

  //加载更多 yizhuEventList 分页接口
  @Override public void loadMoreCourses(int page, int type) {
    String url = "api/yizhuEventList?v=2.0";
    HttpParams httpParams = new HttpParams();
    httpParams.put("type", type);
    httpParams.put("page", page);

    Type listType = new TypeToken<BaseResponse<List<MoreCourseBean>>>() {
    }.getType();

    request(HttpMethod.GET, url, httpParams,
        DialogMode.NODIALOG, listType, new JsonCallback<BaseResponse<List<MoreCourseBean>>>() {
          @Override public void onSuccess(BaseResponse<List<MoreCourseBean>> response) {
            List<MoreCourseBean> addlsit = response.getData();
            // Appended through returnCourseListMore; a null list makes the activity lower its page
            // counter.
            getView().returnCourseListMore(addlsit);
            if (addlsit == null || addlsit.isEmpty()) {
              getView().loadMoreEnd();
            } else {
              getView().onLoadComplete();
            }
          }
        });
  }

  @Override public void loadCourses(int page, int type) {
    String url = "api/yizhuEventList?v=2.0";
    HttpParams httpParams = new HttpParams();
    httpParams.put("type", type);
    httpParams.put("page", page);

    Type listType = new TypeToken<BaseResponse<List<MoreCourseBean>>>() {
    }.getType();

    // Same endpoint and params as loadMoreCourses; only the dialog mode and the callback differ,
    // and returnCourseList replaces the adapter data.
    request(HttpMethod.GET, url, httpParams, DialogMode.FULLSCREEN, listType,
        new JsonCallback<BaseResponse<List<MoreCourseBean>>>() {
          @Override public void onSuccess(BaseResponse<List<MoreCourseBean>> response) {
            List<MoreCourseBean> courses = response.getData();
            getView().returnCourseList(courses);
            if (courses == null || courses.isEmpty()) {
              getView().loadMoreEnd();
            } else {
              getView().onLoadComplete();
            }
          }
        });
  }

  @Override public void loadMoreCateCourses(int cateId, int page) {
    String url = "api/walkman/cateView?v=2.0";
    HttpParams httpParams = new HttpParams();
    httpParams.put("id", cateId);
    httpParams.put("page", page);
    Type type = new TypeToken<BaseResponse<MoreCourseBeanData>>() {
    }.getType();

    request(HttpMethod.GET, url, httpParams,
        DialogMode.NODIALOG, type, new JsonCallback<BaseResponse<MoreCourseBeanData>>() {
          @Override public void onSuccess(BaseResponse<MoreCourseBeanData> response) {
            MoreCourseBeanData addMoreCourses = response.getData();
            // Category pages after the first are appended through setMoreCourseLoadMoreView.
            getView().setMoreCourseLoadMoreView(addMoreCourses.getEvents());
            if (addMoreCourses.getEvents() == null ||
                addMoreCourses.getEvents().isEmpty()) {
              getView().loadMoreEnd();
            } else {
              getView().onLoadComplete();
            }
          }
        });
  }
}
