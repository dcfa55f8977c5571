/*
 * Presenter behind the fingerprint and password dialog. It checks input locally, calls the server
 * through BasePresenter's request methods, stores flags in preferences and reports outcomes as
 * returnDialogResult(key, values) or a toast. isFingerprintAvailable must run before
 * handleFingerAction, since it creates the FingerprintIdentify object that handleFingerAction
 * uses. The reset path is chained by the view: checkImageCodeAndSend or sendVerifyCode gets an SMS
 * code, loginByMobileForReset exchanges it for a token returned under setNewPw, and resetPassword
 * sends the new password with that token.
 */
package com.dallavan.android.ui.activity.fingerprint;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;
import com.dallavan.android.R;
import com.dallavan.android.bean.User;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.LoginData;
import com.dallavan.android.bean.data.NeedImageCodeData;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.api.ResponseCallback;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.data.network.okgo.model.HttpHeaders;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.ui.base.BasePresenter;
import com.dallavan.android.util.PrefsUtils;
import com.dallavan.android.util.AppContextUtils;
import com.dallavan.android.util.PhoneUtils;

import java.util.List;

import javax.inject.Inject;

public class FingerprintPresenterImpl<V extends FingerprintContract.FingerprintView> extends BasePresenter<V> implements FingerprintContract.FingerprintPresenter<V>{
    /**
     * Set only in isFingerprintAvailable and replaced on each call there. It is null until that
     * first call.
     */
    private FingerprintIdentify fingerprintIdentify;

    @Inject
    public FingerprintPresenterImpl(Context context, ApiGateway apiService) {
        super(context, apiService);
    }

    /**
     * Returns false with no toast when no view is attached. Otherwise it toasts for an empty code
     * or one shorter than 4 characters. Length is the only check, so "abcd" and "12345" both pass.
     */
    private boolean isCodeValid(String mCode) {

        if (getView() == null) {
            return false;
        } else if (TextUtils.isEmpty(mCode)) {
            getView().onToast(getContext().getString(R.string.code_cant_be_null));
            return false;
        } else if (mCode.length() < 4) {
            getView().onToast(getContext().getString(R.string.please_edit_four_number_code));
            return false;
        }

        return true;
    }
    /**
     * Rejects only null or empty input. It calls getView() without checking it, so it needs an
     * attached view.
     */
    private boolean isPasswordValid(String user) {
        if (TextUtils.isEmpty(user)) {
            getView().onToast(getContext().getString(R.string.password_cant_be_null));
            return false;
        }

        return true;
    }


    /**
     * Emptiness is checked before equality, so an empty pair gets the can't-be-null toast rather
     * than not-equal. The comparison is exact and case-sensitive.
     */
    private boolean isPasswordsMatch(String pwd, String confirm) {
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(confirm)) {
            getView().onToast(getContext().getString(R.string.password_cant_be_null));
            return false;
        } else if (!pwd.equals(confirm)) {
            getView().onToast(getContext().getString(R.string.two_password_not_equal));
            return false;
        }

        return true;
    }

    /**
     * Like isCodeValid, a detached view gives false silently. The number format itself is judged
     * by PhoneUtils.isMobileNumber.
     */
    private boolean isPhoneValid(String phone) {
        if (getView() == null) {
            return false;
        } else if (TextUtils.isEmpty(phone)) {
            getView().onToast(getContext().getString(R.string.phone_cant_be_null));
            return false;
        } else if (!PhoneUtils.isMobileNumber(phone)) {
            getView().onToast(getContext().getString(R.string.error_phone_number));
            return false;
        }

        return true;
    }

    @Override
    public void handleFingerAction(String action) {
        // Null or empty actions return at once. Any action other than the two cases falls through
        // the switch and does nothing.
        if(action==null||action.equals("")){
            return;
        }
        switch (action){
            case "stopVerifyFingerPrint":
                fingerprintIdentify.cancelIdentify();
                break;
            case "verifyFingerPrint":
                if (action.equals("verifyFingerPrint")){
                    // 开始指纹认证
                    fingerprintIdentify.startIdentify(3, new BaseFingerprint.IdentifyListener(){
                        @Override
                        public void onSucceed() {
                            // Stores tomorrow's date: 86,400,000 ms is 24 hours, added to now
                            // before formatting.
                            PrefsUtils.putPreference(getContext(),"nextDay", AppContextUtils.formatMillisToDate(System.currentTimeMillis() + 86400000L));
                            getView().returnDialogResult("verifyFingerPrint",new String[]{"verifyFingerPrintYes"});
                        }

                        @Override
                        public void onFailed(boolean isDeviceLocked) {
                            // isDeviceLocked is ignored, so every failure maps to
                            // verifyFingerPrintFail.
                            getView().returnDialogResult("verifyFingerPrint",new String[]{"verifyFingerPrintFail"});
                        }

                        @Override
                        public void onStartFailedByDeviceLocked() {
                            // The lock case toasts, cancels identifying, then also passes the same
                            // message to the view as the second value.
                            getView().onToast("请稍后使用指纹解锁");
                            fingerprintIdentify.cancelIdentify();
                            getView().returnDialogResult("verifyFingerPrint",new String[]{"fingerPrintLocked","请稍后使用指纹解锁"});
                        }

                        @Override
                        public void onNotMatch(int failCount) {
                            getView().returnDialogResult("verifyFingerPrint",new String[]{"verifyFingerPrintNo","验证失败"+(3-failCount)+"次"});
                        }
                    });
                }
                break;
        }
    }

    @Override
    public boolean isPasswordNotReset() {
        // Reads the cached user from ApiGateway. After loginByMobileForReset saves a user with
        // resetPassword cleared, this returns true.
        User user = getApiService().getUser();
        return !user.isResetPassword();
    }

    @Override
    public void validatePassword(String password, final boolean allowFingerP) {
        if(isPasswordValid(password)){
            HttpParams params = new HttpParams();
            params.put("password",password);
            // On failure the server message comes back under confirmPassword. On success the value
            // is 密码正确, so the view tells the two apart only by that value.
            request(HttpMethod.POST, "api/validatePassword?v=3.0", params, DialogMode.SMALL, new TypeToken<BaseResponse<List<String>>>() {}.getType(), new JsonCallback<BaseResponse<List<String>>>() {
                @Override
                public void onFailure(BaseResponse response) {
                    getView().returnDialogResult("confirmPassword",new String[]{response.getMessage()});
                }

                @Override
                public void onSuccess(BaseResponse<List<String>> response) {
                    if(allowFingerP){
                        PrefsUtils.putPreference(getContext(),"allowUseFingerPrint",true);
                    }else{
                        PrefsUtils.putPreference(getContext(),"allowUseFingerPrint",false);
                    }
                    // A correct password sets the same next-day date as a fingerprint match.
                    PrefsUtils.putPreference(getContext(),"nextDay",AppContextUtils.formatMillisToDate(System.currentTimeMillis() + 86400000L));
                    getView().returnDialogResult("confirmPassword",new String[]{"密码正确"});
                }
            });
        }
    }

    @Override
    public boolean isFingerprintAvailable() {
        // Rebuilds the identifier on every call, and exceptions it reports are dropped. Returns
        // true only when the hardware is there, a fingerprint is enrolled and identifying is enabled.
        fingerprintIdentify = new FingerprintIdentify(getContext(), new BaseFingerprint.ExceptionListener(){

            @Override
            public void onCatchException(Throwable exception) {
            }
        });
        if (fingerprintIdentify.isHardwareEnable()) {
            if (fingerprintIdentify.isRegisteredFingerprint()) {
                if (fingerprintIdentify.isFingerprintEnable()) {
                    return true;
                }
            }
        }
        return false;

    }

    @Override
    public void sendVerifyCode(String phone, String imagecode, String token, final int type) {
        // imagecode and token may be empty, as when checkImageCodeAndSend finds no picture code is
        // needed.
        if(isPhoneValid(phone)){
            HttpParams params = new HttpParams();
            params.put("mobile",phone);
            params.put("verify",imagecode);
            // The token travels in the query string. Errors are toasted for every type.
            request(HttpMethod.POST, "api/generateCode?v=3.0&token=" + token, params, DialogMode.SMALL, new TypeToken<BaseResponse>() {}.getType(), new ResponseCallback<BaseResponse>() {
                @Override
                public void onFailure(String cancelledMsg) {
                    getView().onToast(cancelledMsg);

                }

                @Override
                public void onSuccess(BaseResponse response) {
                    getView().onToast(R.string.send_code_success);
                    // countdown carries null values, so the view must not read them for this key.
                    getView().returnDialogResult("countdown",null);
                }
            });
        }
    }

    @Override
    public void checkImageCodeAndSend(final String account) {
        if(isPhoneValid(account)){
            // Errors from this check are shown to the view as a toast.
            request(HttpMethod.GET, ApiUrls.getNeedInputVerifyUrl(0), null, DialogMode.SMALL, new TypeToken<BaseResponse<NeedImageCodeData>>() {
            }.getType(), new ResponseCallback<BaseResponse<NeedImageCodeData>>() {

                @Override
                public void onSuccess(BaseResponse<NeedImageCodeData> response) {

                    // A need of 0 means no picture code is required, so the SMS is sent at once
                    // with an empty verify value and token. Any other value returns needImgVerify
                    // with the account, and the view then continues through sendVerifyCode.
                    if (response.getData().getNeed() == 0) {
                        FingerprintPresenterImpl.this.sendVerifyCode(account, "", "", 0);
                    }else{
                        getView().returnDialogResult("needImgVerify", new String[]{account});
                    }
                }

                @Override
                public void onFailure(String cancelledMsg) {
                    getView().onToast(cancelledMsg);
                }
            });
        }
    }

    @Override
    public void resetPassword(String pwd, String confirm, String token, final boolean allowFingerP) {
            // Only the match check runs. The token from setNewPw goes in the X_REST_TOKEN header,
            // not the query string as in sendVerifyCode.
            if(isPasswordsMatch(pwd,confirm)){
                HttpParams params = new HttpParams();
                params.put("newPassword",pwd);

                HttpHeaders headers = new HttpHeaders();
                headers.put("X_REST_TOKEN", token);
                requestWithHeaders(HttpMethod.POST, "api/updatePassword?v=3.0", params, headers,DialogMode.SMALL, new TypeToken<BaseResponse>() {}.getType(),new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onFailure(String cancelledMsg) {
                        getView().onToast(cancelledMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Stores the fingerprint choice and returns resetPw. nextDay is not
                        // updated on this path.
                        getView().onToast(R.string.resetpassword_success);
                        if(allowFingerP){
                            PrefsUtils.putPreference(getContext(),"allowUseFingerPrint",true);
                        }else{
                            PrefsUtils.putPreference(getContext(),"allowUseFingerPrint",false);
                        }
                        getView().returnDialogResult("resetPw",new String[]{"密码重置成功"});

                    }
                });
            }
    }

    @Override
    public void loginByMobileForReset(String mobile, String checkcode) {
        // && stops at the first failed check, so at most one toast is shown.
        if(isPhoneValid(mobile)&&isCodeValid(checkcode)){
            HttpParams params = new HttpParams();
            params.put("mobile",mobile);
            params.put("checkCode",checkcode);

            request(HttpMethod.POST, "api/mobileLogin?v=3.0&from=ztbAndroid&resetPassword=1", params, DialogMode.SMALL, new TypeToken<BaseResponse<LoginData>>() {}.getType(), new ResponseCallback<BaseResponse<LoginData>>() {
                @Override
                public void onFailure(String cancelledMsg) {

                    getView().onToast(cancelledMsg);
                }

                @Override
                public void onSuccess(BaseResponse<LoginData> response) {

                    // The user is saved with resetPassword cleared and the new token, which
                    // isPasswordNotReset then reads. The token also goes to the view under
                    // setNewPw for the later resetPassword call.
                    LoginData data = response.getData();
                    User user = data.getUser();
                    user.setResetPassword(false);
                    user.setToken(data.getToken());
                    getApiService().saveUser(user);
                    getView().returnDialogResult("setNewPw",new String[]{data.getToken()});
                    user.isResetPassword();
                }

            });
        }
    }
}
