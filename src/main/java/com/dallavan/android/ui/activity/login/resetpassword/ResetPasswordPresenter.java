/*
 * Checks the two new-password entries and, if they pass, posts newPassword to api/updatePassword.
 * The token is sent as the X_REST_TOKEN header rather than as a parameter. Failures from either
 * the local check or the server go to the view's showError; on success the view shows a toast and
 * then resetPasswordSuccess runs, so the toast is requested before navigation.
 */
package com.dallavan.android.ui.activity.login.resetpassword;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.R;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.ResponseCallback;
import com.dallavan.android.data.network.okgo.model.HttpHeaders;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.ui.activity.login.resetpassword.ResetPasswordContract.ResetPasswordPresenterContract;
import com.dallavan.android.ui.activity.login.resetpassword.ResetPasswordContract.ResetPasswordView;
import com.dallavan.android.ui.base.BasePresenter;

import javax.inject.Inject;

public class ResetPasswordPresenter<V extends ResetPasswordView> extends BasePresenter<V>
    implements ResetPasswordPresenterContract<V> {

  @Inject
  ResetPasswordPresenter(Context context, ApiGateway gateway) {
    super(context, gateway);
  }

  @Override
  public void resetPassword(String password, String passwordAgain, String token) {
    if (!checkPasswords(password, passwordAgain)) {
      return;
    }
    HttpParams params = new HttpParams();
    params.put("newPassword", password);
    HttpHeaders headers = new HttpHeaders();
    headers.put("X_REST_TOKEN", token);
    // requestWithHeaders is used instead of request because the token travels as a header.
    requestWithHeaders(HttpMethod.POST, "api/updatePassword?v=3.0", params, headers,
            DialogMode.SMALL, new TypeToken<BaseResponse>() {
            }.getType(), new ResponseCallback<BaseResponse>() {
              @Override
              public void onFailure(String errorMessage) {
                getView().showError(errorMessage);
              }

              @Override
              public void onSuccess(BaseResponse response) {
                getView().onToast(R.string.resetpassword_success);
                getView().resetPasswordSuccess();
              }
            });
  }

  /**
   * The empty check wins over the mismatch check: "" and "abc" shows password_cant_be_null, while
   * "abc" and "abd" shows two_password_not_equal. The comparison is exact and case-sensitive, and
   * no length rule applies.
   */
  private boolean checkPasswords(String password, String passwordAgain) {
    if (TextUtils.isEmpty(password) || TextUtils.isEmpty(passwordAgain)) {
      getView().showError(getContext().getString(R.string.password_cant_be_null));
      return false;
    } else if (!password.equals(passwordAgain)) {
      getView().showError(getContext().getString(R.string.two_password_not_equal));
      return false;
    }
    return true;
  }

}
