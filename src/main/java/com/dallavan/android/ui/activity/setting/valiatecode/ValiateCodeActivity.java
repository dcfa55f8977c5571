/*
 * Screen where the user confirms a phone number with an SMS code. Depending on a type flag from
 * the intent, it either logs in to reset the password or obtains an SMS token for changing the
 * phone. Button clicks go to the injected presenter. The presenter answers through the View
 * methods: it can start a 60-second resend countdown, show a fading error, open an image-code
 * dialog, or open the next screen. initInjector injects and attaches the presenter. onDestroy
 * detaches it, stops the countdown and unregisters from EventBus.
 */
package com.dallavan.android.ui.activity.setting.valiatecode;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dallavan.android.R;
import com.dallavan.android.bean.User;
import com.dallavan.android.ui.activity.setting.setnewphone.SetNewPhoneActivity;
import com.dallavan.android.ui.activity.setting.updatepassword.UpdatePasswordActivity;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.widget.dialog.ImgVerifyDialog;
import com.zhy.android.percent.support.PercentLinearLayout;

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

public class ValiateCodeActivity extends BaseActivity implements ValiateCodeContract.View, ImgVerifyDialog.ImageCodeListener {


    @Inject
    ValiateCodePresenter<ValiateCodeContract.View> presenter;
    @BindView(R.id.phonenumber_phone_tv)
    TextView mPhonenumberPhoneTv;
    @BindView(R.id.phonenumber_send_btn)
    Button mPhonenumberSendBtn;
    @BindView(R.id.phonenumber_ll)
    PercentLinearLayout mPhonenumberLl;
    @BindView(R.id.phonenumber_phone_view)
    View mPhonenumberPhoneView;
    @BindView(R.id.phonenumber_code_et)
    EditText mPhonenumberCodeEt;
    @BindView(R.id.phonenumber_code_view)
    View mPhonenumberCodeView;
    @BindView(R.id.phonenumber_error_tv)
    TextView mPhonenumberErrorTv;
    @BindView(R.id.phonenumber_next_btn)
    Button mPhonenumberNextBtn;
    //0 代表登录发送 1代表通过验证码 
    private int validateType;
    /**
     * Dialog for the image code. It is null until returnNeedImageCode first runs, and it is kept
     * so the countdown can dismiss it and showImgError can route messages into it.
     */
    private ImgVerifyDialog imgVerifyDialog;
    /**
     * Handle set in onSubscribe and disposed in onDestroy, so countdown ticks stop touching the
     * button once the screen is gone.
     */
    private Disposable mCountDownDisposable;
    /**
     * Last error-fade animator, kept so the next message can cancel a fade that is still running.
     */
    private ObjectAnimator mErrorAnim;

    @Override
    public int getLayoutId() {
        return R.layout.activity_valiate_phonenumber;
    }

    @Override
    public void initInjector() {
        // presenter is null until this injection runs, so attachView has to come after it.
        getActivityComponent().injectValiateCodeActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        // EventBus rejects registering the same subscriber twice; this check keeps a repeated
        // initViews from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Fills the number text and validateType, which both click listeners read later.
        getIntentData();

        mPhonenumberSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter first asks the server whether an image code is needed before any
                // SMS code is sent.
                presenter.sendCode(mPhonenumberPhoneTv.getText().toString().trim());
            }
        });

        mPhonenumberNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validateType 0 logs in with the code, and 1 verifies it for a phone change. Any
                // other value leaves the button without effect.
                if (validateType == 0) {
                    presenter.login(mPhonenumberPhoneTv.getText().toString().trim(),
                            mPhonenumberCodeEt.getText().toString().trim());
                } else if (validateType == 1) {
                    presenter.validateCode(mPhonenumberPhoneTv.getText().toString().trim(),
                            mPhonenumberCodeEt.getText().toString().trim());
                }

            }
        });
    }

    private void getIntentData() {
        String mobile = getIntent().getStringExtra("mobile");
        // If the "type" extra is missing, the default is 0, the login path. If "mobile" is
        // missing, the number text stays empty, and validatePhone then rejects it.
        validateType = getIntent().getIntExtra("type", 0);
        mPhonenumberPhoneTv.setText(mobile);
    }

    @Override
    public void showSendCodeTimeCountDown() {

        // Reaching the countdown means the SMS code was sent, so an open image-code dialog is
        // closed.
        if (imgVerifyDialog != null) {
            imgVerifyDialog.dismiss();
        }

        // interval emits 0, 1, 2 … with no initial delay. take(61) stops after 60, and map turns
        // those ticks into 60 … 0. The label therefore shows 60 at once and 0 about sixty seconds
        // later, and then onComplete runs.
        Observable.interval(0, 1, TimeUnit.SECONDS)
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

                        //重置为不可用
                        mPhonenumberSendBtn.setEnabled(false);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCountDownDisposable = d;

                    }

                    @Override
                    public void onNext(Long aLong) {
                        mPhonenumberSendBtn.setText(String.format("%ds后重新接收", aLong));
                        mPhonenumberSendBtn.setEnabled(false);
                        mPhonenumberSendBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.textColor_ABABAB));
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {
                        // After the 0 tick, the button is re-enabled with a different label and
                        // colour so the user can ask for a code again.
                        mPhonenumberSendBtn.setEnabled(true);
                        mPhonenumberSendBtn.setText(R.string.cant_receive_verification_code);
                        mPhonenumberSendBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_FCAB53));
                    }
                });
    }

    @Override
    public void showImgError(String message) {
        // The message is shown only while the dialog is on screen; otherwise it is dropped.
        if (imgVerifyDialog != null && imgVerifyDialog.isVisible()) {
            imgVerifyDialog.refreshWithError(message);
        }

    }

    @Override
    protected void onDestroy() {
        // Detaching first means later presenter callbacks no longer reach this screen. Disposing
        // the countdown stops ticks that would update a destroyed button.
        presenter.detachView();
        if (mCountDownDisposable != null) {
            mCountDownDisposable.dispose();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Either event code closes this screen.
        if (event.getCode() == 23) {
            finish();
        } else if (event.getCode() == 26) {
            finish();
        }
    }


    @Override
    public void sendImageCode(String imageCode, String imageKey) {
        // type 1 makes a failure of this request appear inside the dialog through showImgError
        // rather than in the inline error text.
        presenter.generateCode(mPhonenumberPhoneTv.getText().toString().trim(), imageCode, imageKey, 1);
    }

    @Override
    public void showerror(String msg) {
        // Cancelling an Android animator also fires its end listener, which hides the error view.
        // The visibility check below therefore has to come after the cancel.
        if (mErrorAnim != null) {
            mErrorAnim.cancel();
        }
        if (mPhonenumberErrorTv.getVisibility() == View.GONE) {
            mPhonenumberErrorTv.setVisibility(View.VISIBLE);
        }
        mPhonenumberErrorTv.setText(msg);
        // Fades the view from alpha 1 to 0 over 5000 ms, and the end listener then hides it. Each
        // new animator starts again at 1, so a fresh message is fully visible even after an
        // earlier fade.
        ObjectAnimator errorAnim = ObjectAnimator.ofFloat(mPhonenumberErrorTv, "alpha", 1.0f, 0.0f);
        mErrorAnim = errorAnim;
        errorAnim.setDuration(5000).start();
        errorAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mPhonenumberErrorTv.setVisibility(View.GONE);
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
    public void returnValiateSuccess(String smsToken) {
        // Hands the token from validateCode to the new-phone screen. finish removes this screen so
        // Back does not return to it.
        Intent intent2Valiate = new Intent(this, SetNewPhoneActivity.class);
        intent2Valiate.putExtra("smsToken", smsToken);
        startActivity(intent2Valiate);
        finish();

    }

    @Override
    public void openUpdatePasswordActivity(User user) {
        Intent intent2UpdatePassword = new Intent(this, UpdatePasswordActivity.class);
        // The User object travels under the key "token".
        intent2UpdatePassword.putExtra("token", user);
        startActivity(intent2UpdatePassword);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page span that onResume opens under the same page name.
        com.umeng.analytics.MobclickAgent.onPageEnd("手机号认证");
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("手机号认证");
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    public void returnNeedImageCode(String mobile) {
        // A new dialog is created on each call, replacing the earlier reference. The number
        // reaches it through its arguments bundle.
        imgVerifyDialog = new ImgVerifyDialog();
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        imgVerifyDialog.setArguments(bundle);
        imgVerifyDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        imgVerifyDialog.setListener(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(imgVerifyDialog, "imgVerifyDialog");
        // commitAllowingStateLoss adds the dialog even after the activity state has been saved,
        // where a plain commit would throw. In that case the dialog may not be restored.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
