/*
 * Checks the entered name and ID number and, when both are present, posts the number to the server
 * for the given people ID. Validation failures and request failures both go to the view's
 * showError, and a successful response calls updatePeopleSuccess.
 */
package com.dallavan.android.ui.activity.updatepeople;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.R;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.ResponseCallback;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.ui.base.BasePresenter;

import javax.inject.Inject;

/**
 * mvp UpdatePeople Presenter
 */

public class UpdatePeoplePresenterImpl <V extends UpdatePeopleContract.UpdatePeopleView> extends BasePresenter<V> implements UpdatePeopleContract.UpdatePeoplePresenter<V> {

    @Inject
    UpdatePeoplePresenterImpl(Context context, ApiGateway apiGateway) {
        super(context, apiGateway);
    }

    /**
     * Checks run in order and stop at the first empty value, so a missing name is reported even
     * when the ID number is also missing.
     */
    private boolean validateInput(String name, String idCard) {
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
    public void saveIdCardDraft(String realName, String idCard) {

    }

    @Override
    public void updatePeople(String realName, String idCard, int peopleId) {
        if (validateInput(realName, idCard)) {
            HttpParams httpParams = new HttpParams();
            // Only the ID number goes in the body; the real name is validated but not sent.
            httpParams.put("idCard", idCard);
            // The people ID is appended to the query string; for example, id 42 gives
            // api/updatePeople?v=3.0&id=42.
            request(HttpMethod.POST, "api/updatePeople?v=3.0&id=" + peopleId, httpParams, DialogMode.SMALL,
                    new TypeToken<BaseResponse>() {}.getType(),
                    new ResponseCallback<BaseResponse>() {
                        @Override
                        public void onFailure(String errorMessage) {
                            getView().showError(errorMessage);
                        }

                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            getView().updatePeopleSuccess();
                        }
                    });
        }
    }
}
