/*
 * Password-change screen that takes a new password twice and hands both trimmed entries to the
 * injected presenter, together with the User read from the "token" intent extra. initInjector
 * injects the presenter and attaches this screen to it. initViews then registers with EventBus and
 * reads the intent, and onDestroy reverses both steps. On success it posts a MessageEvent with
 * code 26 and finishes; it also finishes when any MessageEvent with code 7 arrives. Presenter
 * errors appear in a label that fades out, and page start and end are reported to analytics from
 * onResume and onPause.
 */
package com.dallavan.android.ui.activity.setting.updatepassword;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.design.widget.TextInputLayout;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavan.android.R;
import com.dallavan.android.bean.User;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.event.MessageEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.umeng.analytics.MobclickAgent;

/**
 * Screen for entering a new password twice. Checks and the request are left to the injected
 * presenter, which reports back through View.
 */
public class UpdatePasswordActivity extends BaseActivity implements UpdatePasswordContract.View {

  @BindView(R.id.reset_new_password_et) EditText mResetNewPasswordEt;
  @BindView(R.id.reset_new_password_again_et) EditText mResetNewPasswordAgainEt;
  @BindView(R.id.reset_new_password_til) TextInputLayout mResetNewPasswordTil;
  @BindView(R.id.reset_new_password_again_til) TextInputLayout mResetNewPasswordAgainTil;
  @BindView(R.id.reset_new_password_edit_error_tv) TextView mResetNewPasswordEditErrorTv;

  @Inject UpdatePasswordContract.Presenter<UpdatePasswordContract.View> presenter;
  @BindView(R.id.reset_new_password_iv2) ImageView mResetNewPasswordIv2;

  //密码是否可见
  private boolean passwordVisible = false;
  /**
   * Taken unchanged from the intent and passed to every resetPassword call; it is null if the
   * extra was not supplied.
   */
  private User user;
  /**
   * Keeps the running fade so a newer error can cancel it before starting its own.
   */
  private ObjectAnimator mErrorAnimator;

  @Override public int getLayoutId() {
    return R.layout.activity_reset_password;
  }

  private void getIntentData() {
    user = (User) getIntent().getSerializableExtra("token");
  }

  @Override public void initInjector() {
    getActivityComponent().injectUpdatePasswordActivity(this);
    // Must follow injection, because presenter is still null until the component fills it.
    presenter.attachView(this);
  }

  @Override public void initViews() {
    // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
    // initViews call harmless.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    getIntentData();
  }

  @Override protected void onDestroy() {
    presenter.detachView();
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  //接收eventbus 发布消息,关闭activity
  @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(MessageEvent event) {
    // Only code 7 closes the screen; this screen's own code-26 success event reaches here too and
    // is ignored.
    if (event.getCode() == 7) {
      this.finish();
    }
  }

  @Override protected void onPause() {
    super.onPause();
    // The page name must match the one passed in onResume, so the analytics service can pair the
    // end of a visit with its start.
    MobclickAgent.onPageEnd("修改密码");
    MobclickAgent.onPause(this);
  }

  @Override protected void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("修改密码");
    MobclickAgent.onResume(this);
  }

  @OnClick(R.id.reset_new_password_next_step_btn) void resetNewPasswordNextStepBtnClick() {
      // Trimming drops leading and trailing spaces, so " abc " and "abc" are sent as the same
      // password.
      presenter.resetPassword(mResetNewPasswordEt.getText().toString().trim(),
          mResetNewPasswordAgainEt.getText().toString().trim(), user);
  }

  @Override public void resetPasswordSuccess() {
    //设置密码成功后,发布eventbus 消息
    EventBus.getDefault().post(new MessageEvent(26));

    finish();
  }

  @OnClick(R.id.reset_new_password_iv2) public void setResetNewPasswordIv2Click() {
    // Only the second field changes; the first keeps whatever masking the layout gives it. The
    // flag and the icon flip together, so they always agree.
    if (passwordVisible == true) {
      mResetNewPasswordAgainEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
      mResetNewPasswordIv2.setImageResource(R.mipmap.cb_normaled);
      passwordVisible = false;
    } else {
      // HideReturnsTransformationMethod shows the text in plain characters.
      mResetNewPasswordAgainEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
      mResetNewPasswordIv2.setImageResource(R.mipmap.cb_checked);
      passwordVisible = true;
    }
  }

  @Override public void showError(String errorMsg) {
    // Cancelling a running Android animator fires onAnimationEnd, which hides the label, so the
    // visibility check below must run after this.
    if (mErrorAnimator != null) {
      mErrorAnimator.cancel();
    }
    if (mResetNewPasswordEditErrorTv.getVisibility() == View.GONE) {
      mResetNewPasswordEditErrorTv.setVisibility(View.VISIBLE);
    }
    mResetNewPasswordEditErrorTv.setText(errorMsg);
    // Fades the label from full opacity to invisible over 5000 ms, and resets alpha to 1 when it
    // starts, so each new error begins fully visible.
    ObjectAnimator animator =
        ObjectAnimator.ofFloat(mResetNewPasswordEditErrorTv, "alpha", 1.0f, 0.0f);
    animator.setDuration(5000).start();
    mErrorAnimator = animator;
    animator.addListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animation) {

      }

      @Override public void onAnimationEnd(Animator animation) {
        // Hides the label once faded, which lets the next showError call make it visible again.
        mResetNewPasswordEditErrorTv.setVisibility(View.GONE);
      }

      @Override public void onAnimationCancel(Animator animation) {

      }

      @Override public void onAnimationRepeat(Animator animation) {

      }
    });
  }
}
