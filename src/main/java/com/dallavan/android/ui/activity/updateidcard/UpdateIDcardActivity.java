/*
 * Screen where the user enters a real name and ID card number. Injection supplies the presenter,
 * which is attached as this view; the next-step button sends the raw texts to it, and validation
 * and network work happen there. Errors appear in a single text view, and a successful submission
 * closes the screen. The presenter is detached in onDestroy, and page analytics are paired across
 * onResume and onPause.
 */
package com.dallavan.android.ui.activity.updateidcard;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavan.android.R;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.MoneyUtils;

import javax.inject.Inject;

public class UpdateIDcardActivity extends BaseActivity implements IdCardContract.IdCardView {

    @BindView(R.id.imoroveidcard_realname_et)
    EditText mImoroveidcardRealnameEt;
    @BindView(R.id.imoroveidcard_realname_til)
    TextInputLayout mImoroveidcardRealnameTil;
    @BindView(R.id.imoroveidcard_idcard_et)
    EditText mImoroveidcardIdcardEt;
    @BindView(R.id.imoroveidcard_idcard_til)
    TextInputLayout mImoroveidcardIdcardTil;
    @BindView(R.id.improve_idcardinfo_next_step_btn)
    TextView mImproveidcardinfoNextStepBtn;
    @BindView(R.id.imoroveidcard_reminder_ll)
    LinearLayout mImoroveidcardReminderLl;
    @BindView(R.id.imoroveidcard_privacy_tv)
    TextView mImoroveidcardPrivacyTv;
    @BindView(R.id.reset_new_password_edit_error_tv)
    TextView mResetNewPasswordEditErrorTv;

    @Inject
    IdCardPresenterImpl<IdCardContract.IdCardView> presenter;

    /**
     * Holds the running fade so a new error can cancel it.
     */
    private ObjectAnimator mErrorAnimator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_improveidcard;
    }

    @Override
    public void initInjector() {
        // Injection must come first: attachView on the next line would otherwise be called on a
        // null presenter.
        getActivityComponent().injectUpdateIDcardActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        initPrivacyText();
    }

    @OnClick(R.id.improve_idcardinfo_next_step_btn)
    public void setImproveidcardinfoNextStepBtnClick() {
        // Empty fields are passed as empty strings; the presenter decides whether to show an
        // error.
        presenter.submitIdCardInfo(mImoroveidcardRealnameEt.getText().toString(),
                mImoroveidcardIdcardEt.getText().toString());
    }

    /**
     * Shows the message and fades it out over five seconds.
     */
    @Override
    public void showError(String message) {
        // Cancelling an Android animator also calls onAnimationEnd, which hides the text; the
        // visibility check below runs afterwards and shows it again for the new message.
        if (mErrorAnimator != null) {
            mErrorAnimator.cancel();
        }
        if (mResetNewPasswordEditErrorTv.getVisibility() == View.GONE) {
            mResetNewPasswordEditErrorTv.setVisibility(View.VISIBLE);
        }
        mResetNewPasswordEditErrorTv.setText(message);
        // Each call starts a fresh animator from alpha 1, so the new message is fully opaque even
        // if the old fade was halfway through.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mResetNewPasswordEditErrorTv, "alpha", 1f, 0f);
        mErrorAnimator = animator;
        animator.setDuration(5000).start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Restoring GONE here is what the visibility check at the top relies on to re-show
                // the view for the next error.
                mResetNewPasswordEditErrorTv.setVisibility(View.GONE);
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
    public void improveIdCardInfoSuccess(int peopleId) {
        // peopleId is not used here; the presenter has already saved it on the local user.
        finish();
    }


    // Highlights the first character of the privacy note in the accent colour.
    private void initPrivacyText() {
        String text = mImoroveidcardPrivacyTv.getText().toString();
        mImoroveidcardPrivacyTv.setText(MoneyUtils.getColoredText(this, text, R.color.colorAccent, 0, 1));
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("更新身份证");
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("更新身份证");
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Paired with attachView in initInjector.
        presenter.detachView();
        super.onDestroy();
    }
}
