/*
 * Runs the network side of the SMS-code screen. It can ask whether an image code is needed,
 * request an SMS code, log in with a code, or exchange a code for an SMS token. Input checks run
 * first and report through showerror. Each request goes through the inherited request helper with
 * a small dialog, a response type token and a callback that answers the attached view. sendCode
 * either chains into generateCode or asks the view for an image code, and the dialog later calls
 * generateCode with the typed code.
 */
package com.dallavan.android.ui.activity.setting.valiatecode;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.R;
import com.dallavan.android.bean.User;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.LoginData;
import com.dallavan.android.bean.data.NeedImageCodeData;
import com.dallavan.android.bean.data.SmsTokenData;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.api.ResponseCallback;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.ui.base.BasePresenter;
import com.dallavan.android.util.PhoneUtils;

import javax.inject.Inject;

public class ValiateCodePresenter<V extends ValiateCodeContract.View> extends BasePresenter<V> implements ValiateCodeContract.Presenter<V> {

    @Inject
    ValiateCodePresenter(Context context, ApiGateway dataManager) {
        super(context, dataManager);
    }

    /**
     * Rejects an empty code or one shorter than 4 characters; no upper limit is checked. For
     * example, "123" fails and "123456" passes. With no view attached, it returns false and shows
     * nothing.
     */
    private boolean validateCodeInput(String code) {
        boolean valid = true;
        if (getView() == null) return false;

        if (TextUtils.isEmpty(code)) {
            getView().showerror(getContext().getString(R.string.code_cant_be_null));
            valid = false;
        } else {
            if (code.length() < 4) {
                getView().showerror(getContext().getString(R.string.please_edit_four_number_code));
                valid = false;
            }
        }
        return valid;
    }

    /**
     * Rejects an empty number, or one that PhoneUtils.isMobileNumber does not accept. Like the
     * code check, it returns false silently when no view is attached.
     */
    private boolean validatePhone(String phoneNumber) {
        boolean valid = true;
        if (getView() == null) return false;

        if (TextUtils.isEmpty(phoneNumber)) {
            getView().showerror(getContext().getString(R.string.phone_cant_be_null));
            valid = false;
        } else {
            if (!PhoneUtils.isMobileNumber(phoneNumber)) {
                getView().showerror(getContext().getString(R.string.error_phone_number));
                valid = false;
            }
        }
        return valid;
    }

    @Override
    public void generateCode(String mobile, String verify, String token, int type) {
        // "mobile" is the account number. "verify" carries the typed image code, and token goes
        // into the token query parameter. Both are "" for a plain send.
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("verify", verify);
        // The token is appended to the query string exactly as given, so a plain send ends the URL
        // with "token=".
        request(HttpMethod.POST,
                "api/generateCode?v=3.0&token=" + token,
                params,
                DialogMode.SMALL,
                new TypeToken<BaseResponse<NeedImageCodeData>>() {
                }.getType(),
                new ResponseCallback<BaseResponse<NeedImageCodeData>>() {
                    @Override
                    public void onFailure(String msg) {
                        // type 0 comes from the direct path in sendCode, where the error shows on
                        // the screen. Other values come from the image dialog, where the error
                        // shows inside the dialog.
                        if (type == 0) {
                            getView().showerror(msg);
                        } else {
                            getView().showImgError(msg);
                        }

                    }

                    @Override
                    public void onSuccess(BaseResponse<NeedImageCodeData> response) {
                        // The countdown started here also dismisses the image dialog, if one is
                        // open.
                        getView().onToast(R.string.send_code_success);
                        getView().showSendCodeTimeCountDown();
                    }
                }
        );
    }


    @Override
    public void sendCode(String phone) {
        // The GET sends no body parameters; the response only tells whether an image code must be
        // entered first.
        request(HttpMethod.GET,
                ApiUrls.getNeedInputVerifyUrl(0),
                null,
                DialogMode.SMALL,
                new TypeToken<BaseResponse<NeedImageCodeData>>() {
                }.getType(),
                new ResponseCallback<BaseResponse<NeedImageCodeData>>() {
                    @Override
                    public void onFailure(String msg) {
                        getView().showerror(msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<NeedImageCodeData> response) {
                        // need 0 sends the SMS code directly, with empty image code and token and
                        // type 0. Any other value opens the image dialog instead.
                        if (response.getData().getNeed() == 0) {
                            // 不需要验证码
                            generateCode(phone,"", "", 0);
                        } else {
                            // 需要验证码
                            getView().returnNeedImageCode(phone);
                        }
                    }
                }
        );
    }

    @Override
    public void login(String phone, String smsToken) {
        // && short-circuits, so the code is checked only when the number is valid. At most one
        // error message is shown.
        if (validatePhone(phone) && validateCodeInput(smsToken)) {
            HttpParams params = new HttpParams();
            params.put("mobile", phone);
            params.put("checkCode", smsToken);
            request(HttpMethod.POST,
                    "api/mobileLogin?v=3.0&from=ztbAndroid&resetPassword=1",
                    params,
                    DialogMode.SMALL,
                    new TypeToken<BaseResponse<LoginData>>() {
                    }.getType(),
                    new ResponseCallback<BaseResponse<LoginData>>() {
                        @Override
                        public void onFailure(String msg) {
                            getView().showerror(msg);
                        }

                        @Override
                        public void onSuccess(BaseResponse<LoginData> response) {
                            LoginData loginData = response.getData();
                            User user = loginData.getUser();
                            // Only a user flagged for password reset moves on. The stored copy
                            // gets the login token and the flag cleared before the reset screen
                            // opens; otherwise success changes nothing on screen.
                            if (user.isResetPassword()) {
                                user.setToken(loginData.getToken());
                                user.setResetPassword(false);
                                getApiService().saveUser(user);
                                getView().openUpdatePasswordActivity(user);
                            }

                        }
                    }
            );
        }

    }

    @Override
    public void validateCode(String mobile, String code) {
        // Same two checks as login, so a blank or short code never reaches the server.
        if (validatePhone(mobile) && validateCodeInput(code)) {
            HttpParams params = new HttpParams();
            params.put("mobile", mobile);
            params.put("checkCode", code);
            request(HttpMethod.POST,
                    "api/validateCode?v=3.0",
                    params,
                    DialogMode.SMALL,
                    new TypeToken<BaseResponse<SmsTokenData>>() {
                    }.getType(),
                    new JsonCallback<BaseResponse<SmsTokenData>>() {
                        @Override
                        public void onSuccess(BaseResponse<SmsTokenData> response) {
                            // The view passes this SMS token on to the new-phone screen.
                            SmsTokenData smsTokenData = response.getData();
                            getView().returnValiateSuccess(smsTokenData.getSmsToken());

                        }
                    });
        }
    }


}
