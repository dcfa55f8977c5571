/*
 * Checks the entered number and code, makes the network calls behind the update-mobile screen and
 * reports the results to the view. checkNeedImageCode first asks the server whether an image code
 * is required. It then either sends the SMS code at once or has the view collect an image code,
 * which comes back in through sendCode. updateMobile posts the number and code with the token in a
 * header, and on success it saves the updated user before notifying the view. No request starts
 * unless validation passes, and validation shows its own errors.
 */
package com.dallavan.android.ui.activity.updatemobile;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.R;
import com.dallavan.android.bean.User;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.NeedImageCodeData;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.ResponseCallback;
import com.dallavan.android.data.network.okgo.model.HttpHeaders;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.ui.base.BasePresenter;
import com.dallavan.android.util.PhoneUtils;

import javax.inject.Inject;

public class UpdateMobilePresenter<V extends UpdateMobileContract.View> extends BasePresenter<V> implements UpdateMobileContract.Presenter<V> {
    @Inject
    UpdateMobilePresenter(Context context, ApiGateway apiGateway) {
        super(context, apiGateway);
    }

    /**
     * Returns false with no message when no view is attached; otherwise an empty number and a
     * number that PhoneUtils rejects each get their own error text.
     */
    private boolean isPhoneValid(String mobile) {
        if (getView() == null) {
            return false;
        }

        if (TextUtils.isEmpty(mobile)) {
            getView().showError(getContext().getString(R.string.phone_cant_be_null));
            return false;
        } else if (!PhoneUtils.isMobileNumber(mobile)) {
            getView().showError(getContext().getString(R.string.error_phone_number));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only a minimum length applies: "123" fails with the four-digit message, while "1234" and
     * "12345" both pass.
     */
    private boolean isCodeValid(String code) {
        if (getView() == null) {
            return false;
        }

        if (TextUtils.isEmpty(code)) {
            getView().showError(getContext().getString(R.string.code_cant_be_null));
            return false;
        } else if (code.length() < 4) {
            getView().showError(getContext().getString(R.string.please_edit_four_number_code));
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void updateMobile(final String mobile, String code, final User user, final String token) {
        // The && short-circuits, so an invalid number shows only the number error and the code is
        // not checked.
        if (isPhoneValid(mobile) && isCodeValid(code)) {
            HttpParams params = new HttpParams();
            params.put("mobile", mobile);
            params.put("checkCode", code);
            HttpHeaders httpHeaders = new HttpHeaders();
            // The token is sent in the X_REST_TOKEN header rather than as a parameter.
            httpHeaders.put("X_REST_TOKEN", token);
            requestWithHeaders(HttpMethod.POST, "api/updateMobile?v=3.0", params, httpHeaders, DialogMode.SMALL, new TypeToken<BaseResponse>() {
            }.getType(), new ResponseCallback<BaseResponse>() {
                @Override
                public void onFailure(String msg) {
                    getView().showError(msg);
                }

                @Override
                public void onSuccess(BaseResponse response) {
                    // The new number, its verified status and the token are written into the user
                    // before saving, so the stored user matches the server.
                    user.setMobile(mobile);
                    user.setStatusMobile(1);
                    user.setToken(token);
                    // The user is saved only after the server accepts the change, and then the
                    // view is told so it can post its success event.
                    getApiService().saveUser(user);
                    getView().returnUpdateMobileSuccess();
                }
            });

        }
    }

    @Override
    public void sendCode(final String mobile, String code, String key, final int type) {
        if (isPhoneValid(mobile)) {
            HttpParams params = new HttpParams();
            params.put("mobile", mobile);
            params.put("verify", code);

            // The key from the image dialog goes into the URL's token query parameter, and the
            // image code travels as the verify parameter.
            request(HttpMethod.POST, "api/generateCode?v=3.0&token=" + key, params, DialogMode.SMALL, new TypeToken<BaseResponse>() {
            }.getType(), new ResponseCallback<BaseResponse>() {

                @Override
                public void onFailure(String msg) {
                    // Type 0 sends failures to the screen's error line, and any other type sends
                    // them to the image dialog.
                    if (type == 0) {
                        getView().showError(msg);
                    } else {
                        getView().showImgError(msg);
                    }
                }

                @Override
                public void onSuccess(BaseResponse response) {
                    getView().onToast(R.string.send_code_success);
                    getView().showTimeCountDown();
                }
            });

        }

    }

    @Override
    public void checkNeedImageCode(final String mobile) {
        if (isPhoneValid(mobile)) {
            request(HttpMethod.GET, ApiUrls.getNeedInputVerifyUrl(0), null, DialogMode.SMALL, new TypeToken<BaseResponse<NeedImageCodeData>>() {
            }.getType(), new ResponseCallback<BaseResponse<NeedImageCodeData>>() {
                @Override
                public void onFailure(String msg) {
                    getView().showError(msg);
                }

                @Override
                public void onSuccess(BaseResponse<NeedImageCodeData> response) {
                    // A need value of 0 skips the dialog and sends the code at once with an empty
                    // code and key as type 0; any other value opens the dialog, whose answer later
                    // calls sendCode with type 1.
                    if (response.getData().getNeed() == 0) {
                        sendCode(mobile, "", "", 0);
                    } else {
                        getView().returnNeedImageCode(mobile);
                    }
                }
            });

        }
    }
}
