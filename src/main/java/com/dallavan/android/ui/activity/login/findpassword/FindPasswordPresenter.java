/*
 * Validates the phone number and SMS code entered on the find-password screen and makes the server
 * calls behind it. checkNeedImageCode asks whether an image code is required; if not, it calls
 * sendCode at once, otherwise it has the view open the image-code dialog, whose answer comes back
 * as a later sendCode call. A successful sendCode shows a toast and starts the view's resend
 * countdown. checkCodeAndLogin checks phone then code and hands the returned token to the view to
 * open the reset screen. Validation failures are reported through showError.
 */
package com.dallavan.android.ui.activity.login.findpassword;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.R;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.FindPasswordTokenData;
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

public class FindPasswordPresenter<V extends FindPasswordContract.View> extends BasePresenter<V> implements FindPasswordContract.Presenter<V> {

    @Inject
    FindPasswordPresenter(Context mContext, ApiGateway mDataManager) {
        super(mContext, mDataManager);
    }

    /**
     * Returns false silently when no view is attached. An empty code gets its own message, and a
     * code under 4 characters is rejected, so "123" fails and "1234" passes; no upper length or
     * digit check is made here.
     */
    private boolean isCodeValid(String code) {
        if (getView() == null)
            return false;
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

    /**
     * The empty check comes first, so PhoneUtils.isMobileNumber never sees an empty string.
     */
    private boolean isPhoneValid(String phone) {
        if (getView() == null)
            return false;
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

    @Override
    public void sendCode(String mobile, String verify, String token, final int type) {
        // Only the phone is validated; the verify string is sent as given.
        if (isPhoneValid(mobile)) {
            HttpParams params = new HttpParams();
            params.put("mobile", mobile, new boolean[0]);
            params.put("verify", verify, new boolean[0]);
            // The token goes in the query string, not among the form params.
            request(HttpMethod.POST,
                    "api/generateCode?v=3.0&token=" + token,
                    params, DialogMode.SMALL, new TypeToken<BaseResponse>() {
                    }.getType(), new ResponseCallback<BaseResponse>() {
                        @Override
                        public void onFailure(String error) {
                            // Type 0 comes from the checkNeedImageCode path with no dialog open,
                            // so the error is shown inline; other values, such as 1 from the
                            // dialog, go to the dialog.
                            if (type == 0)
                                getView().showError(error);
                            else
                                getView().showImgError(error);
                        }

                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            getView().onToast(R.string.send_code_success);
                            getView().showTimeCountDown();
                        }
                    });
        }
    }

    @Override
    public void checkNeedImageCode(final String phone) {
        // An invalid phone sends no request; the error has already been shown.
        if (isPhoneValid(phone))
            request(HttpMethod.GET, ApiUrls.getNeedInputVerifyUrl(0),
                    null, DialogMode.SMALL, new TypeToken<BaseResponse<NeedImageCodeData>>() {
                    }.getType(), new ResponseCallback<BaseResponse<NeedImageCodeData>>() {
                        @Override
                        public void onFailure(String error) {
                            getView().showError(error);
                        }

                        @Override
                        public void onSuccess(BaseResponse<NeedImageCodeData> baseResponse) {
                            // A need value of 0 sends the SMS at once with empty verify and token
                            // and type 0; any other value opens the image-code dialog.
                            if (baseResponse.getData().getNeed() == 0)
                                sendCode(phone, "", "", 0);
                            else
                                getView().returnNeedImageCode(phone);
                        }
                    });
    }

    @Override
    public void checkCodeAndLogin(final String phone, String code) {
        // The && short-circuits, so the code is not checked when the phone fails and only one
        // error message is shown.
        if (isPhoneValid(phone) && isCodeValid(code)) {
            HttpParams params = new HttpParams();
            params.put("mobile", phone, new boolean[0]);
            params.put("checkCode", code, new boolean[0]);
            request(HttpMethod.POST,
                    "api/mobileLogin?v=3.0&from=ztbAndroid&resetPassword=1",
                    params, DialogMode.SMALL,
                    new TypeToken<BaseResponse<FindPasswordTokenData>>() {
                    }.getType(),
                    new ResponseCallback<BaseResponse<FindPasswordTokenData>>() {
                        @Override
                        public void onFailure(String error) {
                            getView().showError(error);
                        }

                        @Override
                        public void onSuccess(BaseResponse<FindPasswordTokenData> baseResponse) {
                            FindPasswordTokenData data = baseResponse.getData();
                            // This token is what the reset screen receives.
                            getView().openResetPasswordActivity(data.getToken());
                        }
                    });
        }
    }
}
