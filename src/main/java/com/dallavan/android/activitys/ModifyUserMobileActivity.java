/*
 * Lets the user change their stored mobile number by proving they own it with a code sent by SMS
 * or voice call. The number field is pre-filled from the shared user and formatted by a digit
 * mask, and every read of it strips the mask's spaces before the number is validated or sent.
 * Tapping either send button disables both and starts one shared 60-second countdown driven by a
 * Handler. Network calls run on background threads and report back through UI-thread methods that
 * dismiss the loading dialog. Typing the fourth code digit with a valid number starts
 * verification, and success saves the number and finishes with RESULT_OK.
 */
package com.dallavan.android.activitys;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dallavan.android.App_;
import com.dallavan.android.R;
import com.dallavan.android.util.MaskWatcher;
import com.dallavan.android.activitys.base.BaseActivity;
import com.dallavan.android.activitys.views.SoftKeyBoardStatusView;
import com.dallavan.android.api.ApiService;
import com.dallavan.android.beans.User;
import com.dallavan.android.util.Validator;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.json.JSONObject;

@EActivity(R.layout.activity_modify_user_mobile)
public class ModifyUserMobileActivity extends BaseActivity implements SoftKeyBoardStatusView.SoftKeyBoardListener {

    /**
     * Request code a caller can use when starting this screen for a result; a successful
     * verification is reported with RESULT_OK.
     */
    public static final int REQUEST_CODE = 18;

    /**
     * The mask contains spaces, which is why every read of mobileEt calls replace(" ", "") before
     * the text is validated or sent.
     */
    private static final String MOBILE_MASK = "999 9999 9999";
    @ViewById(R.id.toolbar_text)
    Toolbar toolbar;
    @ViewById(R.id.softKeyBoardStatusView)
    SoftKeyBoardStatusView keyBoardStatusView;
    @ViewById(R.id.modifyUserMobileScrollView)
    ScrollView scrollView;

    @ViewById(R.id.modifyUserMobileCallMeBtn)
    Button callMeButton;
    @ViewById(R.id.modifyUserMobileNumberEt)
    EditText mobileEt;
    @ViewById(R.id.modifyUserMobileVerificationCodeEt)
    EditText verificationCodeEt;
    @ViewById(R.id.modifyUserMobileVerificationCodeSendBtn)
    Button sendCodeButton;

    @RestService
    ApiService userApi;

    /**
     * Seconds left before a code can be requested again; the value 60 also marks the idle state
     * that onMobileTextChanged checks before enabling the buttons.
     */
    private int countdown = 60;
    /**
     * Delay between countdown ticks, in milliseconds.
     */
    private int interval = 1000;
    /**
     * Created along with the activity on the main thread, so callbacks posted to it run there and
     * may touch views.
     */
    private Handler handler = new Handler();
    // Ticks the resend countdown once per interval and re-enables the buttons when it runs out
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // The first tick runs right after a send click and takes the value from 60 to 59,
                // so the labels show 59 down to 1 over about 60 seconds.
                countdown--;
                if (countdown == 0) {
                    // Restoring 60 returns the screen to idle, so later edits of the number may
                    // enable the buttons again.
                    countdown = 60;
                    sendCodeButton.setText(getString(R.string.get_verification_code));
                    sendCodeButton.setEnabled(true);

                    callMeButton.setText(getString(R.string.call_me));
                    callMeButton.setEnabled(true);
                } else {
                    sendCodeButton.setText(String.format(getString(R.string.reply_verification_code), countdown));
                    callMeButton.setText(String.format(getString(R.string.reply_callme_code), countdown));
                    // Re-posting itself keeps the countdown going; the chain stops only when it
                    // reaches zero or when onDestroy removes it.
                    handler.postDelayed(this, interval);
                }
            } catch (Exception e) {
            }
        }
    };

    @AfterViews
    void init() {
        setupToolbar();
        keyBoardStatusView.setSoftKeyBoardListener(this);
        mobileEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        mobileEt.requestFocus();
        mobileEt.addTextChangedListener(new MaskWatcher(MOBILE_MASK));
        mobileEt.setText(App_.getInstance().user.getMobile());
        // Moves the cursor to the end of the pre-filled number so that typing continues after it.
        mobileEt.setSelection(mobileEt.getText().length());
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView titleTextView = (TextView) toolbar.findViewById(R.id.toolbarTextTitleTv);
        titleTextView.setText(R.string.modify_user_mobile);
    }

    @Click({R.id.modifyUserMobileVerificationCodeSendBtn, R.id.modifyUserMobileCallMeBtn})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.modifyUserMobileVerificationCodeSendBtn:
                // Both buttons are disabled together because they share one countdown, and the
                // delay of 0 posts its first tick at once.
                sendCodeButton.setEnabled(false);
                callMeButton.setEnabled(false);
                handler.postDelayed(countdownRunnable, 0);
                showLoadingDialog(null);
                // Runs on a background thread; its outcome returns through showToast2, which also
                // closes the loading dialog shown above.
                sendVerificationCode(mobileEt.getText().toString().replace(" ", ""));
                break;
            case R.id.modifyUserMobileCallMeBtn:
                sendCodeButton.setEnabled(false);
                callMeButton.setEnabled(false);
                handler.postDelayed(countdownRunnable, 0);
                showLoadingDialog(null);
                // Same steps as the SMS case, but the server is asked to deliver the code by voice
                // call.
                requestVoiceCall(mobileEt.getText().toString().replace(" ", ""));
        }
    }

    @AfterTextChange(R.id.modifyUserMobileNumberEt)
    void onMobileTextChanged(TextView textView) {
        // A button is enabled only for a valid number and only while no countdown is running
        // (countdown == 60), so editing the number during a countdown does not re-enable it.
        sendCodeButton.setEnabled(Validator.isMobile(textView.getText().toString().replace(" ", "")) && countdown == 60);
        callMeButton.setEnabled(Validator.isMobile(textView.getText().toString().replace(" ", "")) && countdown == 60);
    }

    // Verifies automatically once a 4-digit code has been entered
    @AfterTextChange(R.id.modifyUserMobileVerificationCodeEt)
    void onVerificationCodeTextChanged(TextView textView) {
        // Both conditions must hold. For example, with a valid number, typing the fourth code
        // digit sends the check, while three or five digits do nothing.
        if (Validator.isMobile(mobileEt.getText().toString().replace(" ", "")) && textView.getText().length() == 4) {
            showLoadingDialog(null);
            verifyCode(mobileEt.getText().toString().replace(" ", ""), verificationCodeEt.getText().toString());
        }
    }

    @Background
    void sendVerificationCode(String mobile) {
        org.springframework.util.LinkedMultiValueMap<String, Object> params = new org.springframework.util.LinkedMultiValueMap<>();
        // The server receives the digits only, without the mask's spaces.
        params.set("mobile", mobile);

        try {
            String response = userApi.sendCode(params);
            JSONObject jsonObject = new JSONObject(response);
            boolean success = jsonObject.getBoolean("success");
            if (success) {
                showToast2("发送验证码成功!");
            } else {
                // getString throws if the response has no "message" key; that exception lands in
                // the catch below, and its message is shown instead.
                showToast2(jsonObject.getString("message"));
            }
        } catch (Exception e) {
            showToast2(e.getLocalizedMessage());
        }
    }

    @Background
    void requestVoiceCall(String mobile) {
        org.springframework.util.LinkedMultiValueMap<String, Object> params = new org.springframework.util.LinkedMultiValueMap<>();
        params.set("mobile", mobile);

        try {
            String response = userApi.sendVoiceCode(params);
            JSONObject jsonObject = new JSONObject(response);
            boolean success = jsonObject.getBoolean("success");
            if (success) {
                showToast2("发送验证码成功!");
            } else {
                showToast2(jsonObject.getString("message"));
            }
        } catch (Exception e) {
            showToast2(e.getLocalizedMessage());
        }
    }

    @UiThread
    void showToast2(String msg) {
        // Closes the dialog opened when the request began before the result toast appears.
        dismissLoadingDialog();
        showToast(msg);
    }

    @Background
    void verifyCode(String mobile, String verificationCode) {
        org.springframework.util.LinkedMultiValueMap<String, Object> params = new org.springframework.util.LinkedMultiValueMap<>();
        params.set("mobile", mobile);
        // checkCode is sent as typed; it has exactly four characters when this is reached from
        // onVerificationCodeTextChanged.
        params.set("checkCode", verificationCode);

        try {
            String response = userApi.verifyCode(params);
            JSONObject jsonObject = new JSONObject(response);
            boolean success = jsonObject.getBoolean("success");

            if (success) {
                handleVerifyResult(true, "验证成功!");
            } else {
                // optString yields an empty string instead of throwing when "message" is absent.
                handleVerifyResult(false, jsonObject.optString("message"));
            }
        } catch (Exception e) {
            handleVerifyResult(false, e.getLocalizedMessage());
        }
    }

    @UiThread
    void handleVerifyResult(Boolean verified, String message) {
        dismissLoadingDialog();
        showToast(message);
        if (verified) {
            // Stores the number without spaces, marks the mobile as verified with status 1, saves
            // the user and returns RESULT_OK to the caller.
            App_.getInstance().user.setMobile(mobileEt.getText().toString().replace(" ", ""));
            App_.getInstance().user.setStatusMobile(1);
            User.saveUser(this, App_.getInstance().user);
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so the runnable does not update this activity's buttons after
        // it is destroyed.
        handler.removeCallbacks(countdownRunnable);
        super.onDestroy();
    }

    @Override
    public void onSizeChange(int w, int h, int oldw, int oldh) {

    }

    @Override
    public void onKeyboardShown(int heightDiff) {
        // The keyboard height travels in msg.obj as a boxed Integer, which handleUiMessage
        // unboxes.
        Message msg = new Message();
        msg.what = 0;
        msg.obj = heightDiff;
        handleUiMessage(msg);
    }

    @Override
    public void onKeyboardHidden(int heightDiff) {
        Message msg = new Message();
        msg.what = 1;
        handleUiMessage(msg);
    }

    @UiThread
    void handleUiMessage(Message msg) {
        // A what of 0 (keyboard shown) scrolls the form by the keyboard height; a what of 1
        // (keyboard hidden) does nothing.
        switch (msg.what) {
            case 0:
                int heightDiff = (int) msg.obj;
                scrollView.smoothScrollBy(0, heightDiff);
                break;
            case 1:
                break;
        }
    }
}
