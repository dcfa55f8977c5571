/*
 * Loads a course's details from the server and hands them to the view as the event, the lead
 * teacher and the organisation, and sends follow requests whose server message is shown as a toast
 * and passed back to the view. Both requests go through the inherited request helper, each with
 * its own path, parameters, loading-dialog mode and response type. Login state is read from
 * whether the API service currently has a user.
 */
package com.dallavan.android.health.activity.coursedetail;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.CourseDetailData;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.ui.base.BasePresenter;

import java.lang.reflect.Type;

import javax.inject.Inject;

public class CourseDetailPresenter<V extends CourseDetailContract.CourseDetailView> extends BasePresenter<V> implements CourseDetailContract.CoursePresenter<V> {
    @Inject
    public CourseDetailPresenter(Context context, ApiGateway apiGateway) {
        super(context, apiGateway);
    }

    @Override
    public void loadEvent(int eventId) {
        HttpParams params = new HttpParams();
        params.put("id", eventId);
        // The anonymous TypeToken subclass keeps the full generic type
        // BaseResponse<CourseDetailData>, which a plain class literal would lose to erasure, so
        // the callback receives a typed body.
        Type type = new TypeToken<BaseResponse<CourseDetailData>>() {
        }.getType();

        // Example: loadEvent(42) sends a GET to api/yizhuView?v=2.0 with id=42 and shows the
        // fullscreen dialog mode while waiting.
        request(HttpMethod.GET, "api/yizhuView?v=2.0", params, DialogMode.FULLSCREEN, type, new JsonCallback<BaseResponse<CourseDetailData>>() {
            @Override
            public void onSuccess(BaseResponse<CourseDetailData> courseDetailDataBaseResponse) {
                // getData() is used without a null check, so the three view calls below expect the
                // body to carry data; the view receives the event, teacher and organisation in
                // that order.
                CourseDetailData courseDetailData = courseDetailDataBaseResponse.getData();
                //返回课程详情
                getView().returnDetailCourse(courseDetailData.getEvent());
                //返回主讲老师坐评信息
                getView().returnTeacherInfo(courseDetailData.getTtkTeacher());
                //返回机构信息
                getView().returnOrgInfo(courseDetailData.getTtkOrg());
            }
        });
    }

    @Override
    public boolean isLoggedOut() {
        // True only when getUser() returns null.
        return getApiService().getUser() == null;
    }


    @Override
    public void followTeacher(String followType, String followFlag, String typeID) {
        HttpParams params = new HttpParams();
        params.put("type", followType);
        params.put("focus", followFlag);
        params.put("typeID", typeID);
        // The raw BaseResponse type is enough here because only the message field is read.
        Type type = new TypeToken<BaseResponse>() {
        }.getType();
        request(HttpMethod.GET, "api/yizhuFocus?v=2.0", params, DialogMode.SMALL, type, new JsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // A null or empty message becomes "", so both the toast and returnFollow receive a
                // non-null string.
                getView().onToast(!TextUtils.isEmpty(baseResponse.getMessage()) ? baseResponse.getMessage() : "");
                getView().returnFollow(!TextUtils.isEmpty(baseResponse.getMessage()) ? baseResponse.getMessage() : "");
            }
        });
    }
}
