/*
 * Presenter for a teacher's page that makes two network calls through BasePresenter.request. The
 * follow request echoes the server message to the view twice. The page load splits one response
 * into five view callbacks and ends with afterInitTab. isLoggedOut only inspects the user held by
 * the API service and makes no request.
 */
package com.dallavan.android.health.activity.teacherpage;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.DoctorBeanData;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.ui.base.BasePresenter;

import javax.inject.Inject;

public class TeacherPagePresenterImpl<V extends TeacherPageContract.TeacherPageView> extends BasePresenter<V> implements TeacherPageContract.TeacherPagePresenter<V> {

    @Inject
    public TeacherPagePresenterImpl(Context context, ApiGateway dataManager) {
        super(context, dataManager);
    }

    /**
     * Reads getUser from the service returned by getApiService, and a null result counts as logged
     * out.
     */
    @Override
    public boolean isLoggedOut() {
        return getApiService().getUser() == null;
    }

    /**
     * Sends typeId as type, focus as focus and id as typeID, all as query values of a GET with
     * DialogMode.SMALL.
     */
    @Override
    public void followDoctor(String typeId, String focus, String id) {
        HttpParams params = new HttpParams();
        params.put("type", typeId);
        params.put("focus", focus);
        params.put("typeID", id);
        // Uses the raw BaseResponse type because only the message is read, not any data.
        request(HttpMethod.GET, "api/yizhuFocus?v=2.0", params, DialogMode.SMALL,
                new TypeToken<BaseResponse>() {
                }.getType(),
                new JsonCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        // A null or empty message becomes the empty string, so the view never gets
                        // null here. The same text goes to the toast and to returnFollow.
                        getView().onToast(TextUtils.isEmpty(data.getMessage()) ? "" : data.getMessage());
                        getView().returnFollow(TextUtils.isEmpty(data.getMessage()) ? "" : data.getMessage());
                    }
                });
    }

    @Override
    public void loadTeacherPage(String teacherId) {
        HttpParams params = new HttpParams();
        params.put("id", teacherId);
        request(HttpMethod.GET, "api/yizhuTeacherPage?v=2.0", params, DialogMode.FULLSCREEN,
                new TypeToken<BaseResponse<DoctorBeanData>>() {
                }.getType(),
                new JsonCallback<BaseResponse<DoctorBeanData>>() {
                    @Override
                    public void onSuccess(BaseResponse<DoctorBeanData> result) {
                        // Teacher, events, advice, groups and media go to the view in that order,
                        // all from this one data object.
                        DoctorBeanData data = result.getData();
                        getView().returnTeacherData(data.getTeacher());
                        getView().returnCourseData(data.getEvents());
                        getView().returnAdviceData(data.getYizhus());
                        getView().returnGroupData(data.getOrgs());
                        getView().returnMessageData(data.getMedias());
                        // Comes after the five data callbacks, so the view has every list before
                        // this call.
                        getView().afterInitTab();
                    }
                });
    }
}
