/*
 * Registration step where the user enters a phone number and then a verification code. The phone
 * and code fields are masked, and both request buttons stay enabled only while the number is valid
 * and no countdown is running. Tapping either button disables both and starts a 60-tick countdown
 * on the handler. It also shows a loading dialog and sends an SMS-code or phone-call request in
 * the background. Once the code field holds four characters and the number is valid, register runs
 * in the background with the nickname extra. onRegistered then runs on the main thread: it saves
 * the user, announces the login and moves to the photo step.
 */
package com.dallavan.android.activitys;

import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dallavan.android.App_;
import com.dallavan.android.R;
import com.dallavan.android.util.MaskWatcher;
import com.dallavan.android.activitys.base.BaseActivity;
import com.dallavan.android.api.ApiService;
import com.dallavan.android.beans.User;
import com.dallavan.android.event.EventMessage;
import com.dallavan.android.util.Validator;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.Touch;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.json.JSONObject;

@EActivity(R.layout.activity_register_mobile)
public class RegisterMobileActivity extends BaseActivity{

    /**
     * The phone mask contains spaces, so every read of the number strips spaces before validating
     * or sending. CODE_MASK's length, 4, is also the code length that triggers registration.
     */
    private static final String PHONE_MASK = "999 9999 9999";
    private static final String CODE_MASK = "9999";

    @ViewById(R.id.toolbar_text)
    Toolbar toolbar;

    @ViewById(R.id.registerMobileScrollView)
    ScrollView scrollView;

    @ViewById(R.id.registerMobileCallMeBtn)
    Button callMeButton;

    @ViewById(R.id.registerMobileNumberEt)
    EditText phoneEditText;

    @ViewById(R.id.registerVerificationCodeEt)
    EditText codeEditText;

    @ViewById(R.id.registerVerificationCodeSendBtn)
    Button sendCodeButton;

    // 从上一个页面获取
    @Extra(RegisterMobileActivity_.EXTRA_NICKNAME)
    String nickname;

    @RestService
    ApiService apiService;

    // 60 秒倒计时
    private int countdown = 60;

    /**
     * Delay between countdown ticks. 60 ticks of 1000 ms make the wait about one minute.
     */
    private int retryIntervalMs = 1000;

    /**
     * Created together with the activity on the main thread's looper. countdownRunnable therefore
     * runs where it may update the buttons.
     */
    private Handler handler = new Handler();

    /**
     * Each run decrements first, so the first run after a tap shows 59. Runs 1 to 59 show 59 down
     * to 1 and re-post themselves. On run 60 the count reaches 0 and is reset to 60, the original
     * labels return, both buttons are enabled, and posting stops.
     */
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            try{
                countdown--;
                if (countdown == 0) {
                    // 60 is the idle marker: updateButtonStates enables the buttons only while
                    // countdown equals 60.
                    countdown = 60;
                    sendCodeButton.setText(getString(R.string.get_verification_code));
                    sendCodeButton.setEnabled(true);
                    callMeButton.setText(getString(R.string.call_me));
                    callMeButton.setEnabled(true);
                } else {
                    sendCodeButton.setText(String.format(getString(R.string.reply_verification_code), countdown));
                    callMeButton.setText(String.format(getString(R.string.reply_callme_code), countdown));
                    handler.postDelayed(this, retryIntervalMs);
                }
            }
            catch (Exception e){

            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops any pending tick so the countdown cannot touch the buttons after the activity is
        // destroyed.
        handler.removeCallbacks(countdownRunnable);
        super.onDestroy();
    }

    @AfterViews
    void setupViews(){
        setupToolbar();

        // Numeric keyboard for the number, and initial focus goes to this field. The mask watcher
        // reformats the input as it is typed.
        phoneEditText.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
        phoneEditText.requestFocus();
        phoneEditText.addTextChangedListener(new MaskWatcher(PHONE_MASK));

        codeEditText.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
        codeEditText.addTextChangedListener(new MaskWatcher(CODE_MASK));
    }

    private void setupToolbar(){
        setSupportActionBar(toolbar);

        // The back arrow simply finishes this screen.
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The title is a TextView inside the toolbar's own layout, not the action bar title.
        TextView toolbarTextTitleTv = (TextView) toolbar.findViewById(R.id.toolbarTextTitleTv);
        toolbarTextTitleTv.setText(R.string.register);
    }

    @Click({R.id.registerVerificationCodeSendBtn, R.id.registerMobileCallMeBtn})
    void onButtonClick(View view) {
        // Both branches differ only in the request they send. Both buttons are disabled and the
        // countdown starts right away, before the request's outcome is known. The number goes out
        // with its mask spaces removed.
        switch (view.getId()) {
            case R.id.registerVerificationCodeSendBtn:
                sendCodeButton.setEnabled(false);
                callMeButton.setEnabled(false);
                handler.postDelayed(countdownRunnable, 0);
                showLoadingDialog(null);
                sendCodeRequest(phoneEditText.getText().toString().replace(" ", ""));
                break;
            case R.id.registerMobileCallMeBtn:
                sendCodeButton.setEnabled(false);
                callMeButton.setEnabled(false);
                handler.postDelayed(countdownRunnable, 0);
                showLoadingDialog(null);
                callMeRequest(phoneEditText.getText().toString().replace(" ", ""));
                break;
            default:
                break;
        }
    }

    @Touch(R.id.registerMobileScrollView)
    void onScrollTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is checked, so the keyboard hides once at the start of each touch on
        // the scroll view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hideSoftInput(v);
        }
    }

    @AfterTextChange(R.id.registerMobileNumberEt)
    void updateButtonStates(TextView tv) {
        // While a countdown runs, countdown is below 60, so editing the number cannot re-enable
        // either button early.
        sendCodeButton.setEnabled(Validator.isValidMobile(tv.getText().toString().replace(" ", "")) && countdown == 60);
        callMeButton.setEnabled(Validator.isValidMobile(tv.getText().toString().replace(" ", "")) && countdown == 60);
    }

    @AfterTextChange(R.id.registerVerificationCodeEt)
    void onCodeChanged(TextView tv) {
        // There is no submit button: registration starts as soon as the code reaches four
        // characters and the number is valid. An edit that leaves the length at 4, such as
        // replacing one digit, starts it again.
        if (Validator.isValidMobile(phoneEditText.getText().toString().replace(" ", ""))) {
            if (tv.getText().length() == CODE_MASK.length()) {
                showLoadingDialog(null);
                register(nickname, phoneEditText.getText().toString().replace(" ", ""), codeEditText.getText().toString());
            }
        }
    }

    @Background
    void sendCodeRequest(String mobile){
        // The parameters are sent as form fields. set replaces any earlier value for the same key.
        org.springframework.util.LinkedMultiValueMap<String, Object> params = new org.springframework.util.LinkedMultiValueMap<>();
        params.set("mobile", mobile);
        try{
            String string = this.apiService.sendCode(params);
            // The reply is read as JSON with a boolean success field and a message. A missing
            // field or malformed body throws, and the catch below shows the exception's message
            // instead.
            JSONObject jsonObject = new JSONObject(string);
            if(jsonObject.getBoolean("success")){
                // The success text also goes through showError, which just closes the dialog and
                // shows a toast.
                showError("发送验证码成功!");
            }else{
                showError(jsonObject.getString("message"));
            }

        }catch(Exception e){
            showError(e.getLocalizedMessage());
        }
    }

    @Background
    void callMeRequest(String mobile){
        org.springframework.util.LinkedMultiValueMap<String, Object> params = new org.springframework.util.LinkedMultiValueMap<>();
        params.set("mobile", mobile);
        try{
            String string = this.apiService.callMe(params);
            JSONObject jsonObject = new JSONObject(string);
            if(jsonObject.getBoolean("success")){
                showError("发送验证码成功!");
            }else{
                showError(jsonObject.getString("message"));
            }

        }catch(Exception e){
            showError(e.getLocalizedMessage());
        }
    }

    @UiThread
    void showError(String message){
        dismissLoadingDialog();
        showToast(message);
    }

    @Background
    void register(String nickname, String mobile, String checkCode){
        org.springframework.util.LinkedMultiValueMap<String, Object> params = new org.springframework.util.LinkedMultiValueMap<>();
        params.set("nickname", nickname);
        params.set("mobile", mobile);
        params.set("checkCode", checkCode);
        params.set("client", "android");
        try{
            String string = this.apiService.register(params);
            JSONObject jsonObject = new JSONObject(string);
            if(jsonObject.getBoolean("success")){
                // On success the user object is read from data.user in the response and mapped
                // onto User with Gson.
                User user = new Gson().fromJson(jsonObject.getJSONObject("data").getJSONObject("user").toString(), User.class);
                // The empty message is never shown, because onRegistered checks only whether user
                // is non-null.
                onRegistered(user, "");
            }else{
                // optString yields an empty string when the response has no message, so the toast
                // can be blank.
                onRegistered(null, jsonObject.optString("message"));
            }

        }catch(Exception e){
            onRegistered(null, e.getLocalizedMessage());
        }
    }

    @UiThread
    void onRegistered(User user, String message){
        dismissLoadingDialog();
        if(user != null){
            user.setIsAppLogin(true);
            User.saveUser(this, user);
            App_.getInstance().user = user;
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(17));

            RegisterPhotoActivity_.intentBuilder(this).extra("isRegister", true).start();
            finish();
        }else{
            showToast(message);
        }
    }
}
