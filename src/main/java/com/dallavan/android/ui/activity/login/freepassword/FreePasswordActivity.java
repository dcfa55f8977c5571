/*
 * Drives a password-free login screen: the user enters a phone number, requests an SMS or voice
 * code and submits it, or logs in through WeChat authorisation. Button handlers read the trimmed
 * inputs and call the injected presenter. The presenter answers through the view methods here:
 * asking for an image captcha, starting a 60-second resend countdown, showing errors, or opening
 * the set-password, update-mobile or main flow. verifyType, set by whichever send button was
 * pressed, carries the choice of SMS or voice through the captcha dialog's callback. EventBus
 * links this screen to others: it posts code 0 on back and code 7 on login, and finishes itself
 * when 7 arrives.
 */
package com.dallavan.android.ui.activity.login.freepassword;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dallavan.android.R;
import com.dallavan.android.bean.User;
import com.dallavan.android.ui.activity.login.LoginActivity;
import com.dallavan.android.ui.activity.login.setpassword.SetPasswordActivity;
import com.dallavan.android.ui.activity.updatemobile.UpdateMobileActivity;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.widget.dialog.ImgVerifyDialog;
import com.dallavan.android.widget.dialog.SpeechVerifyDialog;
import com.dallavan.android.widget.dialog.SpeechVerifySuccessDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FreePasswordActivity extends BaseActivity implements FreePasswordContract.FreePasswordView, SpeechVerifyDialog.OnSendSpeechListener, ImgVerifyDialog.ImageCodeListener {
    @Inject
    FreePasswordContract.FreePasswordPresenter<FreePasswordContract.FreePasswordView> presenter;
    @BindView(R.id.free_password_phone_et)
    EditText mFreePasswordPhoneEt;
    @BindView(R.id.free_password_code_et)
    EditText mFreePasswordCodeEt;
    @BindView(R.id.login_password_til)
    TextInputLayout mLoginPasswordTil;
    @BindView(R.id.free_password_code_til)
    TextInputLayout mFreePasswordCodeTil;
    @BindView(R.id.free_password_phone_btn)
    Button mFreePasswordPhoneBtn;
    @BindView(R.id.free_password_code_btn)
    Button mFreePasswordCodeBtn;
    @BindView(R.id.edit_error_tv)
    TextView mEditErrorTv;
    /**
     * Either "code" or "voice"; set by the two send buttons and read by sendImageCode to pick
     * which presenter call to repeat with the captcha.
     */
    private String verifyType = "code";
    /**
     * Taken from the launching intent and passed unchanged to every screen opened from here and to
     * the login event.
     */
    private String action;

    @Override
    public int getLayoutId() {
        return R.layout.activity_free_password;
    }


    /**
     * The most recent captcha dialog, kept so later callbacks can show errors in it or dismiss it;
     * null until the presenter first asks for an image code.
     */
    private ImgVerifyDialog imgVerifyDialog;

    /**
     * The running fade of the error label, kept so a new error can cancel the old fade.
     */
    private ObjectAnimator errorAnimator;

    /**
     * Collects both countdown subscriptions so onDestroy can stop them before they update views of
     * a destroyed activity.
     */
    private final CompositeDisposable countDownDisposables = new CompositeDisposable();

    @Override
    public void initInjector() {
        // Injection must come first: presenter is null until the component fills it, and
        // attachView then gives the presenter this activity as its view.
        getActivityComponent().injectFreePasswordActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        // The guard avoids a second registration, which EventBus rejects with an exception, if
        // initViews runs more than once.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        action = getIntent().getStringExtra("action");
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    @OnClick(R.id.free_password_phone_btn)
    void freePasswordPhoneBtnClick() {
        // Marks the request as SMS before sending, so a captcha requested by the presenter is
        // answered through sendCode.
        verifyType = "code";
        presenter.sendVerifyCode(mFreePasswordPhoneEt.getText().toString().trim(), verifyType);
    }

    @OnClick(R.id.free_password_code_btn)
    void freePasswordCodeBtnClick() {
        // Voice sending does not start here; the dialog asks for confirmation and calls
        // sendSpeech, which sends with verifyType already "voice".
        verifyType = "voice";
        SpeechVerifyDialog speechVerifyDialog = new SpeechVerifyDialog();
        speechVerifyDialog.setStyle(0, R.style.Mdialog);
        speechVerifyDialog.setSendSpeechListener(this);
        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
        fragmentManager.add(speechVerifyDialog, "speechVerifyDialog");
        // commitAllowingStateLoss lets the dialog be added even after the activity's state has
        // been saved, at the cost of it not being restored.
        fragmentManager.commitAllowingStateLoss();
    }

    @OnClick(R.id.free_password_join_in_ztb_btn)
    void freePasswordJoinInZtbBtnClick() {
        hideKeyboard();
        presenter.joinInZtb(mFreePasswordPhoneEt.getText().toString().trim(), mFreePasswordCodeEt.getText().toString().trim());
    }

    @OnClick(R.id.free_password_login_btn)
    void freePasswordLoginBtnClick() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("action", action);
        startActivity(intent);
    }

    @OnClick(R.id.free_password_wechat_iv)
    void freePasswordWechatIvClick() {
        UMShareAPI.get(getApplicationContext()).doOauthVerify(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    /**
     * Hands the result on to the share SDK so that the WeChat login can finish.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Code 0 goes to every subscriber before the screen finishes; this activity's own handler
        // ignores it because it only reacts to 7.
        EventBus.getDefault().post(new MessageEvent(0));
        finish();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        // Stops any countdown still ticking; a disposed composite also disposes any subscription
        // added later.
        countDownDisposables.dispose();
        if (imgVerifyDialog != null && imgVerifyDialog.isVisible()) {
            imgVerifyDialog.dismiss();
        }
        // Matches the registration in initViews so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // 7 is posted by openMainActivity once the login is done
        if (messageEvent.getCode() == 7) {
            finish();
        }
    }

    @Override
    public void openSetPasswordActivity(User user) {
        Intent intent = new Intent(this, SetPasswordActivity.class);
        intent.putExtra("user", user);
        intent.putExtra("action", action);
        startActivity(intent);
    }


    @Override
    public void returnStatusMobile(User user, String token) {
        // Opens the mobile-update screen with the user and token the presenter supplied,
        // forwarding action as well.
        Intent intent = new Intent(this, UpdateMobileActivity.class);
        intent.putExtra("user", user);
        intent.putExtra("token", token);
        intent.putExtra("action", action);
        startActivity(intent);
    }

    @Override
    public void returnNeedImageCode(String key) {
        // Replaces any earlier dialog reference; the key is handed to the dialog under its
        // "mobile" argument.
        imgVerifyDialog = new ImgVerifyDialog();
        Bundle bundle = new Bundle();
        bundle.putString("mobile", key);//phone
        imgVerifyDialog.setArguments(bundle);
        imgVerifyDialog.setStyle(0, R.style.Mdialog);
        imgVerifyDialog.setListener(this);
        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
        fragmentManager.add(imgVerifyDialog, "imgVerifyDialog");
        fragmentManager.commitAllowingStateLoss();

    }

    @Override
    public void sendImageCode(String captcha, String key) {
        // Example: after tapping the voice button and then being asked for a captcha, verifyType
        // is "voice", so captcha and key go to sendVoiceCode; otherwise they go to sendCode, both
        // with type 1.
        if ("voice".equals(verifyType)) {
            presenter.sendVoiceCode(mFreePasswordPhoneEt.getText().toString().trim(), captcha, key, 1);
        } else {
            presenter.sendCode(mFreePasswordPhoneEt.getText().toString().trim(), captcha, key, 1);
        }
    }

    @Override
    public void sendSpeech() {
        // Called back by the voice dialog once the user confirms; verifyType is "voice" here
        // because only freePasswordCodeBtnClick shows that dialog.
        presenter.sendVerifyCode(mFreePasswordPhoneEt.getText().toString().trim(), verifyType);
    }

    @Override
    public void showImgError(String message) {
        // Captcha errors appear inside the dialog only while it is on screen; otherwise the
        // message is dropped.
        if (imgVerifyDialog != null && imgVerifyDialog.isVisible()) {
            imgVerifyDialog.refreshWithError(message);
        }
    }

    @Override
    public void showError(String message) {
        // Cancelling also fires the old fade's onAnimationEnd, which hides the label, so this must
        // run before the visibility check that shows it again.
        if (errorAnimator != null) {
            errorAnimator.cancel();
        }
        if (mEditErrorTv.getVisibility() == View.GONE) {
            mEditErrorTv.setVisibility(View.VISIBLE);
        }
        mEditErrorTv.setText(message);
        // Fades the label from opaque to clear over five seconds, after which the end listener
        // sets it GONE so it stops taking space.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mEditErrorTv, "alpha", 1, 0);
        errorAnimator = objectAnimator;
        objectAnimator.setDuration(5000).start();
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mEditErrorTv.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    @Override
    public void openMainActivity() {
        // Only posts the event with action; onMessageEvent in this class receives it and finishes
        // the screen.
        EventBus.getDefault().post(new MessageEvent(7, action));
    }

    @Override
    public void showSendSpeechTimeCountDown() {
        // Closes the captcha dialog, if one was shown, once the presenter reports the voice code
        // went out.
        if (imgVerifyDialog != null) {
            imgVerifyDialog.dismiss();
        }
        // interval emits 0, 1, 2… every second starting at once; take(61) stops after 0..60, and
        // the map turns these into 60 down to 0, so the label counts from 60s to 0s and then
        // onComplete re-enables the button.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(61L)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        return 60L - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        mFreePasswordCodeBtn.setEnabled(false);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets onDestroy cancel the countdown.
                        countDownDisposables.add(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        mFreePasswordCodeBtn.setText(String.format("%ds后重新接收", aLong));
                        // Disabling on every tick as well as in doOnSubscribe keeps the button
                        // unusable for the whole countdown.
                        mFreePasswordCodeBtn.setEnabled(false);
                        mFreePasswordCodeBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.textColor_ABABAB));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // After the final tick the voice button is enabled again with its normal
                        // label and colour.
                        mFreePasswordCodeBtn.setEnabled(true);
                        mFreePasswordCodeBtn.setText(R.string.cant_receive_verification_code);
                        mFreePasswordCodeBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_FCAB53));
                    }
                });
    }

    @Override
    public void showSendSpeechSuccessDialog() {
        SpeechVerifySuccessDialog speechVerifysuccessDialog = new SpeechVerifySuccessDialog();
        speechVerifysuccessDialog.setStyle(0, R.style.Mdialog);
        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
        fragmentManager.add(speechVerifysuccessDialog, "speechVerifysuccessDialog");
        fragmentManager.commitAllowingStateLoss();
    }

    @Override
    public void showSendCodeTimeCountDown() {
        if (imgVerifyDialog != null) {
            imgVerifyDialog.dismiss();
        }
        // Same 61-tick countdown as the voice one, 60 down to 0, but it drives the phone button
        // and restores its send label when done.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(61L)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        return 60L - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        mFreePasswordPhoneBtn.setEnabled(false);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        countDownDisposables.add(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        mFreePasswordPhoneBtn.setText(String.format("%ds后重新发送", aLong));
                        mFreePasswordPhoneBtn.setEnabled(false);
                        mFreePasswordPhoneBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.textColor_ABABAB));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        mFreePasswordPhoneBtn.setEnabled(true);
                        mFreePasswordPhoneBtn.setText(R.string.send_verification_code);
                        mFreePasswordPhoneBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    }
                });
    }


    /**
     * Receives the WeChat authorisation result from the share SDK call in
     * freePasswordWechatIvClick; being a field initialised with the activity, it exists before any
     * click.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            onToast("认证中...");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // On success the SDK's data map supplies the access token and openid, which the
            // presenter uses to log in.
            presenter.loginWithWechat(data.get("access_token"), data.get("openid"));
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            onToast("认证失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            onToast("取消登录");
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // page statistics
        com.umeng.analytics.MobclickAgent.onPageEnd("免密码登录");
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the page timer that onPause ends; the page-start and page-end calls must stay
        // paired with the same page name.
        com.umeng.analytics.MobclickAgent.onPageStart("免密码登录");
        com.umeng.analytics.MobclickAgent.onResume( this);
    }

}
