/*
 * Runs the screen for changing the account's mobile number, while the injected presenter does the
 * validation and network calls and this class shows their results. The send button asks the
 * presenter whether an image code is needed. If one is, an ImgVerifyDialog opens and its answer
 * comes back through sendImageCode, and a successful code request starts a 60-second countdown
 * that locks the send button. The next button submits the number and code with the user and token
 * taken from the launching intent. Success is posted on EventBus as code 7, which this activity
 * also receives and then finishes. onDestroy detaches the presenter, dismisses the dialog,
 * unregisters from EventBus and stops the countdown.
 */
package com.dallavan.android.ui.activity.updatemobile;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavan.android.R;
import com.dallavan.android.bean.User;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.widget.dialog.ImgVerifyDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves both as the presenter's view and as the image-code dialog's listener, so results from
 * either side arrive at this one object.
 */
public class UpdateMobileActivity extends BaseActivity implements UpdateMobileContract.View, ImgVerifyDialog.ImageCodeListener {
    @BindView(R.id.phonenumber_authentication_phone_et)
    EditText mPhonenumberAuthenticationPhoneEt;
    @BindView(R.id.phonenumber_authentication_send_btn)
    Button mPhonenumberAuthenticationSendBtn;
    @BindView(R.id.phonenumber_authentication_code_et)
    EditText mPhonenumberAuthenticationCodeEt;
    @BindView(R.id.phonenumber_authentication_error_tv)
    TextView mPhonenumberAuthenticationErrorTv;
    @Inject
    UpdateMobilePresenter<UpdateMobileContract.View> presenter;
    private ImgVerifyDialog imgVerifyDialog;
    private User user;
    private String token;
    private String action;
    /**
     * Held so that a new error can cancel the fade still running for the previous error.
     */
    private ObjectAnimator errorAnimator;
    /**
     * Held so that onDestroy can stop the countdown; it is assigned when the countdown subscribes.
     */
    private Disposable countDownDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phonenumber_authentication;
    }

    @Override
    public void initInjector() {
        // Injection must run first, because attachView is called on the injected presenter field.
        getActivityComponent().injectUpdateMobileActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        // The check prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getIntentData();
    }

    private void getIntentData() {
        // The user, token and action are read once here and later handed to the presenter or
        // posted with the success event.
        user = (User) getIntent().getSerializableExtra("user");
        token = getIntent().getStringExtra("token");
        action = getIntent().getStringExtra("action");
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        // The dialog is dismissed only while it is visible.
        if (imgVerifyDialog != null && imgVerifyDialog.isVisible()) {
            imgVerifyDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Code 7 is the code that returnUpdateMobileSuccess posts, so a successful update closes
        // this screen as well as reaching any other subscribers.
        if (messageEvent.getCode() == 7) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart in onResume so that the two calls
        // pair up.
        MobclickAgent.onPageEnd("更新手机号");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("更新手机号");
        MobclickAgent.onResume(this);
    }

    @OnClick(R.id.phonenumber_authentication_send_btn)
    public void phonenumberAuthenticationSendBtnClick() {
        // The text is trimmed so that validation and the request see only the typed number.
        String mobile = mPhonenumberAuthenticationPhoneEt.getText().toString().trim();
        presenter.checkNeedImageCode(mobile);
    }

    @Override
    public void returnNeedImageCode(String mobile) {
        // A fresh dialog is built for each request and replaces the old reference, and the number
        // reaches it through its arguments under "mobile".
        imgVerifyDialog = new ImgVerifyDialog();
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        imgVerifyDialog.setArguments(bundle);
        imgVerifyDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        imgVerifyDialog.setListener(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(imgVerifyDialog, "imgVerifyDialog");
        // Committing with state loss allowed keeps this from throwing if the response arrives
        // after the activity has saved its state.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void returnUpdateMobileSuccess() {
        EventBus.getDefault().post(new MessageEvent(7, action));
    }

    @Override
    public void sendImageCode(String imgCode, String key) {
        String mobile = mPhonenumberAuthenticationPhoneEt.getText().toString().trim();
        // Type 1 makes the presenter send failures to the dialog through showImgError instead of
        // to the error line.
        presenter.sendCode(mobile, imgCode, key, 1);
    }

    @OnClick(R.id.phonenumber_authentication_next_btn)
    public void setPhonenumberAuthenticationNextBtnClick() {
        String mobile = mPhonenumberAuthenticationPhoneEt.getText().toString().trim();
        String code = mPhonenumberAuthenticationCodeEt.getText().toString().trim();
        // Both values are trimmed, and the presenter checks them and reports problems back through
        // showError.
        presenter.updateMobile(mobile, code, user, token);
    }

    @Override
    public void showError(String msg) {
        if (errorAnimator != null) {
            // On Android, cancel also fires onAnimationEnd on the old listener, which hides the
            // text view, and the visibility check below shows it again, so this order matters.
            errorAnimator.cancel();
        }
        if (mPhonenumberAuthenticationErrorTv.getVisibility() == View.GONE) {
            mPhonenumberAuthenticationErrorTv.setVisibility(View.VISIBLE);
        }
        mPhonenumberAuthenticationErrorTv.setText(msg);
        // Each error fades from opaque to transparent over 5000 ms, and starting at alpha 1 makes
        // a view left at 0 by an earlier fade readable again.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mPhonenumberAuthenticationErrorTv, "alpha", 1.0f, 0.0f);
        errorAnimator = animator;
        animator.setDuration(5000).start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // When the fade finishes, the view is removed from the layout until the next
                // error.
                mPhonenumberAuthenticationErrorTv.setVisibility(View.GONE);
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
    public void showImgError(String msg) {
        // Image-code errors go to the dialog only while it is visible; otherwise they are dropped.
        if (imgVerifyDialog != null && imgVerifyDialog.isVisible()) {
            imgVerifyDialog.refreshWithError(msg);
        }
    }

    @Override
    public void showTimeCountDown() {
        if (imgVerifyDialog != null) {
            // The dialog is dismissed here because the code has already been sent.
            imgVerifyDialog.dismiss();
        }
        // Count down from 60 to 0 seconds, one tick per second
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        // The interval emits 0, 1, … 60 and take(61) stops after the 61st item, so
                        // the mapping gives 60, 59, … 0: the button shows "60s" at once and "0s"
                        // sixty seconds later, just before onComplete.
                        return 60 - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        // Disables the button before the first tick so it cannot be pressed again.
                        mPhonenumberAuthenticationSendBtn.setEnabled(false);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        countDownDisposable = disposable;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // observeOn delivers this on the main thread, as the interval ticks arrive
                        // on a background scheduler and views may only be touched on the main
                        // thread.
                        mPhonenumberAuthenticationSendBtn.setText(String.format("%ds后重新发送", aLong));
                        mPhonenumberAuthenticationSendBtn.setEnabled(false);
                        mPhonenumberAuthenticationSendBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.textColor_ABABAB));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // After the 0 tick the stream completes, which restores the button's text,
                        // colour and enabled state.
                        mPhonenumberAuthenticationSendBtn.setEnabled(true);
                        mPhonenumberAuthenticationSendBtn.setText(R.string.send_verification_code);
                        mPhonenumberAuthenticationSendBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    }
                });
    }
}
