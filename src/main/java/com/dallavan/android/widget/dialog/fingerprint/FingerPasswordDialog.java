/*
 * Runs a full-screen dialog with four stacked panels, mDialogFinger0 to mDialogFinger3, which are
 * shown, hidden and slid sideways as the user moves between them. The dialog does no checking
 * itself. Button clicks become named events carrying string arrays, sent to a
 * FingerprintDetailCallback, and the callback's owner answers through handleResult. handleResult
 * shows an error, starts the 60-second send-code countdown or moves on to the last panel. The
 * arguments and setCallback must be supplied before the view is created, because onCreateView,
 * onStart and onDestroyView read them without checks. ButterKnife binds the views in onCreateView
 * and releases them in onDestroyView, after which any late countdown tick leaves the UI alone.
 */
package com.dallavan.android.widget.dialog.fingerprint;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallavan.android.R;
import com.dallavan.android.util.PrefsUtils;
import com.dallavan.android.util.ScreenUtils;
import com.dallavan.android.widget.SmoothClickRadioBox;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableSubscriber;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public class FingerPasswordDialog extends DialogFragment {
    Unbinder unbinder;
    /**
     * Panel 0, shown by onStart when the allowUseFingerPrint preference is true.
     */
    @BindView(R.id.dialog_finger0)
    LinearLayout mDialogFinger0;
    @BindView(R.id.dialog_finger_cancle_iv0)
    ImageView mDialogFingerCancleIv0;
    @BindView(R.id.dialog_finger_cancle_iv1)
    ImageView mDialogFingerCancleIv1;
    @BindView(R.id.dialog_finger_password_edit)
    EditText mDialogFingerPasswordEdit;
    @BindView(R.id.dialog_finger_find_password)
    TextView mDialogFingerFindPassword;
    /**
     * Made visible with the error text by handleResult when confirmPassword does not succeed.
     */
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
    @BindView(R.id.dialog_finger_cancle_iv2)
    ImageView mDialogFingerCancleIv2;
    @BindView(R.id.dialog_finger_new_password_edit1)
    EditText mDialogFingerNewPasswordEdit1;
    @BindView(R.id.view3)
    View mView3;
    @BindView(R.id.dialog_finger_new_password_edit2)
    EditText mDialogFingerNewPasswordEdit2;
    @BindView(R.id.view4)
    View mView4;
    @BindView(R.id.dialog_finger_check_finger2)
    SmoothClickRadioBox mDialogFingerCheckFinger2;
    @BindView(R.id.tv_show_finger2)
    TextView mTvShowFinger2;
    @BindView(R.id.button3)
    Button mButton3;
    @BindView(R.id.dialog_finger3)
    LinearLayout mDialogFinger3;

    private boolean hasPassword;//是否设置过密码
    private boolean hasFingerPrint;//是否支持指纹识别
    private String newPassword;//转场界面时临时存储新的密码
    /**
     * The inflated layout, which is also the source that ButterKnife binds against.
     */
    private View rootView;
    /**
     * Must be set through setCallback before onStart, because onStart, onViewClicked and
     * onDestroyView call it without a null check.
     */
    private FingerprintDetailCallback callback;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them;
     * configuration arrives through arguments and setCallback instead.
     */
    public FingerPasswordDialog() {
    }

    /**
     * Called from onCreateView. requestWindowFeature has to run before the dialog's window gets
     * its content, which for a DialogFragment happens after the view is created. Outside touches
     * are ignored, but back still cancels, and the window's default background is replaced with a
     * transparent one.
     */
    private void initWindow() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void shake(View mErrorTv) {
        TranslateAnimation animation = new TranslateAnimation(-5, 5, 0, 0);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(300);
        animation.setRepeatCount(3);
        animation.setRepeatMode(Animation.REVERSE);
        mErrorTv.startAnimation(animation);
    }

    /**
     * Counts down from 60 in one-second steps on an io thread and delivers each value on the main
     * thread, where the send-code view is disabled and relabelled. On completion the view is
     * re-enabled with its default label and color. Each call starts its own separate countdown.
     */
    private void startCountdown() {
        Consumer<Subscription> onSubscribe = new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) throws Exception {
            }
        };

        FlowableSubscriber<Integer> subscriber = new FlowableSubscriber<Integer>() {

            @Override
            public void onSubscribe(Subscription s) {
                // Requests at least the 60 ticks the source emits, so every tick is delivered
                // without waiting for further demand.
                s.request(61);
            }

            @Override
            public void onNext(Integer integer) {
                // The countdown can outlive the view: once onDestroyView has unbound, this field
                // is null and the tick is dropped.
                if (mDialogFingerSendVerifyCode == null) return;
                // The second setText replaces this one within the same tick, so the format-based
                // label is the one shown; for example, 42 is shown through "%ds后重发".
                mDialogFingerSendVerifyCode.setText("重新发送(" + integer + ")");
                mDialogFingerSendVerifyCode.setText(String.format("%ds后重发", integer));
                // Disabled on every tick, so another code cannot be requested until onComplete
                // re-enables the view.
                mDialogFingerSendVerifyCode.setEnabled(false);
                mDialogFingerSendVerifyCode.setTextColor(ContextCompat.getColor(getContext(), R.color.textColor_ABABAB));
            }

            @Override
            public void onError(Throwable t) {
                Log.e("FlowableSubscriber", "onError: ");
            }

            @Override
            public void onComplete() {
                // Same guard as in onNext, for a countdown that completes after the views are
                // released.
                if (mDialogFingerSendVerifyCode == null) return;
                mDialogFingerSendVerifyCode.setEnabled(true);
                mDialogFingerSendVerifyCode.setText(R.string.send_verification_code);
                mDialogFingerSendVerifyCode.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            }
        };

        //60秒倒计时，每秒发送一次剩余秒数
        Flowable<Integer> flowable = Flowable.create(new FlowableOnSubscribe<Integer>() {
            @Override
            public void subscribe(FlowableEmitter<Integer> e) throws Exception {
                // Emits 60, 59, down to 1, sleeping one second after each, so completion comes
                // about 60 seconds after the first tick; the sleep runs on the io scheduler, not
                // the main thread.
                for (int i = 60; i > 0; i--) {
                    e.onNext(i);
                    Thread.sleep(1000);
                }
                e.onComplete();
            }
        }, io.reactivex.BackpressureStrategy.BUFFER);
        // subscribeOn puts the sleeping loop on an io thread, and observeOn brings each tick back
        // to the main thread, where views may be touched.
        flowable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(onSubscribe)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Slides toward an earlier panel over 500 ms: visibleView enters from the left while
     * novisibleView leaves to the right. On a 1080-pixel-wide screen, visibleView moves
     * translationX from -1080 to 0 and novisibleView from 0 to 1080. Afterwards novisibleView is
     * set GONE, so it stops taking space and touches.
     */
    public void slideToPrevious(final View novisibleView , View visibleView){
        // Made visible before animating so it is drawn during the slide.
        visibleView.setVisibility(View.VISIBLE);
        ObjectAnimator visible = ObjectAnimator.ofFloat(visibleView, "translationX", -(ScreenUtils.getScreenWidth(getActivity())), 0);
        ObjectAnimator invisible = ObjectAnimator.ofFloat(novisibleView, "translationX", 0, (ScreenUtils.getScreenWidth(getActivity())));
        AnimatorSet set = new AnimatorSet();
        set.play(visible).with(invisible);
        set.setDuration(500);
        set.start();
        // The listener is added after start, but the set ends later on the main thread, so
        // onAnimationEnd still arrives.
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                novisibleView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Lets the callback owner put its own label on the send-code view, disabled and with the same
     * color as a countdown tick; the views must still be bound.
     */
    public void setSendCodeText(String text){
        mDialogFingerSendVerifyCode.setText(text);
        mDialogFingerSendVerifyCode.setEnabled(false);
        mDialogFingerSendVerifyCode.setTextColor(ContextCompat.getColor(getContext(), R.color.textColor_ABABAB));
    }

    /**
     * Mirror of slideToPrevious: visibleView enters from the right, going from screen width to 0,
     * and novisibleView exits left, going from 0 to minus the width, then is hidden.
     */
    public void slideToNext(final View novisibleView ,View visibleView){
        visibleView.setVisibility(View.VISIBLE);
        ObjectAnimator visible = ObjectAnimator.ofFloat(visibleView, "translationX", (ScreenUtils.getScreenWidth(getActivity())), 0);
        ObjectAnimator invisible = ObjectAnimator.ofFloat(novisibleView, "translationX", 0, -(ScreenUtils.getScreenWidth(getActivity())));
        AnimatorSet set = new AnimatorSet();
        set.play(visible).with(invisible);
        set.setDuration(500);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                novisibleView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
    /**
     * Returns the send-code view to the state onComplete leaves it in; a countdown that is still
     * running overwrites this on its next tick.
     */
    public void resetSendCodeButton(){
        mDialogFingerSendVerifyCode.setEnabled(true);
        mDialogFingerSendVerifyCode.setText(R.string.send_verification_code);
        mDialogFingerSendVerifyCode.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
    }

    /**
     * Receives the callback owner's answers, keyed by method name. results must hold at least one
     * element for confirmPassword and for setNewPw.
     */
    public void handleResult(String methodName, String[] results) {
        switch (methodName) {
            case "confirmPassword":
                // Any first result other than this exact literal is shown as the error. When it
                // matches, nothing changes here, so closing or moving on is left to the caller.
                if (!results[0].equals("密码正确")) {
                    mErrorTv.setVisibility(View.VISIBLE);
                    mErrorTv.setText(results[0]);
                }
                break;
            // Accepted and ignored.
            case "verifyFingerPrint":
                break;
            case "countdown":
                startCountdown();
                break;
            case "setNewPw":
                // Moves from panel 2 to panel 3 and keeps results[0], so button3 can send it back
                // as the third element of resetPw.
                slideToNext(mDialogFinger2, mDialogFinger3);
                newPassword = results[0];
                break;
            default:
                break;
        }
    }

    public void setCallback(FingerprintDetailCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments must be non-null, and a missing key reads as false.
        hasPassword = getArguments().getBoolean("hasPassword");
        hasFingerPrint = getArguments().getBoolean("hasFingerPrint");
        initWindow();
        rootView = inflater.inflate(R.layout.dialog_fingerprint_password, container);
        // Binding here makes every @BindView field usable from onStart onward.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        // Unbinding first nulls every bound field, so nothing after this point, including late
        // countdown ticks, may touch the views.
        unbinder.unbind();
        // Fingerprint verification is stopped only when the device supports it; close is then
        // always reported, before the fragment's own teardown.
        if (hasFingerPrint) callback.onEvent("stopVerifyFingerPrint", null);
        callback.onEvent("close", null);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full-screen sizing is set in onStart, once the dialog's window exists and is being
        // shown.
        getDialog().getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Reads as false when the preference was never stored.
        boolean allowUseFingerPrint = (Boolean) PrefsUtils.getPreference(getActivity(), "allowUseFingerPrint", Boolean.FALSE);
        // When the preference is on, panel 0 replaces panel 1 and the owner is asked to begin
        // fingerprint verification.
        if (allowUseFingerPrint) {
            mDialogFinger0.setVisibility(View.VISIBLE);
            mDialogFinger1.setVisibility(View.GONE);
            callback.onEvent("verifyFingerPrint", null);
        }
        // Without a password, panel 2 replaces panel 1, with its cancel icon shown and panel 1's
        // back icon hidden. This check is independent of the previous one.
        if (!hasPassword){
            mDialogFinger2.setVisibility(View.VISIBLE);
            mDialogFinger1.setVisibility(View.GONE);
            mDialogFingerCancleIv2.setVisibility(View.VISIBLE);
            mDialogFingerBackIv1.setVisibility(View.GONE);
        }
        // When fingerprint is unsupported, both check boxes and their labels are hidden; otherwise
        // both boxes start checked.
        if (!hasFingerPrint) {
            mDialogFingerCheckFinger1.setVisibility(View.GONE);
            mDialogFingerCheckFinger2.setVisibility(View.GONE);
            mTvShowFinger1.setVisibility(View.GONE);
            mTvShowFinger2.setVisibility(View.GONE);
        } else {
            mDialogFingerCheckFinger1.setChecked(true, true);
            mDialogFingerCheckFinger2.setChecked(true, true);
        }
    }

    @OnClick({R.id.dialog_finger_cancle_iv1,R.id.dialog_finger_cancle_iv2,R.id.button1, R.id.button2, R.id.button3,
            R.id.dialog_finger_check_finger1,R.id.dialog_finger_check_finger2,
            R.id.dialog_finger_back_iv1, R.id.dialog_finger_back_iv2, R.id.dialog_finger_find_password,R.id.dialog_finger_send_verify_code,
            R.id.dialog_finger_password_edit, R.id.tv_show_finger1, R.id.dialog_finger_phone_edit, R.id.dialog_finger_verify_edit,
            R.id.dialog_finger_new_password_edit1, R.id.dialog_finger_new_password_edit2})
    public void onViewClicked(View view) {
        // One handler for all 17 click bindings. The ids with no case, namely the edit texts and
        // tv_show_finger1, fall to default and do nothing.
        switch (view.getId()) {
            case R.id.dialog_finger_cancle_iv1:
                dismiss();
                break;
            case R.id.dialog_finger_cancle_iv2:
                dismiss();
                break;
            case R.id.button1:
                // The check box state travels as the string "true" or "false" in the second
                // element.
                callback.onEvent("confirmPassword", new String[]{mDialogFingerPasswordEdit.getText().toString(), mDialogFingerCheckFinger1.isChecked() + ""});
                break;
            case R.id.button2:
                callback.onEvent("findPassword", new String[]{mDialogFingerPhoneEdit.getText().toString(), mDialogFingerVerifyEdit.getText().toString()});
                break;
            case R.id.button3:
                // The third element is null until handleResult has received setNewPw.
                callback.onEvent("resetPw", new String[]{mDialogFingerNewPasswordEdit1.getText().toString(), mDialogFingerNewPasswordEdit2.getText().toString(), newPassword});
                break;
            // Flips the box's current checked state on each click.
            case R.id.dialog_finger_check_finger1:
                if (mDialogFingerCheckFinger1.isChecked()){
                    mDialogFingerCheckFinger1.setChecked(false, true);
                }else {
                    mDialogFingerCheckFinger1.setChecked(true, true);
                }
                break;
            case R.id.dialog_finger_check_finger2:
                if (mDialogFingerCheckFinger2.isChecked()){
                    mDialogFingerCheckFinger2.setChecked(false, true);
                }else {
                    mDialogFingerCheckFinger2.setChecked(true, true);
                }
                break;
            // Slides back from panel 2 to panel 1.
            case R.id.dialog_finger_back_iv1:
                slideToPrevious(mDialogFinger2, mDialogFinger1);
                break;
            // Slides back from panel 3 to panel 2.
            case R.id.dialog_finger_back_iv2:
                slideToPrevious(mDialogFinger3,mDialogFinger2);
                break;
            case R.id.dialog_finger_send_verify_code:
                //获取验证码
                callback.onEvent("getVerifyCode", new String[]{mDialogFingerPhoneEdit.getText().toString()});
                break;
            // Slides forward from panel 1 to panel 2.
            case R.id.dialog_finger_find_password:
                slideToNext(mDialogFinger1, mDialogFinger2);
                break;
            default:
                break;

        }
    }
}
