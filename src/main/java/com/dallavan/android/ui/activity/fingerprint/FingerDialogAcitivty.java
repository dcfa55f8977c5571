/*
 * Runs a verification screen built from four panels in one layout, mDialogFinger0 to
 * mDialogFinger3, that slide in and out horizontally. onCreate reads presenter flags and a stored
 * preference to choose which panels show first and whether fingerprint verification starts.
 * onViewClicked either moves between panels with next and back or hands field values to the
 * injected presenter. The presenter's answers come back through returnDialogResult as a sign plus
 * a status array, which leads to panel changes, error text, an image-code dialog, a resend
 * countdown or opening BlockActivity. resetToken carries state from the "setNewPw" result to the
 * later reset request, and onDestroy stops fingerprint listening and the countdown.
 */
package com.dallavan.android.ui.activity.fingerprint;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavan.android.R;
import com.dallavan.android.util.PrefsUtils;
import com.dallavan.android.util.ScreenUtils;
import com.dallavan.android.ui.activity.block.BlockActivity;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.widget.SmoothClickRadioBox;
import com.dallavan.android.widget.dialog.ImgVerifyDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Describe: 指纹loginDialog
 */
public class FingerDialogAcitivty extends BaseActivity implements FingerprintContract.FingerprintView, ImgVerifyDialog.ImageCodeListener {
    /**
     * Each field is filled when ButterKnife.bind runs in onCreate, so none may be used before that
     * call.
     */
    @BindView(R.id.dialog_finger_cancle_iv0)
    ImageView mDialogFingerCancleIv0;
    @BindView(R.id.dialog_finger_verify_finger)
    TextView mDialogFingerVerifyFinger;
    @BindView(R.id.dialog_finger0)
    LinearLayout mDialogFinger0;
    @BindView(R.id.dialog_finger_cancle_iv1)
    ImageView mDialogFingerCancleIv1;
    @BindView(R.id.dialog_finger_password_edit)
    EditText mDialogFingerPasswordEdit;
    @BindView(R.id.dialog_finger_find_password)
    TextView mDialogFingerFindPassword;
    @BindView(R.id.error_tv)
    TextView mErrorTv;
    @BindView(R.id.dialog_finger_check_finger1)
    SmoothClickRadioBox mDialogFingerCheckFinger1;
    @BindView(R.id.tv_show_finger1)
    TextView mTvShowFinger1;
    @BindView(R.id.button1)
    Button mButton1;
    @BindView(R.id.dialog_finger1)
    LinearLayout mDialogFinger1;
    @BindView(R.id.dialog_finger_cancle_iv2)
    ImageView mDialogFingerCancleIv2;
    @BindView(R.id.dialog_finger_back_iv1)
    ImageView mDialogFingerBackIv1;
    @BindView(R.id.dialog_finger_phone_edit)
    EditText mDialogFingerPhoneEdit;
    @BindView(R.id.dialog_finger_send_verify_code)
    TextView mDialogFingerSendVerifyCode;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.dialog_finger_verify_edit)
    EditText mDialogFingerVerifyEdit;
    @BindView(R.id.view2)
    View mView2;
    @BindView(R.id.button2)
    Button mButton2;
    @BindView(R.id.dialog_finger2)
    LinearLayout mDialogFinger2;
    @BindView(R.id.dialog_finger_back_iv2)
    ImageView mDialogFingerBackIv2;
    @BindView(R.id.dialog_finger_new_password_edit1)
    EditText mDialogFingerNewPasswordEdit1;
    @BindView(R.id.view3)
    View mView3;
    @BindView(R.id.dialog_finger_new_password_edit2)
    EditText mDialogFingerNewPasswordEdit2;
    @BindView(R.id.view4)
    View mView4;
    @BindView(R.id.error_tv2)
    TextView mErrorTv2;
    @BindView(R.id.dialog_finger_check_finger2)
    SmoothClickRadioBox mDialogFingerCheckFinger2;
    @BindView(R.id.tv_show_finger2)
    TextView mTvShowFinger2;
    @BindView(R.id.button3)
    Button mButton3;
    @BindView(R.id.dialog_finger3)
    LinearLayout mDialogFinger3;
    @BindView(R.id.dialog_finger_try_again_tv)
    TextView mDialogFingerTryAgainTv;
    @BindView(R.id.dialog_finger_tv_show_num)
    TextView mDialogFingerTvShowNum;
    @BindView(R.id.button0)
    Button mButton0;
    @BindView(R.id.dialog_finger_hint)
    TextView mDialogFingerHint;


    /**
     * Holds presenter.isPasswordNotReset() from onCreate; false makes onCreate show mDialogFinger2
     * in place of mDialogFinger1.
     */
    private boolean hasPassword;
    /**
     * Holds presenter.isFingerprintAvailable(); when false, onCreate hides both fingerprint
     * checkboxes and their labels.
     */
    private boolean fingerPrintEnabled;
    /**
     * Null until a "setNewPw" result stores status[0]; passed to presenter.resetPassword when
     * button3 is pressed.
     */
    private String resetToken;
    /**
     * Set only after onCreate starts fingerprint verification, so onDestroy sends the stop action
     * only when a start was sent.
     */
    private boolean fingerPrintListening = false;
    /**
     * Serves both as the shake distance in pixels and as the duration in milliseconds of one pass;
     * shakeView divides it by 5 after each round and sets it back to 100 when done.
     */
    private float shakeAmplitude = 100;
    /**
     * Handle of the running countdown, kept so onDestroy can stop it; stays null if no countdown
     * was started.
     */
    private Disposable countdownDisposable;

    /**
     * Used in onCreate after super.onCreate, so it must be injected by then; initInjector also
     * attaches this activity as the presenter's view.
     */
    @Inject
    FingerprintContract.FingerprintPresenter<FingerprintContract.FingerprintView> presenter;
    /**
     * Created by the "needImgVerify" result; sendImageCode reads the mobile number back from it,
     * so it must exist before that callback.
     */
    ImgVerifyDialog imgVerifyDialog;

    /**
     * Shakes in decaying rounds, each swinging between minus and plus shakeAmplitude, and the end
     * listener starts the next, smaller round. Starting from 100, rounds run at 100, 20 and 4
     * (lasting 100, 20 and 4 ms per pass). After the third, 4 / 5 = 0.8 is not above 1, so the
     * amplitude is reset to 100 for the next call.
     */
    private void shakeView(final View view) {
        TranslateAnimation amin = new TranslateAnimation(-shakeAmplitude, shakeAmplitude, 0, 0);
        amin.setDuration((long) shakeAmplitude);
        // Repeat count 2 with REVERSE gives three passes per round: left to right, right to left,
        // left to right.
        amin.setRepeatCount(2);
        amin.setRepeatMode(Animation.REVERSE);
        view.startAnimation(amin);
        // onAnimationEnd fires once per round, after all repeats, which is where the next round is
        // chosen.
        amin.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                shakeAmplitude = shakeAmplitude / 5;
                if (shakeAmplitude > 1) {
                    shakeView(view);
                } else {
                    shakeAmplitude = 100;
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * 验证码验证成功后开始倒计时
     */
    private void startCountdown() {
        // Emits 0 at once and then every second; take(61) stops after 60, and the map turns 0..60
        // into 60..0, so the label counts from 60 down to 0 over 60 seconds and then completes.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long increaseTime) throws Exception {
                        return 60 - increaseTime;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        // Runs at subscription, so the label is disabled before the first tick
                        // reaches the main thread.
                        mDialogFingerSendVerifyCode.setEnabled(false);
                    }
                }).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stored so onDestroy can stop the timer.
                countdownDisposable = d;
            }

            @Override
            public void onNext(Long num) {
                // num is the remaining seconds after the map, e.g. the first tick gives 60 and the
                // last gives 0.
                mDialogFingerSendVerifyCode.setText((String.format("%ds后重发", num)));
                mDialogFingerSendVerifyCode.setEnabled(false);
                mDialogFingerSendVerifyCode.setTextColor(ContextCompat.getColor(FingerDialogAcitivty.this, R.color.textColor_ABABAB));
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // Once all 61 values are shown, the label becomes clickable again with its
                // original text and primary color.
                mDialogFingerSendVerifyCode.setEnabled(true);
                mDialogFingerSendVerifyCode.setText(R.string.send_verification_code);
                mDialogFingerSendVerifyCode.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

            }
        });
    }
    /**
     * 向后退
     * @param currentView
     * @param oldView
     */
    public void back(final View currentView, final View oldView) {

        // oldView is made visible first so it can be seen sliding in from the left while
        // currentView leaves to the right over the same 500 ms.
        oldView.setVisibility(View.VISIBLE);
        // Offsets are in screen widths, e.g. on a 1080-pixel-wide screen oldView moves from -1080
        // to 0 while currentView moves from 0 to 1080.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(oldView, "translationX", -ScreenUtils.getScreenWidth(FingerDialogAcitivty.this), 0);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(currentView, "translationX", 0, ScreenUtils.getScreenWidth(FingerDialogAcitivty.this));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(anim1).with(anim2);
        animatorSet.setDuration(500);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hiding only at the end keeps currentView visible for the whole slide.
                currentView.setVisibility(View.GONE);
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
    public void initInjector() {
        // Injection must finish before attachView, which hands this activity to the presenter as
        // its view.
        getActivityComponent().injectFingerDialogAcitivty(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        // The inherited toolbar is hidden on this screen.
        mToolbar.setVisibility(View.GONE);
    }

    /**
     * 向前进
     * @param currentView
     * @param nextView
     */
    public void next(final View currentView, final View nextView) {

        // Mirror of back: nextView enters from the right (screen width to 0) while currentView
        // leaves to the left (0 to minus screen width), and currentView becomes GONE when the 500
        // ms animation ends.
        nextView.setVisibility(View.VISIBLE);
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(nextView, "translationX", ScreenUtils.getScreenWidth(FingerDialogAcitivty.this), 0);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(currentView, "translationX", 0, -ScreenUtils.getScreenWidth(FingerDialogAcitivty.this));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(anim1).with(anim2);
        animatorSet.setDuration(500);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                currentView.setVisibility(View.GONE);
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
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must precede every view access below.
        ButterKnife.bind(this);

        //判断是否设置密码
        hasPassword = presenter.isPasswordNotReset();
        //判断手机是否有指纹注册
        fingerPrintEnabled = presenter.isFingerprintAvailable();
        //判断是否设置了指纹密码
        if ((Boolean) PrefsUtils.getPreference(this, "allowUseFingerPrint", false)) {
            //弹出指纹界面
            mDialogFinger0.setVisibility(View.VISIBLE);
            // The "allowUseFingerPrint" preference defaults to false, so this fingerprint panel
            // appears and verification starts only once the preference has been stored as true.
            mDialogFinger1.setVisibility(View.GONE);
            //开始识别指纹
            presenter.handleFingerAction("verifyFingerPrint");
            // Recorded so onDestroy sends the matching stop action.
            fingerPrintListening = true;

        }
        //判断是否设置重置密码
        if (!hasPassword) {
            // Checked after the fingerprint branch. Without a password, the mobile-reset panel
            // replaces the password panel, and its cancel icon is shown in place of the back icon
            // that would lead to the hidden password panel.
            mDialogFinger2.setVisibility(View.VISIBLE);
            mDialogFinger1.setVisibility(View.GONE);
            mDialogFingerCancleIv2.setVisibility(View.VISIBLE);
            mDialogFingerBackIv1.setVisibility(View.GONE);
        }
        //是否开启指纹锁功能
        if (!fingerPrintEnabled) {
            // Without fingerprint support both checkboxes and their labels are hidden; otherwise
            // both start checked.
            mDialogFingerCheckFinger1.setVisibility(View.GONE);
            mDialogFingerCheckFinger2.setVisibility(View.GONE);
            mTvShowFinger1.setVisibility(View.GONE);
            mTvShowFinger2.setVisibility(View.GONE);
        } else {
            mDialogFingerCheckFinger1.setChecked(true,true);
            mDialogFingerCheckFinger2.setChecked(true,true);
        }

    }

    @Override
    protected void onDestroy() {

        // The stop action is sent only if onCreate started verification.
        if (fingerPrintListening) {
            presenter.handleFingerAction("stopVerifyFingerPrint");
        }
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        super.onDestroy();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_fingerdialog;
    }

    @OnClick({R.id.dialog_finger_cancle_iv0, R.id.dialog_finger_verify_finger, R.id.dialog_finger_cancle_iv1, R.id.dialog_finger_check_finger1, R.id.tv_show_finger1, R.id.button1, R.id.dialog_finger_back_iv1, R.id.dialog_finger_send_verify_code, R.id.dialog_finger_verify_edit, R.id.button2, R.id.dialog_finger_cancle_iv2, R.id.dialog_finger_back_iv2, R.id.dialog_finger_new_password_edit1, R.id.error_tv2, R.id.dialog_finger_check_finger2, R.id.tv_show_finger2, R.id.button3, R.id.dialog_finger_find_password, R.id.button0})
    public void onViewClicked(View view) {
        // One handler for all 19 clickable ids, chosen by view id; an id with no case does
        // nothing.
        switch (view.getId()) {
            case R.id.dialog_finger_cancle_iv0:
            case R.id.dialog_finger_cancle_iv1:
            case R.id.dialog_finger_cancle_iv2:
                finish();
                break;
            case R.id.dialog_finger_verify_finger:
                break;
            // Flips the box; its state is later sent with the password or the new password.
            case R.id.dialog_finger_check_finger1:
                if(mDialogFingerCheckFinger1.isChecked())
                mDialogFingerCheckFinger1.setChecked(false,true);
                else mDialogFingerCheckFinger1.setChecked(true,true);
                break;
            case R.id.dialog_finger_check_finger2:
                if(mDialogFingerCheckFinger2.isChecked())
                    mDialogFingerCheckFinger2.setChecked(false,true);
                else mDialogFingerCheckFinger2.setChecked(true,true);
                break;
            case R.id.tv_show_finger1:

                break;
            case R.id.button1:
                // Sends the typed password and whether the fingerprint box is checked.
                presenter.validatePassword(mDialogFingerPasswordEdit.getText().toString(), mDialogFingerCheckFinger1.isChecked());

                break;
            case R.id.dialog_finger_back_iv1:
                back(mDialogFinger2, mDialogFinger1);
                break;
            case R.id.dialog_finger_send_verify_code:
                // Only the number is sent here; a "needImgVerify" result in returnDialogResult
                // opens the image-code dialog for the mobile number in status[0].
                presenter.checkImageCodeAndSend(mDialogFingerPhoneEdit.getText().toString());
                break;
            case R.id.button2:
                presenter.loginByMobileForReset(mDialogFingerPhoneEdit.getText().toString(), mDialogFingerVerifyEdit.getText().toString());
                break;
            case R.id.dialog_finger_back_iv2:
                back(mDialogFinger3, mDialogFinger2);
                break;

            case R.id.error_tv2:

                break;

            case R.id.tv_show_finger2:

                break;
            case R.id.button3:
                 // resetToken is null unless a "setNewPw" result arrived first.
                 presenter.resetPassword(mDialogFingerNewPasswordEdit1.getText().toString(), mDialogFingerNewPasswordEdit2.getText().toString(), resetToken, mDialogFingerCheckFinger2.isChecked());
                break;
            case R.id.dialog_finger_find_password:
                next(mDialogFinger1, mDialogFinger2);
                break;
            case R.id.button0:
                next(mDialogFinger0, mDialogFinger1);
                break;


        }
    }

    @Override
    public void returnDialogResult(String sign, String status[]) {
        // sign selects the outcome and status carries its details: status[0] is read in every case
        // except "resetPw", and status[1] only in some fingerprint outcomes. An unknown sign is
        // ignored.
        switch (sign) {
            case "confirmPassword": {
                // Success is recognised only by an exact match with this literal; any other
                // status[0] is shown as the error text.
                if (status[0].equals("密码正确")) {
                    startActivity(new Intent(this, BlockActivity.class));
                    finish();

                } else {
                    mErrorTv.setVisibility(View.VISIBLE);
                    mErrorTv.setText(status[0]);
                }
                break;

            }
            case "verifyFingerPrint": {
                // Fingerprint outcomes: success opens BlockActivity; a miss shows the count from
                // status[1] and shakes the try-again label; too many failures or a lock move to
                // the password panel, and the lock case first sets the hint to status[1].
                if (status[0].equals("verifyFingerPrintYes")) {
                    startActivity(new Intent(this, BlockActivity.class));
                    finish();
                } else if (status[0].equals("verifyFingerPrintNo")) {
                    mDialogFingerTryAgainTv.setVisibility(View.VISIBLE);
                    mDialogFingerTvShowNum.setVisibility(View.VISIBLE);
                    mDialogFingerHint.setVisibility(View.GONE);
                    mDialogFingerTvShowNum.setText(status[1]);
                    shakeView(mDialogFingerTryAgainTv);
                } else if (status[0].equals("verifyFingerPrintFail")) {
                    //输入过多次错误直接进入密码登陆页
                    next(mDialogFinger0, mDialogFinger1);
                } else if (status[0].equals("fingerPrintLocked")) {

                    mDialogFingerHint.setText(status[1]);
                    next(mDialogFinger0, mDialogFinger1);
                }
                break;

            }
            case "needImgVerify": {
                // A new dialog is built on each request with status[0] as its "mobile" argument,
                // and this activity becomes its listener, so the entered code arrives in
                // sendImageCode.
                imgVerifyDialog = new ImgVerifyDialog();
                Bundle bundle = new Bundle();
                bundle.putString("mobile", status[0]);
                imgVerifyDialog.setArguments(bundle);
                imgVerifyDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
                imgVerifyDialog.setListener(this);
                FragmentManager m = getSupportFragmentManager();
                FragmentTransaction t = m.beginTransaction();
                t.add(imgVerifyDialog, "imgVerifyDialog");
                // commitAllowingStateLoss lets the dialog be added even after the activity's state
                // has been saved, though that addition may not be restored.
                t.commitAllowingStateLoss();
                break;
            }
            case "countdown":
                //图形验证成功后发送短信成功，开始60秒倒计时
                if (imgVerifyDialog != null) {
                    // Closes the image-code dialog, if one was opened, before the 60-second resend
                    // timer starts.
                    imgVerifyDialog.dismiss();
                }
                startCountdown();
                break;
            case "setNewPw":

                //密码重置得到一个token
                next(mDialogFinger2, mDialogFinger3);
                // The slide has only started, but the token is stored in the same call, so it is
                // in place before any click on button3 can be handled.
                resetToken = status[0];
                break;
            case "resetPw":
                // Same exit as a correct password or fingerprint: open BlockActivity and close
                // this screen.
                startActivity(new Intent(this, BlockActivity.class));
                finish();
                break;
            default:
                break;

        }
    }

    @Override
    public void sendImageCode(String imgCode, String imgKey) {
        // Sends the image code and key from the dialog together with the mobile number the dialog
        // was created with; the final argument 1 is passed unchanged.
        presenter.sendVerifyCode(imgVerifyDialog.getMobile(), imgCode, imgKey, 1);
    }
}
