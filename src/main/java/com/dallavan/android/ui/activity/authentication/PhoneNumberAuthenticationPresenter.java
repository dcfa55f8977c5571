/*
 * Validates the phone number and SMS code, asks the server whether an image code is needed,
 * requests the SMS code, and saves a confirmed mobile on the stored user. checkNeedImageCode
 * either sends the code at once or asks the view to open the image-code dialog, whose result comes
 * back through sendCode with type 1. A successful send starts the view's countdown. A successful
 * updateMobile saves the user and lets the view pick the next screen through isIdCardNotVerified.
 */
package com.dallavan.android.ui.activity.authentication;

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

public class PhoneNumberAuthenticationPresenter<V extends PhoneNumberAuthenticationContract.PhoneNumberAuthenticationView> extends BasePresenter<V> implements PhoneNumberAuthenticationContract.Presenter<V> {

    @Inject
    PhoneNumberAuthenticationPresenter(Context context, ApiGateway apiGateway) {
        super(context, apiGateway);
    }

    /**
     * 验证验证码
     * validateCode
     *
     * @param code
     * @return
     */
    private boolean validateCode(String code) {
        // With no attached view there is nowhere to show a message, so the code is simply
        // rejected.
        if (getView() == null) {
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            getView().showError(getContext().getString(R.string.code_cant_be_null));
            return false;
        }
        // There is only a lower length bound: "123" is rejected, while "1234" and "123456" pass,
        // and the characters are not checked.
        if (code.length() < 4) {
            getView().showError(getContext().getString(R.string.please_edit_four_number_code));
            return false;
        }
        return true;
    }

    /**
     * 验证电话
     * validatePhone
     *
     * @param phone
     * @return
     */
    private boolean validatePhone(String phone) {
        if (getView() == null) {
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            getView().showError(getContext().getString(R.string.phone_cant_be_null));
            return false;
        }
        // Emptiness is checked first, so an empty field gets its own message before the format
        // check.
        if (!PhoneUtils.isMobileNumber(phone)) {
            getView().showError(getContext().getString(R.string.error_phone_number));
            return false;
        }
        return true;
    }

    /**
     * 发送验证码
     * sendCode
     *
     * @param phone
     * @param imgAuthMessage
     * @param imgToken
     */
    @Override
    public void sendCode(final String phone, String imgAuthMessage, String imgToken, final int type) {
        if (!validatePhone(phone)) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("mobile", phone);
        // When no image code was needed, both verify and the token are the empty strings passed by
        // checkNeedImageCode.
        params.put("verify", imgAuthMessage);
        request(HttpMethod.POST, "api/generateCode?v=3.0&token=" + imgToken, params, DialogMode.SMALL, new TypeToken<BaseResponse>() {
        }.getType(), new ResponseCallback<BaseResponse>() {
            @Override
            public void onFailure(String msg) {
                // type picks where failures appear: 0 (direct send) uses the inline error, and any
                // other value uses the image-code dialog so the user can retry there.
                if (type == 0)
                    getView().showError(msg);
                else
                    getView().showImgError(msg);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                // Shows the success toast, then starts the countdown, which also dismisses the
                // dialog.
                getView().onToast(R.string.send_code_success);
                getView().showTimeCountDown();
            }
        });
    }

    @Override
    public void checkNeedImageCode(final String phone) {
        if (!validatePhone(phone)) {
            return;
        }
        request(HttpMethod.GET, ApiUrls.getNeedInputVerifyUrl(0), null, DialogMode.SMALL, new TypeToken<BaseResponse<NeedImageCodeData>>() {
        }.getType(), new ResponseCallback<BaseResponse<NeedImageCodeData>>() {
            @Override
            public void onFailure(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onSuccess(BaseResponse<NeedImageCodeData> response) {
                // need 0 sends the code at once with type 0; any other value opens the image-code
                // dialog for this phone.
                if (response.getData().getNeed() == 0) {
                    sendCode(phone, "", "", 0);
                } else {
                    getView().returnNeedImageCode(phone);
                }
            }
        });
    }

    /**
     * 判断是否是未完善个人证件信息状态
     * isIdCardNotVerified
     *
     * @return
     */
    @Override
    public boolean isIdCardNotVerified() {
        // True when there is no stored user or its statusSFZ is 0. For example, statusSFZ 1, which
        // ImproveIdcardPresenter sets after a successful submission, gives false.
        return !(getApiService().getUser() != null && getApiService().getUser().getStatusSFZ() != 0);
    }

    @Override
    public void updateMobile(final String phone, String code) {
        // Short-circuit order: an invalid phone shows only the phone error, and the code is
        // checked only after the phone passes.
        if (!validatePhone(phone) || !validateCode(code)) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("mobile", phone);
        params.put("checkCode", code);
        request(HttpMethod.POST, "api/updateMobile?v=3.0", params, DialogMode.SMALL, new TypeToken<BaseResponse>() {
        }.getType(), new JsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // The stored user is saved with the new mobile, verified, before the view navigates
                // away.
                User user = getApiService().getUser();
                user.setMobile(phone);
                user.setStatusMobile(1);
                getApiService().saveUser(user);
                getView().returnUpdateMobileSuccess();
            }
        });
    }
}
