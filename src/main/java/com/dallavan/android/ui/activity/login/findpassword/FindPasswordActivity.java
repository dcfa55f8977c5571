/*
 * Screen where a user recovers a password by phone: they enter a number, request an SMS code, type
 * the code and move on to a reset screen. Button taps go to the injected presenter, which
 * validates input, calls the server and answers through this class's View methods. When the
 * presenter reports that an image code is needed, an ImgVerifyDialog is shown and its answer
 * returns through sendImageCode. The presenter is attached in initInjector, and onDestroy detaches
 * it and releases the countdown, the dialog and the event-bus registration.
 */
package com.dallavan.android.ui.activity.login.findpassword;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavan.android.R;
import com.dallavan.android.ui.activity.login.resetpassword.ResetPasswordActivity;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.widget.dialog.ImgVerifyDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 找回密码
 */
public class FindPasswordActivity extends BaseActivity implements FindPasswordContract.View, ImgVerifyDialog.ImageCodeListener {
    /**
     * Set by injection in initInjector; null before that runs.
     */
    @Inject
    FindPasswordContract.Presenter<FindPasswordContract.View> presenter;
    @BindView(R.id.find_password_phone_et)
    EditText mFindPasswordPhoneEt;
    @BindView(R.id.find_password_code_et)
    EditText mFindPasswordCodeEt;
    @BindView(R.id.find_password_phone_til)
    TextInputLayout mFindPasswordPhoneTil;
    @BindView(R.id.find_password_code_til)
    TextInputLayout mFindPasswordCodeTil;
    @BindView(R.id.find_password_sendcode_btn)
    Button mFindPasswordSendCodeBtn;
    @BindView(R.id.find_password_edit_error_tv)
    TextView mFindPasswordEditErrorTv;
    @BindView(R.id.findpassword_title_tv)
    TextView mFindpasswordTitleTv;
    /**
     * Kept so a successful send can dismiss it and image-code errors can be routed into it.
     */
    private ImgVerifyDialog imgVerifyDialog;
    /**
     * Kept so a new error can cancel the fade still running from the previous one.
     */
    private ObjectAnimator errorAnimator;
    /**
     * Subscription of the resend countdown, disposed in onDestroy.
     */
    private Disposable countDownDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_password;
    }

    @Override
    public void initInjector() {
        // Injection must come before attachView, because the presenter field is empty until inject
        // has run.
        getActivityComponent().injectFindPasswordActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        // EventBus throws if an object is registered twice, so registration is skipped when
        // already done.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Paired with attachView in initInjector.
        presenter.detachView();
        // Stops the countdown so its callbacks no longer touch the button after the screen is
        // destroyed.
        if (countDownDisposable != null)
            countDownDisposable.dispose();
        if (imgVerifyDialog != null && imgVerifyDialog.isVisible())
            imgVerifyDialog.dismiss();
        // Paired with the register call in initViews.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only events of type 7 close this screen; every other type is ignored. The annotation
        // delivers them on the main thread.
        if (event.getType() == 7)
            finish();
    }

    @OnClick(R.id.find_password_next_step_btn)
    void findPasswordNextStepBtnClick() {
        // Both inputs are trimmed so surrounding spaces do not fail validation; the presenter
        // checks the phone before the code.
        presenter.checkCodeAndLogin(mFindPasswordPhoneEt.getText().toString().trim(),
                mFindPasswordCodeEt.getText().toString().trim());
    }

    @OnClick(R.id.find_password_sendcode_btn)
    void findPasswordSendcodeBtnClick() {
        // The tap only asks whether an image code is needed; the SMS itself is requested from the
        // presenter's reply.
        presenter.checkNeedImageCode(mFindPasswordPhoneEt.getText().toString().trim());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name matches the onPageStart call in onResume so the analytics can pair them.
        MobclickAgent.onPageEnd("找回密码");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("找回密码");
        MobclickAgent.onResume(this);
    }

    @Override
    public void showError(String error) {
        // Cancelling also runs the old animator's onAnimationEnd, which hides the view; the
        // visibility check below then shows it again.
        if (errorAnimator != null)
            errorAnimator.cancel();
        if (mFindPasswordEditErrorTv.getVisibility() == View.GONE)
            mFindPasswordEditErrorTv.setVisibility(View.VISIBLE);
        mFindPasswordEditErrorTv.setText(error);
        // Fades the message from opaque to transparent over 5000 ms, after which the listener
        // hides it.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mFindPasswordEditErrorTv, "alpha", 1f, 0f);
        errorAnimator = animator;
        animator.setDuration(5000).start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // GONE rather than invisible, so the faded message takes no layout space.
                mFindPasswordEditErrorTv.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    @Override
    public void showTimeCountDown() {
        // The countdown starts only after a code was sent, so the image-code dialog, if open, is
        // no longer needed.
        if (imgVerifyDialog != null)
            imgVerifyDialog.dismiss();
        // counts down from 60 to 0 seconds before the code can be sent again
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        // take(61) lets the interval emit 0 through 60, so this yields 60 down to
                        // 0; for example tick 15 becomes 45.
                        return 60L - aLong;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        // Disabled at subscription, before the first tick, so the code cannot be
                        // resent during the countdown.
                        mFindPasswordSendCodeBtn.setEnabled(false);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so onDestroy can stop the countdown.
                        countDownDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // For a value of 45 the label reads "45s后重新发送"; the last value shown is 0.
                        mFindPasswordSendCodeBtn.setText(String.format("%ds后重新发送", aLong));
                        mFindPasswordSendCodeBtn.setEnabled(false);
                        mFindPasswordSendCodeBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.textColor_ABABAB));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Runs after the 0 value, re-enabling the button and restoring its label
                        // and colour.
                        mFindPasswordSendCodeBtn.setEnabled(true);
                        mFindPasswordSendCodeBtn.setText(R.string.send_verification_code);
                        mFindPasswordSendCodeBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    }
                });
    }

    @Override
    public void returnNeedImageCode(String mobile) {
        // A new dialog is built on each call, and its arguments carry the phone number under
        // "mobile".
        imgVerifyDialog = new ImgVerifyDialog();
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        imgVerifyDialog.setArguments(bundle);
        imgVerifyDialog.setStyle(0, R.style.Mdialog);
        imgVerifyDialog.setListener(this);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(imgVerifyDialog, "imgVerifyDialog");
        // Allowing state loss keeps the add from throwing if the server reply arrives after the
        // activity saved its state.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void sendImageCode(String imageCode, String uuid) {
        // Type 1 makes the presenter report a failure through showImgError, into the dialog,
        // rather than as inline error text.
        presenter.sendCode(mFindPasswordPhoneEt.getText().toString().trim(), imageCode, uuid, 1);
    }

    @Override
    public void showImgError(String error) {
        // The error is shown only while the dialog is visible; otherwise it is dropped.
        if (imgVerifyDialog != null && imgVerifyDialog.isVisible())
            imgVerifyDialog.refreshWithError(error);
    }

    @Override
    public void openResetPasswordActivity(String token) {
        Intent intent = new Intent(this, ResetPasswordActivity.class);
        // The token from the code check reaches the reset screen under the "token" extra.
        intent.putExtra("token", token);
        startActivity(intent);
    }
}
