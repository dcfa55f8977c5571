/*
 * Screen where the user enters a mobile number, requests an SMS code and submits it, then moves on
 * to the ID card screen or the person picker. Button clicks pass the trimmed text to the
 * presenter. The presenter calls back here to open the image-code dialog, start the resend
 * countdown, show errors or report the saved number. The dialog returns its code through
 * sendImageCode, which reads the phone field again. The planRechargeNeed extra read at start is
 * passed unchanged to whichever screen comes next.
 */
package com.dallavan.android.ui.activity.authentication;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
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
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.ui.activity.choosepeople.ChoosePeoPleActivity;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.widget.dialog.ImgVerifyDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class PhoneNumberAuthenticationActivity extends BaseActivity implements PhoneNumberAuthenticationContract.PhoneNumberAuthenticationView, ImgVerifyDialog.ImageCodeListener {
    @BindView(R.id.phonenumber_authentication_phone_et)
    EditText mPhonenumberAuthenticationPhoneEt;
    @BindView(R.id.phonenumber_authentication_send_btn)
    Button mPhonenumberAuthenticationSendBtn;
    @BindView(R.id.phonenumber_authentication_code_et)
    EditText mPhonenumberAuthenticationCodeEt;
    @BindView(R.id.phonenumber_authentication_error_tv)
    TextView mPhonenumberAuthenticationErrorTv;
    @Inject
    PhoneNumberAuthenticationPresenter<PhoneNumberAuthenticationContract.PhoneNumberAuthenticationView> presenter;

    /**
     * Read from the launch intent in initViews and forwarded to the next activity; it stays null
     * if the extra is absent.
     */
    private PlanRechargeNeed planRechargeNeed;
    /**
     * Current image-code dialog, replaced on each returnNeedImageCode call and read by
     * showImgError, showTimeCountDown and onDestroy.
     */
    private ImgVerifyDialog imgVerifyDialog;
    /**
     * Last fade started on the error text, kept so that a newer error can cancel it.
     */
    private ObjectAnimator errorAnimator;
    /**
     * Handle to the resend countdown, disposed in onDestroy.
     */
    private Disposable countDownDisposable;

    @Override
    public void initInjector() {
        // Injection must come first, because presenter is null until the component fills it and
        // attachView is called on it.
        getActivityComponent().injectPhoneNumberAuthenticationActivity(this);
        presenter.attachView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phonenumber_authentication;
    }

    @Override
    public void initViews() {
        getIntentData();
    }

    private void getIntentData() {
        planRechargeNeed = (PlanRechargeNeed) getIntent().getSerializableExtra("planRechargeNeed");
    }

    @Override
    protected void onDestroy() {
        // Detaches the view, stops the countdown so its callbacks stop touching the button, and
        // closes a dialog that is showing, all before the activity is torn down.
        presenter.detachView();
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
        if (imgVerifyDialog != null && imgVerifyDialog.isVisible()) {
            imgVerifyDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("手机号认证");//统计页面
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics page start here and the page end in onPause use the same page name, so the
        // two must stay equal.
        com.umeng.analytics.MobclickAgent.onPageStart("手机号认证");
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    /**
     * 选择投保对象
     * openChoosePeopleActivity
     */
    @Override
    public void openChoosePeopleActivity() {
        Intent intent = new Intent(PhoneNumberAuthenticationActivity.this, ChoosePeoPleActivity.class);
        intent.putExtra("planRechargeNeed", planRechargeNeed);
        startActivity(intent);
        // finish removes this screen, so going back from the person picker does not land here.
        finish();
    }

    /**
     * 进入完善身份证信息
     * openImproveIdcardInfoActivity
     */
    @Override
    public void openImproveIdcardInfoActivity() {
        // The same handoff as openChoosePeopleActivity, but to the ID card screen.
        Intent intent = new Intent(PhoneNumberAuthenticationActivity.this, ImproveIdcardInfoActivity.class);
        intent.putExtra("planRechargeNeed", planRechargeNeed);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.phonenumber_authentication_send_btn)
    public void phonenumberAuthenticationSendBtnClick() {
        presenter.checkNeedImageCode(mPhonenumberAuthenticationPhoneEt.getText().toString().trim());
    }

    /**
     * 返回需要图像验证码
     * returnNeedImageCode
     *
     * @param mobile
     */
    @Override
    public void returnNeedImageCode(String mobile) {
        // A new dialog is made on every call; the mobile travels in its arguments, and this
        // activity gets the entered code through the listener.
        imgVerifyDialog = new ImgVerifyDialog();
        Bundle args = new Bundle();
        args.putString("mobile", mobile);
        imgVerifyDialog.setArguments(args);
        imgVerifyDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        imgVerifyDialog.setListener(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(imgVerifyDialog, "imgVerifyDialog");
        // commitAllowingStateLoss lets the dialog be added even when the server reply arrives
        // after the activity has saved its state, where commit would throw.
        ft.commitAllowingStateLoss();
    }

    /**
     * 手机号保存成功
     * returnUpdateMobileSuccess
     */
    @Override
    public void returnUpdateMobileSuccess() {
        // A missing user, or one whose ID card status is still 0, goes to the ID card screen
        // first; any other user goes straight to the person picker.
        if (presenter.isIdCardNotVerified()) {
            openImproveIdcardInfoActivity();
        } else {
            openChoosePeopleActivity();
        }
    }

    /**
     * 发送验证码
     * sendImageCode
     *
     * @param verify
     * @param token
     */
    @Override
    public void sendImageCode(String verify, String token) {
        // Type 1 tells the presenter to send failures to the dialog through showImgError instead
        // of the inline error text.
        presenter.sendCode(mPhonenumberAuthenticationPhoneEt.getText().toString().trim(), verify, token, 1);
    }

    @OnClick(R.id.phonenumber_authentication_next_btn)
    public void setPhonenumberAuthenticationNextBtnClick() {
        presenter.updateMobile(mPhonenumberAuthenticationPhoneEt.getText().toString().trim(), mPhonenumberAuthenticationCodeEt.getText().toString().trim());
    }

    @Override
    public void showError(String msg) {
        if (errorAnimator != null) {
            // Cancel comes before the visibility check: cancelling a running animator calls the
            // old listener's onAnimationEnd, which sets the text to GONE, and the check then shows
            // it again.
            errorAnimator.cancel();
        }
        if (mPhonenumberAuthenticationErrorTv.getVisibility() == View.GONE) {
            mPhonenumberAuthenticationErrorTv.setVisibility(View.VISIBLE);
        }
        mPhonenumberAuthenticationErrorTv.setText(msg);
        // Fades alpha from 1 to 0 over 5000 ms, so each new error starts fully opaque and the text
        // is hidden when the fade ends.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mPhonenumberAuthenticationErrorTv, "alpha", 1, 0);
        errorAnimator = objectAnimator;
        objectAnimator.setDuration(5000).start();
        objectAnimator.addListener(new Animator.AnimatorListener() {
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
        // Forwarded only while the dialog is showing; otherwise the message is dropped.
        if (imgVerifyDialog != null && imgVerifyDialog.isVisible()) {
            imgVerifyDialog.refreshWithError(msg);
        }
    }

    @Override
    public void showTimeCountDown() {
        // A successful send closes the image-code dialog before the countdown starts.
        if (imgVerifyDialog != null) {
            imgVerifyDialog.dismiss();
        }
        // interval emits 0, 1, …, 60 one second apart, starting at once; take(61) and the map turn
        // that into 60 down to 0, so the button reads 60 first and 0 about 60 seconds later.
        // observeOn delivers each tick on the main thread, where the button is changed.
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
                    // Runs at subscription, before the first tick, so the button is disabled at
                    // once.
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        //注册之前设置不可编辑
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
                        // time2resend is a format string that receives the remaining seconds; each
                        // tick sets the disabled state and grey color again.
                        mPhonenumberAuthenticationSendBtn.setText(String.format(getString(R.string.time2resend), aLong));
                        mPhonenumberAuthenticationSendBtn.setEnabled(false);
                        mPhonenumberAuthenticationSendBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.textColor_ABABAB));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // After the 60-to-0 run ends, the button's enabled state, label and
                        // primary color are restored.
                        mPhonenumberAuthenticationSendBtn.setEnabled(true);
                        mPhonenumberAuthenticationSendBtn.setText(R.string.send_verification_code);
                        mPhonenumberAuthenticationSendBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    }
                });
    }

}
