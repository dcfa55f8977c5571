/*
 * Runs the screen where the user replaces the account's phone number, letting the presenter do
 * validation and network work. The send and voice buttons record the chosen delivery in sendType
 * and ask the presenter to send a code. When the server demands an image code, the presenter calls
 * returnNeedImageCode, which opens ImgVerifyDialog. The dialog answers through sendImageCode,
 * which uses sendType to pick SMS or voice. A sent SMS code starts a 60-second resend countdown on
 * the send button. The next button submits the number, code and intent-supplied smsToken; on
 * success the new number is broadcast on EventBus and the screen closes.
 */
package com.dallavan.android.ui.activity.setting.setnewphone;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallavan.android.R;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.widget.dialog.ImgVerifyDialog;
import com.dallavan.android.util.event.MessageEvent;
import com.zhy.android.percent.support.PercentLinearLayout;

import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SetNewPhoneActivity extends BaseActivity implements SetNewPhoneContract.SetNewPhoneView, ImgVerifyDialog.ImageCodeListener {

    @BindView(R.id.newphone_phone_et)
    EditText mNewphonePhoneEt;
    @BindView(R.id.newphone_til)
    TextInputLayout mNewphoneTil;

    @BindView(R.id.newphone_send_btn)
    Button mNewphoneSendBtn;
    @BindView(R.id.newphone_ll)
    PercentLinearLayout mNewphoneLl;
    @BindView(R.id.newphone_phone_view)
    View mNewphonePhoneView;
    @BindView(R.id.newphone_code_et)
    EditText mNewphoneCodeEt;

    @BindView(R.id.newphone_code_til)
    TextInputLayout mNewphoneCodeTil;
    @BindView(R.id.newphone_code_view)
    View mNewphoneCodeView;
    @BindView(R.id.newphone_error_tv)
    TextView mNewphoneErrorTv;
    @BindView(R.id.newphone_send_sppech_btn)
    ImageView mNewphoneSendSppechBtn;
    @BindView(R.id.newphone_next_btn)
    Button mNewphoneNextBtn;
    /**
     * Filled by the members injector inside initInjector; it is null before that call.
     */
    @Inject
    SetNewPhonePresenterImpl<SetNewPhoneContract.SetNewPhoneView> presenter;
    private ImgVerifyDialog imgVerifyDialog;
    /**
     * Taken from the launching intent's "smsToken" extra and passed unchanged to submitNewPhone;
     * it stays null if the extra is absent.
     */
    private String smsToken;
    /**
     * Either "code" or "voice", whichever send button was pressed last. It is read later by
     * sendImageCode, after the image dialog returns, to choose SMS or voice delivery.
     */
    private String sendType = "code";
    /**
     * Handle on the running countdown, kept so onDestroy can stop it.
     */
    private Disposable countDownDisposable;
    /**
     * The current fade-out of the error text, kept so a new error can cancel it.
     */
    private ObjectAnimator errorAnimator;

    @Override
    public void initInjector() {
        // Injection must happen before attachView, since presenter is null until the component
        // fills it.
        getActivityComponent().injectSetNewPhoneActivity(this);
        presenter.attachView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setnewphone;
    }

    @Override
    public void initViews() {
        smsToken = getIntent().getStringExtra("smsToken");
        mNewphoneSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendType = "code";
                // The trimmed phone goes to the presenter, which validates it and first asks the
                // server whether an image code is required.
                presenter.requestSendCode(mNewphonePhoneEt.getText().toString().trim(), sendType);
            }
        });

        mNewphoneSendSppechBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendType = "voice";
                presenter.requestSendCode(mNewphonePhoneEt.getText().toString().trim(), sendType);
            }
        });
        mNewphoneNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phone is trimmed but the code is sent as typed; the presenter rejects codes
                // shorter than four characters.
                presenter.submitNewPhone(mNewphonePhoneEt.getText().toString().trim(), mNewphoneCodeEt.getText().toString(), smsToken);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stopping the countdown prevents its callbacks from touching this activity's views after
        // it is destroyed.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page session that onResume started under the same page name.
        MobclickAgent.onPageEnd("修改手机号");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("修改手机号");
        MobclickAgent.onResume(this);
    }

    @Override
    public void returnNeedImageCode(String mobile) {
        // A new dialog is made on every request; the field keeps it so showImgError and the
        // countdown can reach it later.
        imgVerifyDialog = new ImgVerifyDialog();
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);

        imgVerifyDialog.setArguments(bundle);
        imgVerifyDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        imgVerifyDialog.setListener(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        ft.add(imgVerifyDialog, "imgVerifyDialog");
        // This may run from a network callback after the activity state is saved;
        // commitAllowingStateLoss does not throw in that case, but the dialog may not survive a
        // state restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void returnUpdateSuccess(String newPhone) {
        // Posts a MessageEvent carrying 23 and the new number to the default bus for its
        // subscribers, then closes the screen.
        EventBus.getDefault().post(new MessageEvent(23, newPhone));
        finish();
    }

    @Override
    public void sendImageCode(String verifyCode, String token) {
        // Called by the image dialog with the entered code and its token; sendType, set by the
        // last button pressed, decides the delivery.
        if ("voice".equals(sendType)) {
            presenter.generateVoiceCode(mNewphonePhoneEt.getText().toString().trim(), verifyCode, token, 1);
        } else {
            presenter.generateSmsCode(mNewphonePhoneEt.getText().toString().trim(), verifyCode, token, 1);
        }
    }

    @Override
    public void showImgError(String message) {
        // The error is shown only while the dialog is still visible; otherwise it is dropped.
        if (imgVerifyDialog != null && imgVerifyDialog.isVisible()) {
            imgVerifyDialog.refreshWithError(message);
        }
    }

    @Override
    public void showSendCodeTimeCountDown() {
        // The code was sent, so the image dialog, if one was opened, is no longer needed.
        if (imgVerifyDialog != null) {
            imgVerifyDialog.dismiss();
        }
        Observable.interval(0, 1, TimeUnit.SECONDS) //倒计时60秒，一次1s
                .take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        return 60 - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        mNewphoneSendBtn.setEnabled(false);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Saved here so onDestroy can dispose the countdown.
                        countDownDisposable = d;
                    }

                    @Override
                    public void onNext(Long number) {
                        mNewphoneSendBtn.setText(String.format("%ds后重新接收", number));
                        mNewphoneSendBtn.setEnabled(false);
                        mNewphoneSendBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.textColor_ABABAB));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // When the countdown ends, the button is enabled again with a different
                        // label and color.
                        mNewphoneSendBtn.setEnabled(true);
                        mNewphoneSendBtn.setText(R.string.cant_receive_verification_code);
                        mNewphoneSendBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_FCAB53));
                    }
                });
    }

    @Override
    public void showerror(String message) {
        if (errorAnimator != null) {
            // Cancelling also fires the old animator's onAnimationEnd, which sets the text GONE;
            // that is why the visibility check comes after the cancel.
            errorAnimator.cancel();
        }
        if (mNewphoneErrorTv.getVisibility() == View.GONE) {
            mNewphoneErrorTv.setVisibility(View.VISIBLE);
        }
        mNewphoneErrorTv.setText(message);
        // Fades the error from fully opaque to transparent over 5000 ms; the listener then hides
        // it.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mNewphoneErrorTv, "alpha", 1f, 0f);
        errorAnimator = animator;
        animator.setDuration(5000).start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Hides the view after the fade so it stops taking layout space until the next
                // error.
                mNewphoneErrorTv.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }
}
