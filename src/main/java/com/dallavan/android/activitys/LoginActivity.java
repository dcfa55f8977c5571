/*
 * Phone login screen with an optional WeChat route. The user types a masked phone number and asks
 * for a text or voice code; either request starts one shared 60-second countdown that locks both
 * buttons. Once a full four-digit code is typed, login starts by itself. The WeChat route runs the
 * Umeng OAuth flow, fetches the user's profile with the returned token and sends it to the server.
 * A successful login saves the user, sets the app-wide user, posts an event and opens the main
 * screen.
 */
package com.dallavan.android.activitys;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dallavan.android.App_;
import com.dallavan.android.R;
import com.dallavan.android.util.MaskWatcher;
import com.dallavan.android.activitys.base.BaseActivity;
import com.dallavan.android.api.ApiClient;
import com.dallavan.android.api.ApiService;
import com.dallavan.android.beans.User;
import com.dallavan.android.events.EventMessage;
import com.dallavan.android.util.Validator;

import java.util.Map;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Touch;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.util.LinkedMultiValueMap;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@EActivity(R.layout.activity_login)
public class LoginActivity extends BaseActivity {
    /**
     * Masks for MaskWatcher. The spaces they insert are stripped before a number is sent, so a
     * full 13-character phone entry becomes its 11 digits.
     */
    private static final String MOBILE_MASK = "999 9999 9999";
    private static final String CODE_MASK = "9999";

    @ViewById(R.id.toolbar_text) Toolbar toolbar;
    @ViewById(R.id.loginMobileScrollView) ScrollView scrollView;
    @ViewById(R.id.loginMobileCallMeBtn) Button callMeButton;
    @ViewById(R.id.loginMobileNumberEt) EditText mobileEdit;
    @ViewById(R.id.loginVerificationCodeEt) EditText codeEdit;
    @ViewById(R.id.loginVerificationCodeSendBtn) Button sendCodeButton;
    @ViewById(R.id.loginWechatLayout) LinearLayout wechatLayout;

    @RestService ApiService apiService;
    @RestService ApiClient wechatHelper;

    private UMShareAPI shareApi = null;
    /**
     * 60 means no countdown is running; onMobileTextChanged enables the buttons only at this
     * value.
     */
    private int countdown = 60;
    private int tickInterval = 1000;
    private Handler handler = new Handler();

    /**
     * Each run takes one off countdown and reposts itself after tickInterval. The click posts it
     * at once, so the labels read 59 right away. About 59 seconds later countdown hits 0, is reset
     * to 60, and both buttons get their normal labels and are enabled again. An exception is
     * swallowed and ends the countdown where it stands.
     */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            try {
                countdown--;
                if (countdown == 0) {
                    countdown = 60;
                    sendCodeButton.setText(getString(R.string.get_verification_code));
                    sendCodeButton.setEnabled(true);

                    callMeButton.setText(getString(R.string.call_me));
                    callMeButton.setEnabled(true);
                } else {
                    sendCodeButton.setText(String.format(getString(R.string.reply_verification_code), countdown));
                    callMeButton.setText(String.format(getString(R.string.reply_callme_code), countdown));
                    handler.postDelayed(this, tickInterval);
                }
            } catch (Exception ex) {

            }
        }
    };

    @AfterViews
    void initView() {
        setupToolbar();
        
        try {
            shareApi = UMShareAPI.get(this);
            // The WeChat row shows only when the share API reports WeChat installed; any failure
            // while asking hides it.
            wechatLayout.setVisibility(shareApi.isInstall(this, SHARE_MEDIA.WEIXIN) ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            wechatLayout.setVisibility(View.GONE);
        }

        // Both fields use the number keyboard, matching the digit-only masks.
        mobileEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        mobileEdit.requestFocus();
        mobileEdit.addTextChangedListener(new MaskWatcher(MOBILE_MASK));

        codeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        codeEdit.addTextChangedListener(new MaskWatcher(CODE_MASK));
    }

    private void setupToolbar() {
        setToolbar(toolbar);

        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView title = (TextView) toolbar.findViewById(R.id.toolbarTextTitleTv);
        title.setText(R.string.login);
    }

    @Click({R.id.loginVerificationCodeSendBtn, R.id.loginMobileCallMeBtn, R.id.loginWechatLayout})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.loginVerificationCodeSendBtn:
                // The two code buttons share one countdown, so either one locks both until it
                // ends.
                sendCodeButton.setEnabled(false);
                callMeButton.setEnabled(false);
                handler.postDelayed(countdownTask, 0);

                showLoadingDialog(null);
                // Spaces from the mask are removed before the number goes to the background
                // request.
                sendCode(mobileEdit.getText().toString().replace(" ", ""));
                break;
            case R.id.loginMobileCallMeBtn:
                sendCodeButton.setEnabled(false);
                callMeButton.setEnabled(false);
                handler.postDelayed(countdownTask, 0);

                showLoadingDialog(null);
                callMe(mobileEdit.getText().toString().replace(" ", ""));
                break;
            case R.id.loginWechatLayout:
                startWechatAuth();
                break;
            default:
                break;
        }
    }

    @Touch(R.id.loginMobileScrollView)
    void onTouch2(View v, MotionEvent event) {
        // Only ACTION_DOWN on the scroll area hides the keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            hideSoftInput(v);
    }
    
    @AfterTextChange(R.id.loginMobileNumberEt)
    void onMobileTextChanged(TextView tv) {
        // The buttons stay off while a countdown runs (countdown other than 60), even when the
        // number is valid.
        sendCodeButton.setEnabled(Validator.isMobileNumber(tv.getText().toString().replace(" ", "")) && countdown == 60);
        callMeButton.setEnabled(Validator.isMobileNumber(tv.getText().toString().replace(" ", "")) && countdown == 60);
    }

    @AfterTextChange(R.id.loginVerificationCodeEt)
    void onCodeTextChanged(TextView tv) {
        // Login fires as soon as the code reaches CODE_MASK's length of 4 and the number is valid;
        // each later edit that leaves 4 characters sends another request.
        if (Validator.isMobileNumber(mobileEdit.getText().toString().replace(" ", "")) && tv.getText().length() == CODE_MASK.length()) {
            showLoadingDialog(null);
            login(mobileEdit.getText().toString().replace(" ", ""), codeEdit.getText().toString());
        }
    }
    
    @Background
    void sendCode(String mobile) {
        LinkedMultiValueMap<String, Object> params = new LinkedMultiValueMap<>();
        params.set("mobile", mobile);
        
        try {
            String response = apiService.sendVerificationCode(params);
            JSONObject resultObj = new JSONObject(response);
            if (resultObj.getBoolean("success"))
                showMessage("发送验证码成功!");
            else
                showMessage(resultObj.getString("message"));
        } catch (Exception e) {
            showMessage(e.getLocalizedMessage());
        }
    }

    @Background
    void callMe(String mobile) {
        LinkedMultiValueMap<String, Object> params = new LinkedMultiValueMap<>();
        params.set("mobile", mobile);

        try {
            String response = apiService.sendVoiceCode(params);
            JSONObject resultObj = new JSONObject(response);
            if (resultObj.getBoolean("success"))
                showMessage("发送验证码成功!");
            else
                showMessage(resultObj.getString("message"));
        } catch (Exception e) {
            showMessage(e.getLocalizedMessage());
        }
    }

    /**
     * Closes the loading dialog opened by the click before showing the result text.
     */
    @UiThread void showMessage(String msg) {
        dismissLoadingDialog();
        showToast(msg);
        
    }

    @Background
    void login(String mobile, String code) {
        LinkedMultiValueMap<String, Object> params = new LinkedMultiValueMap<>();
        params.set("mobile", mobile);
        params.set("checkCode", code);
        // The request carries the stripped number, the typed code and a fixed client tag.
        params.set("client", "android");

        try {
            String response = apiService.login(params);
            JSONObject dataObj = new JSONObject(response);
            // On success the user is read from data.user. A missing key throws and is reported
            // with the exception's message.
            if (dataObj.getBoolean("success"))
                onLoginResult(new Gson().fromJson(dataObj.getJSONObject("data").getJSONObject("user").toString(), User.class), "");
            else
                onLoginResult(null, dataObj.optString("message"));
        } catch (Exception e) {
            onLoginResult(null, e.getLocalizedMessage());
        }
    }
    
    @UiThread void onLoginResult(User user, String message) {
        dismissLoadingDialog();
        if (user != null) {
            // The user is marked as an app login and saved before becoming the app-wide user, so
            // LaunchScreenActivity's User.getUser finds it on the next launch.
            user.setIsAppLogin(true);
            User.saveUser(this, user);
            App_.getInstance().user = user;
            
            EventBus.getDefault().post(new EventMessage(17));
            // CLEAR_TOP removes any screens above an existing main screen; finishing also drops
            // this login screen.
            MainActivity_.intent(this).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start();
            finish();
        } else {
            showToast(message);
        }
    }

    @Background
    void wechatLogin(String access_token, String openid) {
        try {
            // Makes two calls in order: a profile lookup with the OAuth token and openid, then the
            // server login with those profile fields. optString turns any missing field into an
            // empty string.
            String response = wechatHelper.getWechatUserInfo(access_token, openid);
            JSONObject responseObj = new JSONObject(response);
            LinkedMultiValueMap<String, Object> params = new LinkedMultiValueMap<>();
            params.set("unionid", responseObj.optString("unionid"));
            params.set("openid", responseObj.optString("openid"));
            params.set("nickname", responseObj.optString("nickname"));
            params.set("sex", responseObj.optString("sex"));
            params.set("province", responseObj.optString("province"));
            params.set("city", responseObj.optString("city"));
            params.set("country", responseObj.optString("country"));
            params.set("headimgurl", responseObj.optString("headimgurl"));
            params.set("client", "android");

            response = apiService.wechatLogin(params);
            JSONObject dataObj = new JSONObject(response);
            if (dataObj.getBoolean("success"))
                onWechatLoginResult(new Gson().fromJson(dataObj.getJSONObject("data").getJSONObject("user").toString(), User.class), "");
            else
                onWechatLoginResult(null, dataObj.optString("message"));
        } catch (Exception e) {
            onWechatLoginResult(null, e.getLocalizedMessage());
        }
    }

    /**
     * Handles the result the same way as onLoginResult.
     */
    @UiThread void onWechatLoginResult(User user, String message) {
        dismissLoadingDialog();
        if (user != null) {
            user.setIsAppLogin(true);
            User.saveUser(this, user);
            App_.getInstance().user = user;

            EventBus.getDefault().post(new EventMessage(17));
            MainActivity_.intent(this).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start();
            finish();
        } else {
            showToast(message);
        }
    }

    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The loading dialog opens here, when OAuth has returned and the two background calls
            // are about to start.
            showLoadingDialog(null);
            wechatLogin(data.get("access_token"), data.get("openid"));
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable err) {
            showToast("认证失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            
        }
    };

    private void startWechatAuth() {
        if (shareApi == null)
            return;
        
        SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
        showToast("认证中...");
        // The outcome arrives in authListener; onActivityResult must forward to shareApi for that
        // callback to fire.
        shareApi.doOauthVerify(this, platform, authListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the activity result to the share API, which needs it to finish the OAuth flow and
        // reach authListener.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown, so it no longer posts itself or touches views after the
        // activity is gone.
        handler.removeCallbacks(countdownTask);
        super.onDestroy();
    }
}
