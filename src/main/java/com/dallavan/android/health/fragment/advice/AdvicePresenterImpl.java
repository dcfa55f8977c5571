/*
 * Loads one page of advice entries or courses from a single endpoint and reports to the attached
 * view. Type and page go out as query parameters. Type 2 makes the response parse as a list of
 * CourseBean; any other type parses as a list of AdviceBean. loadAdvices fills the view from
 * scratch, while loadMoreAdvices appends and turns paging off on an empty page. Both rely on
 * BasePresenter's request and on getView() returning the attached fragment.
 */
package com.dallavan.android.health.fragment.advice;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.healthy.AdviceBean;
import com.dallavan.android.bean.healthy.CourseBean;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

public class AdvicePresenterImpl<V extends AdviceContract.AdviceView> extends BasePresenter<V>
        implements AdviceContract.AdvicePresenter<V> {

    @Inject
    public AdvicePresenterImpl(Context context, ApiGateway dataManager) {
        super(context, dataManager);
    }

    @Override
    public void loadAdvices(int type, int page) {
        HttpParams httpParams = new HttpParams();
        // The list kind depends on the type sent here, so the response type chosen below has to
        // use the same test; for example, type 2 is parsed as courses.
        httpParams.put("type", type);
        httpParams.put("page", page);
        // Both methods and both branches use this one path, with the version fixed in the query
        // string.
        String url = "api/yizhuYizhuList?v=2.0";
        if (type != 2) {
            request(HttpMethod.GET, url, httpParams, DialogMode.FULLSCREEN,
                    new TypeToken<BaseResponse<List<AdviceBean>>>() {
                    }.getType(), new JsonCallback<BaseResponse<List<AdviceBean>>>() {
                        @Override
                        public void onSuccess(final BaseResponse<List<AdviceBean>> listBaseResponse) {
                            List<AdviceBean> list = listBaseResponse.getData();
                            // A null or empty page counts as no data: the view receives null,
                            // which makes it step its page counter back, and onLoadComplete is not
                            // called.
                            if (list != null && list.size() > 0) {
                                getView().setAdvices(list);
                                getView().onLoadComplete();
                            } else {
                                getView().setAdvices(null);
                            }
                        }
                    });
        } else {
            request(HttpMethod.GET, url, httpParams, DialogMode.FULLSCREEN,
                    new TypeToken<BaseResponse<List<CourseBean>>>() {
                    }.getType(), new JsonCallback<BaseResponse<List<CourseBean>>>() {
                        @Override
                        public void onSuccess(final BaseResponse<List<CourseBean>> listBaseResponse) {
                            List<CourseBean> list = listBaseResponse.getData();
                            // Mirrors the advice branch with the course callbacks: setCourses for
                            // data, setCourses(null) for an empty or null page.
                            if (list != null && list.size() > 0) {
                                getView().setCourses(list);
                                getView().onLoadComplete();
                            } else {
                                getView().setCourses(null);
                            }
                        }
                    });
        }

    }

    @Override
    public void loadMoreAdvices(int type, int page) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", type);
        httpParams.put("page", page);
        String url = "api/yizhuYizhuList?v=2.0";
        if (type != 2) {
            // NODIALOG here, against FULLSCREEN in loadAdvices, is the only difference in the
            // request itself; the page arrives already incremented by the fragment.
            request(HttpMethod.GET, url, httpParams, DialogMode.NODIALOG,
                    new TypeToken<BaseResponse<List<AdviceBean>>>() {
                    }.getType(), new JsonCallback<BaseResponse<List<AdviceBean>>>() {
                        @Override
                        public void onSuccess(final BaseResponse<List<AdviceBean>> listBaseResponse) {
                            List<AdviceBean> list = listBaseResponse.getData();
                            // A non-empty page is appended and the footer released through
                            // onLoadComplete. An empty or null page turns load-more off and leaves
                            // the page counter as it is, because the fragment's disableLoadMore
                            // does not touch page.
                            if (list != null && list.size() > 0) {
                                getView().appendAdvices(list);
                                getView().onLoadComplete();
                            } else {
                                getView().disableLoadMore();
                            }
                        }
                    });
        } else {
            request(HttpMethod.GET, url, httpParams, DialogMode.NODIALOG,
                    new TypeToken<BaseResponse<List<CourseBean>>>() {
                    }.getType(), new JsonCallback<BaseResponse<List<CourseBean>>>() {
                        @Override
                        public void onSuccess(final BaseResponse<List<CourseBean>> listBaseResponse) {
                            List<CourseBean> list = listBaseResponse.getData();
                            // Mirrors the advice branch: courses are appended, and an empty or
                            // null page turns load-more off.
                            if (list != null && list.size() > 0) {
                                getView().appendCourses(list);
                                getView().onLoadComplete();
                            } else {
                                getView().disableLoadMore();
                            }
                        }
                    });
        }

    }
}
