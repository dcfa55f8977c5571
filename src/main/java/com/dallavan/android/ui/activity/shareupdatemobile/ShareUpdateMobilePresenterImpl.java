/*
 * Checks the entered phone number and code, calls the server and reports results back through the
 * attached view. checkNeedImageCode first asks whether an image code is needed. If not, it sends
 * the SMS code at once with type 0; if so, the view opens a dialog whose result returns as
 * sendVerificationCode with type 1. updateMobile posts the number and code and, on success, stores
 * the new number on the saved user. Each action sends nothing when validation fails and shows the
 * reason through showError.
 */
package com.dallavan.android.ui.activity.shareupdatemobile;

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
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.ui.base.BasePresenter;
import com.dallavan.android.util.PhoneUtils;

import javax.inject.Inject;

public class ShareUpdateMobilePresenterImpl<V extends ShareUpdateMobileContract.ShareUpdateMobileView> extends BasePresenter<V> implements ShareUpdateMobileContract.ShareUpdateMobilePresenter<V> {
    @Inject
    ShareUpdateMobilePresenterImpl(Context context, ApiGateway dataManager) {
        // BasePresenter keeps these and supplies request, getView, getContext and getApiService
        // used below.
        super(context, dataManager);
    }

    @Override
    public void sendVerificationCode(final String mobile, String imageCode, String uuid, final int type) {
        // A failed phone check ends the call here with no request, and the error is already shown.
        if (isPhoneValid(mobile)) {
            HttpParams params = new HttpParams();
            params.put("mobile", mobile);
            params.put("verify", imageCode);
            // The uuid from the dialog goes into the URL as the token parameter, and the image
            // code goes into the body as "verify"; a direct send passes empty strings for both.
            String apiName = "api/generateCode?v=3.0&token=" + uuid;
            request(HttpMethod.POST, apiName, params, DialogMode.SMALL, new TypeToken<BaseResponse>() {
            }.getType(), new ResponseCallback<BaseResponse>() {
                @Override
                public void onFailure(String msg) {
                    // type 为 0 时错误显示在页面上，否则显示在图片验证码弹窗中
                    if (type == 0) {
                        getView().showError(msg);
                    } else {
                        getView().showImgError(msg);
                    }
                }

                @Override
                public void onSuccess(BaseResponse response) {
                    getView().onToast(R.string.send_code_success);
                    // The countdown starts only after the server confirms the send.
                    getView().showTimeCountDown();
                }
            });
        }
    }

    /**
     * Returns false with no message when no view is attached. Otherwise an empty number is
     * reported before a wrongly formatted one.
     */
    private boolean isPhoneValid(String phone) {
        if (getView() == null) {
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            getView().showError(getContext().getString(R.string.phone_cant_be_null));
            return false;
        }
        if (!PhoneUtils.isMobileNumber(phone)) {
            getView().showError(getContext().getString(R.string.error_phone_number));
            return false;
        }
        return true;
    }

    /**
     * The code must be non-empty and at least 4 characters long. For example, "123" is rejected,
     * while "12345" passes because there is no upper limit.
     */
    private boolean isCodeValid(String code) {
        if (getView() == null) {
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            getView().showError(getContext().getString(R.string.code_cant_be_null));
            return false;
        }
        if (code.length() < 4) {
            getView().showError(getContext().getString(R.string.please_edit_four_number_code));
            return false;
        }
        return true;
    }

    @Override
    public void checkNeedImageCode(final String mobile) {
        if (isPhoneValid(mobile)) {
            String apiName = ApiUrls.getNeedInputVerifyUrl(0);
            request(HttpMethod.GET, apiName, null, DialogMode.SMALL, new TypeToken<BaseResponse<NeedImageCodeData>>() {
            }.getType(), new ResponseCallback<BaseResponse<NeedImageCodeData>>() {
                @Override
                public void onFailure(String msg) {
                    getView().showError(msg);
                }

                @Override
                public void onSuccess(BaseResponse<NeedImageCodeData> response) {
                    NeedImageCodeData data = response.getData();
                    // A need of 0 sends the code directly; any other value opens the image code
                    // dialog instead.
                    if (data.getNeed() == 0) {
                        // 不需要图片验证码，直接发送验证码
                        sendVerificationCode(mobile, "", "", 0);
                    } else {
                        getView().returnNeedImageCode(mobile);
                    }
                }
            });
        }
    }

    @Override
    public void updateMobile(final String mobile, String checkCode) {

        // Because of the short-circuit, the code is checked only when the number is valid, so at
        // most one error is shown.
        if (isPhoneValid(mobile) && isCodeValid(checkCode)) {
            HttpParams params = new HttpParams();
            params.put("mobile", mobile);
            params.put("checkCode", checkCode);
            String apiUrls = "api/updateMobile?v=3.0";
            request(HttpMethod.POST, apiUrls, params, DialogMode.SMALL, new TypeToken<BaseResponse>() {
            }.getType(), new ResponseCallback<BaseResponse>() {
                @Override
                public void onFailure(String msg) {
                    getView().showError(msg);
                }

                @Override
                public void onSuccess(BaseResponse response) {
                    // The new number and its verified status are written into the saved user
                    // before the screen closes, so later reads of the user see them.
                    User encryptUser = getApiService().getUser();
                    encryptUser.setMobile(mobile);
                    encryptUser.setStatusMobile(1);
                    getApiService().saveUser(encryptUser);
                    getView().returnUpdateMobileSuccess();
                }
            });
        }
    }
}
