/*
 * Handles the set-password screen's two actions. setPassword checks the text, then posts it with
 * the user's token as a header. On success it records the user ID on App, saves the user through
 * ApiGateway, shows a toast and tells the view. On failure it passes the server's message to
 * showError. skipSetPassword does the same storing and toast at once, without a request.
 */
package com.dallavan.android.ui.activity.login.setpassword;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.App;
import com.dallavan.android.R;
import com.dallavan.android.bean.User;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.ResponseCallback;
import com.dallavan.android.data.network.okgo.model.HttpHeaders;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.ui.base.BasePresenter;

import javax.inject.Inject;

public class SetPasswordPresenterImpl<V extends SetPasswordContract.SetPasswordView> extends BasePresenter<V> implements SetPasswordContract.SetPasswordPresenter<V> {


    @Inject
    SetPasswordPresenterImpl(Context context, ApiGateway apiService) {
        super(context, apiService);
    }

    private boolean checkPasswordNotEmpty(String password) {
        // TextUtils.isEmpty is true for both null and "", so a null password, or one blank after
        // the activity's trim, shows password_cant_be_null and stops here.
        if (TextUtils.isEmpty(password)) {
            getView().showError(getContext().getString(R.string.password_cant_be_null));
            return false;
        }
        return true;
    }


    @Override
    public void skipSetPassword(User user) {
        saveUserInfo(user.getID(), user.getNickname());
        App.getInstance().setUserID(user.getID());
        getApiService().saveUser(user);
        getView().onToast(R.string.login_success);
    }

    @Override
    public void setPassword(String newPassword, final User user) {
        if (checkPasswordNotEmpty(newPassword)) {
            // Without a user there is no token to send, so nothing is requested and the view gets
            // no message.
            if (user != null) {
                HttpHeaders headers = new HttpHeaders();
                // The token travels in the X_REST_TOKEN header, and newPassword is the only
                // request parameter.
                headers .put("X_REST_TOKEN", user.getToken());

                HttpParams params = new HttpParams();
                params.put("newPassword", newPassword);

                // The TypeToken tells requestWithHeaders to parse the reply as a plain
                // BaseResponse. DialogMode.SMALL is passed along with the request.
                requestWithHeaders(HttpMethod.POST, "api/updatePassword?v=3.0", params, headers, DialogMode.SMALL,
                        new TypeToken<BaseResponse>() {
                        }.getType(), new ResponseCallback<BaseResponse>() {
                            @Override
                            public void onFailure(String message) {
                                getView().showError(message);
                            }

                            @Override
                            public void onSuccess(BaseResponse response) {
                                // user is declared final so this callback can still read it when
                                // the reply arrives.
                                App.getInstance().setUserID(user.getID());
                                saveUserInfo(user.getID(), user.getNickname());
                                getApiService().saveUser(user);
                                getView().onToast(R.string.login_success);
                                getView().setPasswordSuccess();
                            }
                        });
            }

        }
    }

    private void saveUserInfo(String userID, String nickname) {
        // Intentionally does nothing.
    }



}
