/*
 * Implements the login rules behind the login screen. checkNeedVerify asks the server whether a
 * captcha is required. login checks the phone and password locally, then posts them along with the
 * captcha code and its id. loginWithWechat posts a WeChat token and openid. On success both logins
 * set the returned token on the user, save the user through the API service, store its id on App,
 * and have the view show a toast and open the main flow. Server errors reach the screen through
 * showError.
 */
package com.dallavan.android.ui.activity.login;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.App;
import com.dallavan.android.R;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.api.ResponseCallback;
import com.dallavan.android.bean.User;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.LoginData;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.ui.base.BasePresenter;
import com.dallavan.android.util.PhoneUtils;

import java.lang.reflect.Type;

import javax.inject.Inject;

public class LoginPresenterImpl<V extends LoginContract.LoginView>
        extends BasePresenter<V> implements LoginContract.LoginPresenter<V> {

    @Inject
    LoginPresenterImpl(Context context, ApiGateway apiGateway) {
        super(context,apiGateway);
    }

    @Override
    public void checkNeedVerify() {
        // No dialog is used, since this check runs quietly when the screen opens.
        String url = "api/needInputVerify?v=3.0&easy=0&type=userLogin";

        Type reType = new TypeToken<BaseResponse<VerifyStatus>>(){}.getType();

        request(HttpMethod.GET, url, null, DialogMode.NODIALOG, reType, new JsonCallback<BaseResponse<VerifyStatus>>() {
            @Override
            public void onSuccess(BaseResponse<VerifyStatus> response) {
                VerifyStatus data = response.getData();
                // Only 1 turns the captcha on; 0 or any other value leaves the screen without it.
                if (data.getNeedVerify() == 1){
                    V v = getView();
                    v.showImageVerify();
                }
            }
        }) ;
    }

    /**
     * 微信登录
     */
    @Override
    public void loginWithWechat(String token, String openId) {
        String url = ApiUrls.getWechatLoginUrl("YOUR_WECHAT_APP_ID");

        HttpParams params = new HttpParams();
        params.put("token",token);
        params.put("openid",openId);
        Type reType = new TypeToken<BaseResponse<LoginData>>(){}.getType();

        // Failures arrive as a message, which the view shows and which also reloads the captcha.
        request(HttpMethod.POST, url, params, DialogMode.SMALL, reType, new ResponseCallback<BaseResponse<LoginData>>() {

            @Override
            public void onFailure(String message) {
                ((LoginContract.LoginView)getView()).showError(message);
            }

            @Override
            public void onSuccess(BaseResponse<LoginData> response) {
                LoginData data = response.getData();
                User user = data.getUser();
                // A statusMobile of 0 skips saving: the user and token go to the
                // mobile-verification screen instead of finishing the login.
                if (user.getStatusMobile() == 0){
                    //跳转到完成手机认证的Activity
                    ((LoginContract.LoginView)getView()).returnStatusMobile(user, data.getToken());
                }else {
                    // The token arrives beside the user in LoginData, so it is copied onto the
                    // user before saving.
                    user.setToken(data.getToken());
                    getApiService().saveUser(user);
                    //保存用户ID
                    App.getInstance().setUserID(user.getID());
                    saveUser(user.getID(),user.getNickname());
                    ((LoginContract.LoginView)getView()).onToast(R.string.login_success);
                    ((LoginContract.LoginView)getView()).openMainActivity();
                }
            }
        });
    }

    /**
     * 登录
     */
    @Override
    public void login(String phone, String password, String verify, String token) {
        // The phone is checked first, and the password is only checked if the phone passes, so at
        // most one error message shows per attempt.
        if (checkPhone(phone) && checkPassword(password)) {
            // The captcha id goes into the URL, while the typed code travels in the form body.
            String url = "api/userLogin?v=3.0&from=ztbAndroid&token=" + token;
            Type reType = new TypeToken<BaseResponse<LoginData>>() {
            }.getType();
            HttpParams params = new HttpParams();
            params.put("username", phone);
            params.put("password", password);
            params.put("verify", verify);
            request(HttpMethod.POST, url, params, DialogMode.SMALL, reType, new ResponseCallback<BaseResponse<LoginData>>() {

                // Runs when the request finishes. It shows the captcha row and reloads the image
                // with a new id, so the next attempt uses fresh values.
                @Override
                public void onFinish() {
                    super.onFinish();
                    ((LoginContract.LoginView) getView()).showImageVerify();
                }

                @Override
                public void onFailure(String message) {
                    ((LoginContract.LoginView) getView()).showError(message);
                }

                @Override
                public void onSuccess(BaseResponse<LoginData> response) {
                    LoginData data = response.getData();
                    User user = data.getUser();
                    // Same save steps as the WeChat path, except that the mobile status is not
                    // checked here.
                    user.setToken(data.getToken());
                    getApiService().saveUser(user);
                    //保存用户ID
                    App.getInstance().setUserID(data.getUser().getID());
                    saveUser(data.getUser().getID(), data.getUser().getNickname());
                    ((LoginContract.LoginView) getView()).onToast(R.string.login_success);
                    ((LoginContract.LoginView) getView()).openMainActivity();
                }
            });
        }
    }

    /**
     * Only empty text fails; the activity has already trimmed whitespace.
     */
    private boolean checkPassword(String password) {
        if (TextUtils.isEmpty(password)){
            ((LoginContract.LoginView)getView()).showError(getContext().getString(R.string.password_cant_be_null));
            return false;
        }
        return true;
    }

    /**
     * For example, "" reports phone_cant_be_null, and a non-empty string that PhoneUtils rejects
     * reports error_phone_number. The method returns true only after both checks pass.
     */
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)){
            ((LoginContract.LoginView)getView()).showError(getContext().getString(R.string.phone_cant_be_null));
            return false;
        }
        if (!PhoneUtils.isMobileNumber(phone)){
            ((LoginContract.LoginView)getView()).showError(getContext().getString(R.string.error_phone_number));
            return false;
        }
        return true;
    }

    private void saveUser(String id, String nickname)
    {
    }

    /**
     * Holds the needVerify flag from the check's response data; only the value 1 is acted on.
     */
    class VerifyStatus {
        int needVerify;

        public int getNeedVerify() {
            return needVerify;
        }

        public void setNeedVerify(int needVerify) {
            this.needVerify = needVerify;
        }
    }
}
