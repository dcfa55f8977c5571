/*
 * Screen where the user enters an ID-card number for a known real name and submits it.
 * initInjector gets the presenter and attaches this view, and initViews reads the intent extras
 * and fills in the name. A tap on the next-step button hands the name, the trimmed number and the
 * people ID to the presenter. The presenter answers with showError, which fades an error line out,
 * or with updatePeopleSuccess, which either opens the screen named in the intent or posts an
 * event, then closes this one.
 */
package com.dallavan.android.ui.activity.updatepeople;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavan.android.R;
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.ui.activity.chooseplan.ChoosePlanActivity;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeActivity;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeAnnualActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.MoneyUtils;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import com.umeng.analytics.MobclickAgent;

/**
 * 完善身份证信息
 */

public class UpdatePeopleActivity extends BaseActivity implements UpdatePeopleContract.UpdatePeopleView {

    /**
     * 更新完信息返回的页面
     */

    private String whichActivity = "";

    /**
     * Taken from the "peopleID" extra. It is 0 when the extra is missing and is sent as the record
     * ID in the update request.
     */
    private int peopleId;
    private String realName;

    /**
     * Passed through to the recharge and plan screens; on success its ID card is overwritten with
     * the entered number.
     */
    private PlanRechargeNeed planRechargeNeed;

    /**
     * 返回WebViewClientActivity时所需要的url
     */
    private String url;

    private ObjectAnimator mErrorAnimator;

    @Inject
    UpdatePeoplePresenterImpl<UpdatePeopleContract.UpdatePeopleView> presenter;
    @BindView(R.id.updatepeople_realname_tv)
    TextView mUpdatepeopleRealnameTv;
    @BindView(R.id.updatepeople_idcard_et)
    EditText mUpdatepeopleIdcardEt;
    @BindView(R.id.reset_new_password_edit_error_tv)
    TextView mResetNewPasswordEditErrorTv;
    @BindView(R.id.updatepeople_privacy_tv)
    TextView mUpdatepeoplePrivacyTv;
    @BindView(R.id.updatepeople_next_step_btn)
    Button mUpdatepeopleNextStepBtn;

    private void getIntentData() {
        realName = getIntent().getStringExtra("name");
        peopleId = getIntent().getIntExtra("peopleID", 0);
        planRechargeNeed = (PlanRechargeNeed) getIntent().getSerializableExtra("planRechargeNeed");
        // Can be null when the extra is absent, which replaces the empty-string default;
        // updatePeopleSuccess checks for both.
        whichActivity = getIntent().getStringExtra("whichActivity");
        url = getIntent().getStringExtra("url");
    }

    private void initPrivacyText() {
        String content = mUpdatepeoplePrivacyTv.getText().toString();
        // The layout's text and the accent colour, with range 0 to 1, go through MoneyUtils, and
        // the result replaces the view's text.
        CharSequence spannableString = MoneyUtils.getColoredText(this, content, R.color.colorAccent, 0, 1);
        mUpdatepeoplePrivacyTv.setText(spannableString);
    }

    @Override
    public void initInjector() {
        // Injection must come first because attachView is called on the injected presenter field,
        // which is null until then.
        getActivityComponent().injectUpdatePeopleActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        getIntentData();
        initPrivacyText();
        mUpdatepeopleRealnameTv.setText(realName);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_people;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The same page label is used in onResume, so the analytics page start and end calls pair
        // up.
        MobclickAgent.onPageEnd("完善身份证信息");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("完善身份证信息");
        MobclickAgent.onResume(this);
    }

    @OnClick(R.id.updatepeople_next_step_btn)
    public void onViewClicked() {
        // Trimmed so a number made only of spaces becomes empty and fails the presenter's empty
        // check.
        String idCard = mUpdatepeopleIdcardEt.getText().toString().trim();
        presenter.updatePeople(realName, idCard, peopleId);
    }

    @Override
    public void showError(String errorMessage) {
        if (mErrorAnimator != null) {
            // Cancelling a running animator also fires its onAnimationEnd, which hides the view.
            // The visibility check below therefore runs after this and shows the view again.
            mErrorAnimator.cancel();
        }
        if (mResetNewPasswordEditErrorTv.getVisibility() == View.GONE) {
            mResetNewPasswordEditErrorTv.setVisibility(View.VISIBLE);
        }
        mResetNewPasswordEditErrorTv.setText(errorMessage);
        // Fades the text from fully opaque to transparent, and the listener hides it after the
        // 5000 ms run.
        ObjectAnimator hnimator = ObjectAnimator.ofFloat(mResetNewPasswordEditErrorTv, "alpha", 1f, 0f);
        mErrorAnimator = hnimator;
        hnimator.setDuration(5000).start();
        hnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mResetNewPasswordEditErrorTv.setVisibility(View.GONE);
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
    public void updatePeopleSuccess() {
        // With no target screen named, the number is sent back through EventBus instead of
        // starting a screen.
        if (whichActivity != null && !whichActivity.equals("")) {
            Intent intent = null;
            if (planRechargeNeed != null) {
                // Done before routing so every screen that receives planRechargeNeed gets the
                // number just saved.
                planRechargeNeed.setIdCard(mUpdatepeopleIdcardEt.getText().toString().trim());
            }
            if (whichActivity.equals("PlanRechargeActivity")) {
                intent = new Intent(this, PlanRechargeActivity.class);
                intent.putExtra("planRechargeNeed", planRechargeNeed);
            } else if (whichActivity.equals("PlanRechargeAnnualActivity")) {
                intent = new Intent(this, PlanRechargeAnnualActivity.class);
                intent.putExtra("planRechargeNeed", planRechargeNeed);
            } else if (whichActivity.equals("WebViewClientActivity")) {
                if (url != null) {
                    intent = new Intent(this, WebViewClientActivity.class);
                    intent.putExtra("url", url);
                }
            } else if (whichActivity.equals("ChoosePlanActivity")) {
                intent = new Intent(this, ChoosePlanActivity.class);
                intent.putExtra("planRechargeNeed", planRechargeNeed);
            }
            // Intent stays null when the name matches none of the four screens, or when the web
            // screen has no url, so only finish runs.
            if (intent != null) {
                startActivity(intent);
            }
        } else {
            // Event code 20 carries the trimmed ID number to whatever subscribes on the default
            // bus.
            MessageEvent messageEvent = new MessageEvent(20, mUpdatepeopleIdcardEt.getText().toString().trim());
            EventBus.getDefault().post(messageEvent);
        }
        finish();
    }
}
