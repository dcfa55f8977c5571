/*
 * Collects a real name and an ID card number and hands them to an injected presenter. On success
 * it opens ChoosePeoPleActivity, passing on the PlanRechargeNeed it received in its launching
 * intent. initInjector injects the presenter and attaches this view, and initViews then reads the
 * intent extra and recolors the privacy text. The view callbacks either show an error that fades
 * out over five seconds, or forward the plan and close this screen. onDestroy detaches the view
 * from the presenter.
 */
package com.dallavan.android.ui.activity.authentication;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavan.android.R;
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.util.MoneyUtils;
import com.dallavan.android.ui.activity.choosepeople.ChoosePeoPleActivity;
import com.dallavan.android.ui.base.BaseActivity;

import javax.inject.Inject;

/**
 * ClassName:  完善身份证信息
 */
public class ImproveIdcardInfoActivity extends BaseActivity implements ImproveIdcardContract.ImproveIdcardView {

    @Inject
    ImproveIdcardPresenter<ImproveIdcardContract.ImproveIdcardView> presenter;
    private PlanRechargeNeed planRechargeNeed;
    private ObjectAnimator mErrorFadeAnimator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_improveidcard;
    }

    @Override
    public void initInjector() {
        getActivityComponent().injectImproveIdcardInfoActivity(this);
        // attachView must follow injection, because presenter stays null until the component fills
        // it.
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        getIntentData();
        highlightPrivacyText();
    }

    private void getIntentData() {
        // This is null when the extra is absent. It is forwarded unchanged to the next screen.
        planRechargeNeed = (PlanRechargeNeed) getIntent().getSerializableExtra("planRechargeNeed");
    }

    private void highlightPrivacyText() {
        String text = mImoroveidcardPrivacyTv.getText().toString();
        // Replaces the layout's plain text with the result of getColoredText, using colorAccent
        // and the bounds 0 and 1.
        mImoroveidcardPrivacyTv.setText(MoneyUtils.getColoredText(this, text, R.color.colorAccent, 0, 1));
    }

    @OnClick(R.id.improve_idcardinfo_next_step_btn)
    public void setImproveidcardinfoNextStepBtnClick() {
        // The text is read exactly as typed, including empty strings. This method does no
        // validation of its own.
        presenter.addPeople(mImoroveidcardRealnameEt.getText().toString(),
                mImoroveidcardIdcardEt.getText().toString());
    }

    @Override
    public void showError(final String error) {
        // Cancelling an Animator also fires onAnimationEnd, so the previous listener sets the view
        // GONE. The visibility check just below makes it visible again.
        if (mErrorFadeAnimator != null) {
            mErrorFadeAnimator.cancel();
        }
        if (mResetNewPasswordEditErrorTv.getVisibility() == View.GONE) {
            mResetNewPasswordEditErrorTv.setVisibility(View.VISIBLE);
        }
        mResetNewPasswordEditErrorTv.setText(error);
        // Alpha runs from 1 to 0 over 5000 ms, and each new error restarts it at full opacity.
        // When the fade finishes, the end listener hides the view.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mResetNewPasswordEditErrorTv, "alpha", 1f, 0f);
        mErrorFadeAnimator = alpha;
        alpha.setDuration(5000).start();
        alpha.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mResetNewPasswordEditErrorTv.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
    }

    //打开选择参与者界面
    private void openChoosePeopleActivity() {
        Intent intent = new Intent(this, ChoosePeoPleActivity.class);
        intent.putExtra("planRechargeNeed", planRechargeNeed);
        startActivity(intent);
        // finish removes this form from the back stack, so pressing back from the participant
        // chooser does not return here.
        finish();
    }

    @Override
    public void improveIdCardInfoSuccess(int peopleId) {
        openChoosePeopleActivity();
    }

    @Override
    protected void onDestroy() {
        // Pairs with attachView in initInjector and runs before the activity's own teardown.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("完善身份证信息");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("完善身份证信息");
        MobclickAgent.onResume(this);
    }

    /**
     * These fields are filled by the ViewBinder during bind and reset to null by its unbinder.
     */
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
    @BindView(R.id.reset_new_password_edit_error_tv)
    TextView mResetNewPasswordEditErrorTv;
    @BindView(R.id.imoroveidcard_privacy_tv)
    TextView mImoroveidcardPrivacyTv;
}
