/*
 * Validates the phone number and code for the change-phone screen and makes the server calls
 * behind it. requestSendCode first asks whether an image code is needed. If not, it sends an SMS
 * or voice code right away; if so, it has the view collect one, and the view later calls
 * generateSmsCode or generateVoiceCode itself. submitNewPhone posts the number, code and token,
 * then stores the new number in the saved user. Validation errors are reported through the view's
 * showerror.
 */
package com.dallavan.android.ui.activity.setting.setnewphone;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.R;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.api.ResponseCallback;
import com.dallavan.android.bean.User;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.NeedImageCodeData;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.ui.base.BasePresenter;
import com.dallavan.android.util.PhoneUtils;

import javax.inject.Inject;

public class SetNewPhonePresenterImpl<V extends SetNewPhoneContract.SetNewPhoneView> extends BasePresenter<V> implements SetNewPhoneContract.SetNewPhonePresenter<V> {

    @Inject
    SetNewPhonePresenterImpl(Context context, ApiGateway apiService) {
        super(context, apiService);
    }

    @Override
    public void requestSendCode(String phone, String sendType) {
        // A failed check has already shown its error, so no request is made.
        if (checkPhone(phone)) {
            request(HttpMethod.GET, ApiUrls.getNeedInputVerifyUrl(0),
                    null, DialogMode.SMALL, new TypeToken<BaseResponse<NeedImageCodeData>>() {
                    }.getType(), new ResponseCallback<BaseResponse<NeedImageCodeData>>() {
                        @Override
                        public void onFailure(String message) {
                            getView().showerror(message);
                        }

                        @Override
                        public void onSuccess(BaseResponse<NeedImageCodeData> response) {
                            // A need of 0 means no image code is required: the code is sent at
                            // once with blank verify and token values and fromImageDialog 0, so
                            // failures appear as inline errors.
                            if (response.getData().getNeed() == 0) {
                                if ("voice".equals(sendType)) {
                                    generateVoiceCode(phone, "", "", 0);
                                } else {
                                    generateSmsCode(phone, "", "", 0);
                                }
                            } else {
                                // Otherwise the view must collect an image code and call back into
                                // generateSmsCode or generateVoiceCode with it.
                                getView().returnNeedImageCode(phone);
                            }
                        }
                    });
        }
    }

    /**
     * 修改手机号
     */
    @Override
    public void submitNewPhone(final String phone, String code, String smsToken) {
        // The && short-circuits, so the code is checked only once the phone passes and at most one
        // error is shown.
        if (checkPhone(phone) && checkCode(code)) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("mobile", phone);
            httpParams.put("checkCode", code);
            httpParams.put("smsToken", smsToken);

            request(HttpMethod.POST, "api/updateMobile?v=3.0",
                    httpParams, DialogMode.SMALL, new TypeToken<BaseResponse>() {
                    }.getType(), new JsonCallback<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse baseResponse) {

                            // The saved user is updated before the attached check, so the stored
                            // mobile changes even if the screen has gone.
                            User user = getApiService().getUser();
                            user.setMobile(phone);
                            getApiService().saveUser(user);

                            if (isViewAttached()) {
                                getView().onToast("手机修改成功");
                                getView().returnUpdateSuccess(phone);
                            }
                        }
                    });
        }

    }


    @Override
    public void generateSmsCode(final String phone, String verifyCode, String token, final int fromImageDialog) {
        // Posts mobile and verify in the body and appends token to the query string; on success it
        // toasts and starts the view's resend countdown.
        HttpParams httpParams = new HttpParams();
        httpParams.put("mobile", phone);
        httpParams.put("verify", verifyCode);

        request(HttpMethod.POST, "api/generateCode?v=3.0&token=" + token,
                httpParams, DialogMode.SMALL, new TypeToken<BaseResponse>() {
                }.getType(), new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onFailure(String message) {
                        // For example, sendImageCode passes 1, so a rejected image code is
                        // reported inside the dialog rather than on the screen.
                        if (fromImageDialog == 0) {
                            getView().showerror(message);
                        } else {
                            getView().showImgError(message);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        getView().onToast(R.string.send_code_success);
                        getView().showSendCodeTimeCountDown();
                    }
                });
    }

    @Override
    public void generateVoiceCode(String phone, String verifyCode, String token, int fromImageDialog) {
        // Unlike generateSmsCode, this re-checks the phone before sending.
        if (checkPhone(phone)) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("mobile", phone);
            httpParams.put("verify", verifyCode);

            request(HttpMethod.POST, "api/generateVoice?v=3.0&token=" + token,
                    httpParams, DialogMode.SMALL, new TypeToken<BaseResponse>() {
                    }.getType(), new ResponseCallback<BaseResponse>() {
                        @Override
                        public void onFailure(String message) {
                            if (fromImageDialog == 0) {
                                getView().showerror(message);
                            } else {
                                getView().showImgError(message);
                            }
                        }

                        @Override
                        public void onSuccess(BaseResponse response) {
                            // A voice code only produces a toast; no resend countdown is started.
                            getView().onToast("发送语音验证码成功");
                        }
                    });
        }
    }


    private boolean checkPhone(String phone) {
        // With no attached view it returns false silently, since there is nowhere to show an
        // error.
        if (getView() == null) {
            return false;
        }

        // isEmpty is true for both null and a zero-length string, so both get the empty-phone
        // error.
        if (TextUtils.isEmpty(phone)) {
            ((SetNewPhoneContract.SetNewPhoneView) getView()).showerror(getContext().getString(R.string.phone_cant_be_null));
            return false;
        }

        if (!PhoneUtils.isMobileNumber(phone)) {
            ((SetNewPhoneContract.SetNewPhoneView) getView()).showerror(getContext().getString(R.string.error_phone_number));
            return false;
        }
        return true;
    }

    private boolean checkCode(String code) {
        if (getView() == null) {
            return false;
        }

        // As with the phone, null and empty codes both get the empty-code error.
        if (TextUtils.isEmpty(code)) {
            ((SetNewPhoneContract.SetNewPhoneView) getView()).showerror(getContext().getString(R.string.code_cant_be_null));
            return false;
        }

        // For example, "123" is rejected while "1234" passes; longer codes are not capped here.
        if (code.length() < 4) {
            ((SetNewPhoneContract.SetNewPhoneView) getView()).showerror(getContext().getString(R.string.please_edit_four_number_code));
            return false;
        }

        return true;
    }
}
