/*
 * Lets the user enter a phone number, get an SMS code and submit both to change the account's
 * mobile number. The send button asks the presenter whether an image code is needed. If not, the
 * code is sent at once; otherwise an image code dialog opens, and its result comes back through
 * sendImageCode. A successful send closes the dialog and starts a 60-second countdown on the send
 * button. The next button submits number and code, and the screen finishes on success. Errors
 * appear in a text view that fades out.
 */
package com.dallavan.android.ui.activity.shareupdatemobile;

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
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.widget.dialog.ImgVerifyDialog;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ShareUpdateMobileActivity extends BaseActivity implements ShareUpdateMobileContract.ShareUpdateMobileView, ImgVerifyDialog.ImageCodeListener {

    @BindView(R.id.phonenumber_authentication_phone_et)
    EditText mPhonenumberAuthenticationPhoneEt;
    @BindView(R.id.phonenumber_authentication_send_btn)
    Button mPhonenumberAuthenticationSendBtn;
    @BindView(R.id.phonenumber_authentication_code_et)
    EditText mPhonenumberAuthenticationCodeEt;
    @BindView(R.id.phonenumber_authentication_error_tv)
    TextView mPhonenumberAuthenticationErrorTv;
    /**
     * Null until initInjector runs; injected there and then attached to this view.
     */
    @Inject
    ShareUpdateMobilePresenterImpl<ShareUpdateMobileContract.ShareUpdateMobileView> presenter;
    /**
     * Replaced each time an image code is needed; later results use it to show errors or to close
     * the dialog.
     */
    private ImgVerifyDialog imgVerifyDialog;
    /**
     * The fade currently running on the error text, kept so a newer error can cancel it.
     */
    private ObjectAnimator mErrorAnimator;
    /**
     * Set in the countdown's onSubscribe and disposed in onDestroy.
     */
    private io.reactivex.disposables.Disposable mCountDownDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phonenumber_authentication;
    }

    @Override
    public void initInjector() {
        // Injection must come before attachView, since the presenter field is still null until
        // this call fills it.
        getActivityComponent().injectShareUpdateMobileActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {


    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks no longer touch the button once the activity is
        // gone.
        if (mCountDownDisposable != null) {
            mCountDownDisposable.dispose();
        }
        presenter.detachView();
        if (imgVerifyDialog != null && imgVerifyDialog.isVisible()) {
            imgVerifyDialog.dismiss();
        }
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The page name must match the one given to onPageStart in onResume so the start and end
        // calls refer to the same page.
        com.umeng.analytics.MobclickAgent.onPageEnd("邀请好友认证手机号");
        com.umeng.analytics.MobclickAgent.onPause(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("邀请好友认证手机号");
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @OnClick(R.id.phonenumber_authentication_send_btn)
    public void phonenumberAuthenticationSendBtnClick() {
        // The presenter validates the trimmed number and shows any error itself.
        presenter.checkNeedImageCode(mPhonenumberAuthenticationPhoneEt.getText().toString().trim());
    }


    @OnClick(R.id.phonenumber_authentication_next_btn)
    public void setPhonenumberAuthenticationNextBtnClick() {
        // The presenter checks the number first and checks the code only if the number passes.
        presenter.updateMobile(mPhonenumberAuthenticationPhoneEt.getText().toString().trim(), mPhonenumberAuthenticationCodeEt.getText().toString().trim());
    }

    @Override
    public void returnNeedImageCode(final String mobile) {
        // A new dialog is built on every request; the number travels in its arguments under the
        // key "mobile".
        imgVerifyDialog = new ImgVerifyDialog();
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        imgVerifyDialog.setArguments(bundle);
        imgVerifyDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        imgVerifyDialog.setListener(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(imgVerifyDialog, "imgVerifyDialog");
        // Allowing state loss lets the dialog be added even after the activity state has been
        // saved, though the add may then be lost on restore.
        ft.commitAllowingStateLoss();

    }

    @Override
    public void returnUpdateMobileSuccess() {
        // By now the presenter has already saved the new number on the stored user.
        finish();
    }

    @Override
    public void sendImageCode(String code, String uuid) {
        // Type 1 makes the presenter report a failed send inside the image code dialog rather than
        // on the page.
        presenter.sendVerificationCode(mPhonenumberAuthenticationPhoneEt.getText().toString().trim(), code, uuid, 1);
    }

    @Override
    public void showError(String msg) {
        // Listeners are removed before cancel because cancelling also ends the animation, and the
        // old end handler would hide the new message.
        if (mErrorAnimator != null) {
            mErrorAnimator.removeAllListeners();
            mErrorAnimator.cancel();
        }
        if (mPhonenumberAuthenticationErrorTv.getVisibility() == View.GONE) {
            mPhonenumberAuthenticationErrorTv.setVisibility(View.VISIBLE);
        }
        mPhonenumberAuthenticationErrorTv.setText(msg);
        // Fades the message from fully shown to invisible over 5 seconds; the view is then set to
        // GONE, and the next error starts again at full opacity.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mPhonenumberAuthenticationErrorTv, "alpha", 1.0f, 0.0f);
        mErrorAnimator = animator;
        animator.setDuration(5000).start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mPhonenumberAuthenticationErrorTv.setVisibility(View.GONE);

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
    public void showImgError(String msg) {
        // If the dialog is not showing, the message is dropped.
        if (imgVerifyDialog != null && imgVerifyDialog.isVisible()) {
            imgVerifyDialog.refreshWithError(msg);
        }

    }

    @Override
    public void showTimeCountDown() {
        // Once a code has been sent, the image code dialog is no longer needed.
        if (imgVerifyDialog != null) {
            imgVerifyDialog.dismiss();
        }
        // interval emits 0, 1, 2 and so on, one per second, starting at once; take(61) keeps 61
        // ticks, mapped to 60 down to 0. observeOn moves them to the main thread because the
        // button is updated in the callbacks.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long increaseTime) throws Exception {
                        return 60 - increaseTime; //从60s开始倒计时
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public void accept(@NonNull io.reactivex.disposables.Disposable disposable) throws Exception {
                        // The button is disabled as soon as the subscription starts, before the
                        // first tick arrives.
                        mPhonenumberAuthenticationSendBtn.setEnabled(false);

                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        mCountDownDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Shows the remaining seconds, for example 60 on the first tick and 0 on
                        // the last.
                        mPhonenumberAuthenticationSendBtn.setText(String.format("%ds后重新发送", aLong));
                        mPhonenumberAuthenticationSendBtn.setEnabled(false);
                        mPhonenumberAuthenticationSendBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.textColor_ABABAB));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Runs after the 0 tick and restores the button's text, colour and
                        // clickability.
                        mPhonenumberAuthenticationSendBtn.setEnabled(true);
                        mPhonenumberAuthenticationSendBtn.setText(R.string.send_verification_code);
                        mPhonenumberAuthenticationSendBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    }
                });
    }

}
