/*
 * Validates a real name and ID card number, posts them to the server as a new person record, then
 * stores them on the locally saved user and reports the returned peopleID to the view. A
 * validation error goes to the view's showError and no request is sent. Only the success path is
 * handled in this class.
 */
package com.dallavan.android.ui.activity.authentication;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.R;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.bean.User;
import com.dallavan.android.bean.data.AddPeopleData;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.ui.base.BasePresenter;

import javax.inject.Inject;

public class ImproveIdcardPresenter<V extends ImproveIdcardContract.ImproveIdcardView> extends BasePresenter<V> implements ImproveIdcardContract.Presenter<V> {

    @Inject
    ImproveIdcardPresenter(Context context, ApiGateway apiGateway) {
        super(context, apiGateway);
    }

    /**
     * Checks the name before the ID card, so when both are empty only the name message is shown;
     * only emptiness is checked, not format.
     */
    private boolean validateIdCardInfo(String name, String idCard) {
        if (TextUtils.isEmpty(name)) {
            getView().showError(getContext().getString(R.string.real_name_cant_be_null));
            return false;
        }
        if (TextUtils.isEmpty(idCard)) {
            getView().showError(getContext().getString(R.string.idcard_cant_be_null));
            return false;
        }
        return true;
    }

    @Override
    public void addPeople(final String name, final String idCard) {
        // Returns before any parameters are built, so invalid input never reaches the network.
        if (!validateIdCardInfo(name, idCard)) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("name", name);
        params.put("idCard", idCard);
        // relationShip is sent as a fixed 0, and the query string fixes noIdCard=0, for every
        // submission from this screen.
        params.put("relationShip", 0);
        request(HttpMethod.POST, "api/addPeople?v=3.0&noIdCard=0", params, DialogMode.SMALL, new TypeToken<BaseResponse<AddPeopleData>>() {
        }.getType(), new JsonCallback<BaseResponse<AddPeopleData>>() {
            @Override
            public void onSuccess(BaseResponse<AddPeopleData> response) {
                AddPeopleData addPeopleData = response.getData();
                // The stored user gets the submitted name and ID card, verified, plus the server's
                // peopleID. It is saved before the view is told, so the next screen reads the new
                // values.
                User user = getApiService().getUser();
                user.setName(name);
                user.setIdCard(idCard);
                user.setStatusSFZ(1);
                user.setPeopleID(addPeopleData.getPeopleID());
                //更新本地数据
                getApiService().saveUser(user);
                getView().improveIdCardInfoSuccess(addPeopleData.getPeopleID());
            }
        });
    }
}
