/*
 * Validates the two password entries and, when both pass, posts the new password through
 * BasePresenter.request to the update endpoint with a small dialog mode. On a successful response
 * it shows a toast and then tells the view, which closes the screen. Any failed rule is reported
 * through showError, and no request is sent.
 */
package com.dallavan.android.ui.activity.setting.updatepassword;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.R;
import com.dallavan.android.bean.User;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.ui.base.BasePresenter;

import java.lang.reflect.Type;

import javax.inject.Inject;

public class UpdatePasswordPresenter<V extends UpdatePasswordContract.View> extends BasePresenter<V>
    implements UpdatePasswordContract.Presenter<V> {


  @Inject
  UpdatePasswordPresenter(Context context, ApiGateway apiGateway) {
    super(context, apiGateway);
  }

  @Override public void resetPassword(String newPassword, String newPasswordAgain, User user) {
    if (validateInputs(newPassword, newPasswordAgain)) {
      HttpParams p = new HttpParams();
      p.put("newPassword", newPassword);
      // The anonymous TypeToken subclass captures BaseResponse as a runtime Type, which tells the
      // callback what to parse the reply into.
      Type type = new TypeToken<BaseResponse>() {}.getType();
      request(HttpMethod.POST, "api/updatePassword?v=3.0", p, DialogMode.SMALL, type,
          new JsonCallback<BaseResponse>() {
            @Override public void onSuccess(BaseResponse baseResponse) {
              getView().onToast(R.string.resetpassword_success);
              getView().resetPasswordSuccess();
            }
          });
    }
  }

  private boolean validateInputs(String newPassword, String newPasswordAgain) {
    // The emptiness check comes first, so "abc" against "" reports the empty message rather than a
    // mismatch; TextUtils.isEmpty also treats null as empty.
    if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(newPasswordAgain)) {
      getView().showError(getContext().getString(R.string.password_cant_be_null));
      return false;
    } else if (!newPassword.equals(newPasswordAgain)) {
      getView().showError(getContext().getString(R.string.two_password_not_equal));
      return false;
    }
    return true;
  }
}
