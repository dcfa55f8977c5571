/*
 * Presenter for adding and editing people. Each method builds request parameters and hands them to
 * BasePresenter's request or post with a small dialog mode and a Gson type token for the response.
 * Each onSuccess shows a Chinese toast and then calls the matching view callback. The update,
 * delete, relationship and id-card edits all post to the same updatePeople endpoint with the
 * person id in the query string and differ only in which fields they send.
 */
package com.dallavan.android.ui.activity.addpeople;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.bean.AddPeopleParams;
import com.dallavan.android.bean.data.AddPeopleData;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddPeoplePresenter<V extends AddPeopleContract.View> extends BasePresenter<V> implements AddPeopleContract.Presenter<V> {

    @Inject
    AddPeoplePresenter(Context context, ApiGateway apiGateway) {
        super(context, apiGateway);
    }

    @Override
    public void updatePeople(int id, String name, int relationship, String idCard) {
        HttpParams params = new HttpParams();
        params.put("relationship", relationship);
        params.put("idCard", idCard);
        params.put("name", name);
        // The id and v=3.0 travel in the URL, while the edited fields are sent as form parameters.
        request(HttpMethod.POST, "api/updatePeople?v=3.0&id=" + id, params, DialogMode.SMALL, new TypeToken<BaseResponse>() {
        }.getType(), new JsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getView().onToast("修改成功");
                getView().returnUpdatePeopleSuccess();
            }
        });
    }

    @Override
    public void deletePeople(int id) {
        HttpParams params = new HttpParams();
        // Deletion reuses the update endpoint with delete=1 as the only field.
        params.put("delete", 1);
        request(HttpMethod.POST, "api/updatePeople?v=3.0&id=" + id, params, DialogMode.SMALL, new TypeToken<BaseResponse>() {
        }.getType(), new JsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getView().onToast("删除家人成功");
                getView().returnUpdatePeopleSuccess();
            }
        });
    }

    @Override
    public void addPeople(String name, int relationship, String idCard) {
        HttpParams params = new HttpParams();
        params.put("name", name);
        params.put("idCard", idCard);
        // The key is spelled relationShip here, while the updatePeople calls send relationship.
        params.put("relationShip", relationship);
        // noIdCard is 1 when idCard is null or empty (for example ""), and 0 otherwise.
        request(HttpMethod.POST, "api/addPeople?v=3.0&noIdCard=" + (TextUtils.isEmpty(idCard) ? 1 : 0), params, DialogMode.SMALL, new TypeToken<BaseResponse<AddPeopleData>>() {
        }.getType(), new JsonCallback<BaseResponse<AddPeopleData>>() {
            @Override
            public void onSuccess(BaseResponse<AddPeopleData> response) {
                getView().onToast("添加家人成功");
                // The id from the response data is passed to improveIdCardInfoSuccess rather than
                // returnUpdatePeopleSuccess.
                getView().improveIdCardInfoSuccess(response.getData().getPeopleID());
            }
        });
    }

    @Override
    public void updateRelationship(int id, int relationship) {
        // Only the relationship field is sent, so the other fields are not part of this request.
        HttpParams params = new HttpParams();
        params.put("relationship", relationship);
        request(HttpMethod.POST, "api/updatePeople?v=3.0&id=" + id, params, DialogMode.SMALL, new TypeToken<BaseResponse>() {
        }.getType(), new JsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getView().onToast("修改成功");
                getView().returnUpdatePeopleSuccess();
            }
        });
    }

    @Override
    public void perfectInformation(String name, String phone, String idCard, int relationship, String serviceAddress) {
        // A single entry is wrapped in a list, so the body is a JSON array holding one object. The
        // relationship is turned into a string, so 2 becomes "2".
        List<AddPeopleParams> params = new ArrayList<>();
        params.add(new AddPeopleParams(name, phone, relationship + "", serviceAddress, idCard));
        Log.d("perfectInformation", "perfectInformation: " + new Gson().toJson(params));
        // post sends the JSON text as the request body, with no version query parameter.
        post("api/updateInvitePeople", new Gson().toJson(params), DialogMode.SMALL, new TypeToken<BaseResponse>() {
        }.getType(), new JsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getView().onToast("已完善信息");
                getView().perfectInformationSuccess();
            }
        });
    }

    @Override
    public void updateIdCard(int id, int relationship, String idCard) {
        HttpParams params = new HttpParams();
        // The relationship is sent together with the new idCard to the same update endpoint.
        params.put("relationship", relationship);
        params.put("idCard", idCard);
        request(HttpMethod.POST, "api/updatePeople?v=3.0&id=" + id, params, DialogMode.SMALL, new TypeToken<BaseResponse>() {
        }.getType(), new JsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getView().onToast("修改成功");
                getView().returnUpdatePeopleSuccess();
            }
        });
    }
}
