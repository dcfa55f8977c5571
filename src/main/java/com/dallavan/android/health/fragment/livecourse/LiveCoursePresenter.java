/*
 * Fetches pages of the course list from the yizhuEventList endpoint, sending type and page as
 * query parameters, and reports them to the attached view. loadCourses shows a full-screen dialog
 * and passes the returned data straight to returnCourseData, null or empty included, then marks
 * loading complete. loadMoreCourses shows no dialog and appends non-empty pages. An empty or
 * missing page turns load-more off and sends null to appendCourseData, so the view steps its page
 * count back.
 */
package com.dallavan.android.health.fragment.livecourse;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.healthy.CourseBean;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

public class LiveCoursePresenter<V extends LiveCourseContract.LiveCourseView> extends BasePresenter<V> implements LiveCourseContract.LiveCoursePresenterApi<V> {
    /**
     * Context and gateway are injected and passed to the base presenter, which supplies the
     * request and getView methods used below.
     */
    @Inject
    public LiveCoursePresenter(Context context, ApiGateway dataManager) {
        super(context, dataManager);
    }

    @Override
    public void loadCourses(int type, int page) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("page", page);
        request(HttpMethod.GET, "api/yizhuEventList?v=2.0", params, DialogMode.FULLSCREEN, new TypeToken<BaseResponse<List<CourseBean>>>() {
                }.getType(),
                new JsonCallback<BaseResponse<List<CourseBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<CourseBean>> listBaseResponse) {
                        List<CourseBean> beanList = listBaseResponse.getData();
                        // There is no null or size check: an empty list replaces the shown rows
                        // with none, and null makes the view lower its page count.
                        getView().returnCourseData(beanList);
                        getView().onLoadComplete();
                    }
                });
    }

    @Override
    public void loadMoreCourses(int type, int page) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("page", page);
        request(HttpMethod.GET, "api/yizhuEventList?v=2.0", params, DialogMode.NODIALOG, new TypeToken<BaseResponse<List<CourseBean>>>() {
                }.getType(),
                new JsonCallback<BaseResponse<List<CourseBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<CourseBean>> listBaseResponse) {
                        List<CourseBean> beanList = listBaseResponse.getData();
                        if (beanList != null && beanList.size() > 0) {
                            getView().appendCourseData(beanList);
                            getView().onLoadComplete();
                        } else {
                            // Load-more is switched off first, then the null append lowers page,
                            // e.g. an empty page 5 leaves page at 4 and stops further requests.
                            getView().disableLoadMore();
                            getView().appendCourseData(null);
                        }
                    }
                });
    }

}
