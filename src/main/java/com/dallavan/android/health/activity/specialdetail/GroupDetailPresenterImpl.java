/*
 * Loads one group's detail page with a single GET request and splits the decoded response across
 * the view's four callbacks. The request goes through BasePresenter.request, which is given the
 * method, path, parameters, a dialog mode, the target type and a callback.
 */
package com.dallavan.android.health.activity.specialdetail;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.GroupDetailData;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.ui.base.BasePresenter;

import javax.inject.Inject;

public class GroupDetailPresenterImpl<V extends GroupDetailContract.GroupDetailView> extends BasePresenter<V> implements GroupDetailContract.GroupDetailPresenter<V> {

    @Inject
    public GroupDetailPresenterImpl(Context context, ApiGateway dataManager) {
        super(context, dataManager);
    }

    /**
     * The group id travels as the query parameter named id, and the request uses
     * DialogMode.FULLSCREEN.
     */
    @Override
    public void loadGroupDetail(String groupId) {
        HttpParams params = new HttpParams();
        params.put("id", groupId);
        // The anonymous TypeToken subclass keeps GroupDetailData as the generic argument at
        // runtime, so Gson can build BaseResponse<GroupDetailData> instead of an untyped
        // structure.
        request(HttpMethod.GET, "api/yizhuOrgPage?v=2.0", params, DialogMode.FULLSCREEN,
                new TypeToken<BaseResponse<GroupDetailData>>() {
                }.getType(),
                new JsonCallback<BaseResponse<GroupDetailData>>() {
                    @Override
                    public void onSuccess(BaseResponse<GroupDetailData> groupDetailDataBaseResponse) {
                        // Group info, teachers, courses and news reach the view in that order, all
                        // taken from the same data object.
                        GroupDetailData data = groupDetailDataBaseResponse.getData();
                        getView().returnGroupInfo(data.getTtkOrg());
                        getView().returnTeacherInfo(data.getTtkTeachers());
                        getView().returnCourseInfo(data.getTtkEvents());
                        getView().returnNewsInfo(data.getOrgMedias());
                    }
                });
    }

}
