/*
 * Sends the user's real name and ID card number to the server and mirrors the result locally.
 * submitIdCardInfo first validates both strings and reports the first empty one through the view;
 * only then is a POST built and handed to the inherited request helper. On success the stored User
 * gets the name, number, status and returned people id, is saved back, and the view is told; on
 * failure the server message goes straight to showError.
 */
package com.dallavan.android.ui.activity.updateidcard;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.R;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.ResponseCallback;
import com.dallavan.android.bean.User;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.PeopleIDData;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.ui.base.BasePresenter;

import java.lang.reflect.Type;

import javax.inject.Inject;

public class IdCardPresenterImpl<V extends IdCardContract.IdCardView> extends BasePresenter<V> implements IdCardContract.IdCardPresenter<V> {


    @Inject
    IdCardPresenterImpl(Context context, ApiGateway apiGateway) {
        super(context,apiGateway);
    }

    @Override
    public void submitIdCardInfo(String realName, String idCard) {
        if (validateInput(realName, idCard)) {
            //发请求
            HttpParams params = new HttpParams();
            params.put("name", realName, new boolean[0]);
            params.put("idCard", idCard, new boolean[0]);
            params.put("relationShip", "0", new boolean[0]);
            // The TypeToken keeps the generic BaseResponse<PeopleIDData> type at runtime so the
            // response can be parsed into it.
            Type type = new TypeToken<BaseResponse<PeopleIDData>>() {
            }.getType();
            request(HttpMethod.POST, "api/addPeople?v=3.0&noIdCard=0", params, DialogMode.SMALL, type, new ResponseCallback<BaseResponse<PeopleIDData>>() {
                @Override
                public void onFailure(String message) {
                    getView().showError(message);
                }

                @Override
                public void onSuccess(BaseResponse<PeopleIDData> response) {
                    PeopleIDData iDData = response.getData();
                    //本地保存字段值
                    User user = getApiService().getUser();
                    user.setName(realName);
                    user.setIdCard(idCard);
                    user.setStatusSFZ(1);
                    user.setPeopleID(iDData.getPeopleID());
                    getApiService().saveUser(user);
                    getView().improveIdCardInfoSuccess(iDData.getPeopleID());
                }
            });
        }

    }

    /**
     * Checks the name before the number: with both empty, only the real-name message is shown and
     * false is returned; whitespace-only strings count as non-empty under TextUtils.isEmpty.
     */
    private boolean validateInput(String realName, String idCard) {
        if (TextUtils.isEmpty(realName)) {
            getView().showError(getContext().getString(R.string.real_name_cant_be_null));
            return false;
        } else if (TextUtils.isEmpty(idCard)) {
            getView().showError(getContext().getString(R.string.idcard_cant_be_null));
            return false;
        }
        return true;
    }
}
