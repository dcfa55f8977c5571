/*
 * Screen where the user types a new password twice. initInjector injects and attaches the
 * presenter, initViews registers for EventBus events and reads the token extra, and the next-step
 * click hands both trimmed entries plus that token to the presenter. The presenter answers through
 * showError, which fades an error line out over five seconds, or resetPasswordSuccess, which
 * returns to LoginActivity. onDestroy detaches the presenter and unregisters from the bus, undoing
 * that setup. A separate icon reveals or masks the confirmation field.
 */
package com.dallavan.android.ui.activity.login.resetpassword;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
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
import com.dallavan.android.ui.activity.login.LoginActivity;
import com.dallavan.android.ui.activity.login.resetpassword.ResetPasswordContract.ResetPasswordPresenterContract;
import com.dallavan.android.ui.activity.login.resetpassword.ResetPasswordContract.ResetPasswordView;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.event.MessageEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResetPasswordActivity extends BaseActivity implements ResetPasswordView {

  /**
   * Null until initInjector runs, so both click handlers depend on injection having happened
   * first.
   */
  @Inject
  ResetPasswordPresenterContract<ResetPasswordView> presenter;

  @BindView(R.id.reset_new_password_et)
  EditText mResetNewPasswordEt;
  @BindView(R.id.reset_new_password_again_et)
  EditText mResetNewPasswordAgainEt;
  @BindView(R.id.reset_new_password_til)
  TextInputLayout mResetNewPasswordTil;
  @BindView(R.id.reset_new_password_again_til)
  TextInputLayout mResetNewPasswordAgainTil;
  @BindView(R.id.reset_new_password_edit_error_tv)
  TextView mResetNewPasswordEditErrorTv;
  @BindView(R.id.reset_new_password_iv2)
  ImageView mResetNewPasswordIv2;

  /**
   * Starts masked and tracks only the confirmation field; it decides which way the next iv2 click
   * flips it.
   */
  private boolean passwordVisible = false;

  /**
   * The presenter sends this as the X_REST_TOKEN header; it is null if the launching intent had no
   * "token" extra.
   */
  private String token;

  /**
   * Kept so a new error can cancel the fade of the previous one before starting its own.
   */
  private ObjectAnimator errorAnimator;

  @Override
  public int getLayoutId() {
    return R.layout.activity_reset_password;
  }

  @Override
  public void initInjector() {
    getActivityComponent().injectResetPasswordActivity(this);
    presenter.attachView(this);
  }

  @Override
  public void initViews() {
    // Guarded because EventBus throws when a subscriber that is already registered registers
    // again.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    getIntentData();
  }

  private void getIntentData() {
    Intent intent = getIntent();
    token = intent.getStringExtra("token");
  }

  @Override
  protected void onDestroy() {
    presenter.detachView();
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Uses the same page-name string as onResume so the analytics agent can pair the start and end
    // of this page.
    com.umeng.analytics.MobclickAgent.onPageEnd("重置密码");
    com.umeng.analytics.MobclickAgent.onPause(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    com.umeng.analytics.MobclickAgent.onPageStart("重置密码");
    com.umeng.analytics.MobclickAgent.onResume(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent messageEvent) {
    // Only events of type 7 close this screen; events of any other type are ignored, and delivery
    // is on the main thread.
    if (messageEvent.getType() == 7) {
      finish();
    }
  }

  /**
   * Both entries are trimmed, so entries differing only by surrounding spaces count as equal and
   * all-blank input counts as empty.
   */
  @OnClick(R.id.reset_new_password_next_step_btn)
  void resetNewPasswordNextStepBtnClick() {
    // 完成重置密码
    String password = mResetNewPasswordEt.getText().toString().trim();
    String passwordAgain = mResetNewPasswordAgainEt.getText().toString().trim();
    presenter.resetPassword(password, passwordAgain, token);
  }

  @OnClick(R.id.reset_new_password_iv2)
  public void setResetNewPasswordIv2Click() {
    // Only the confirmation field is revealed or masked; the icon switches between cb_checked and
    // cb_normaled to match.
    if (passwordVisible) {
      mResetNewPasswordAgainEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
      mResetNewPasswordIv2.setImageResource(R.mipmap.cb_normaled);
      passwordVisible = false;
    } else {
      mResetNewPasswordAgainEt
          .setTransformationMethod(HideReturnsTransformationMethod.getInstance());
      mResetNewPasswordIv2.setImageResource(R.mipmap.cb_checked);
      passwordVisible = true;
    }
  }

  @Override
  public void showError(final String errorMessage) {
    // Cancelling a started animator also fires its onAnimationEnd, which sets the line to GONE, so
    // the visibility check has to come after this.
    if (errorAnimator != null) {
      errorAnimator.cancel();
    }
    if (mResetNewPasswordEditErrorTv.getVisibility() == View.GONE) {
      mResetNewPasswordEditErrorTv.setVisibility(View.VISIBLE);
    }
    mResetNewPasswordEditErrorTv.setText(errorMessage);
    // Fades from fully opaque to clear over 5000 ms; when the fade finishes, onAnimationEnd
    // removes the line from layout.
    ObjectAnimator animator = ObjectAnimator.ofFloat(mResetNewPasswordEditErrorTv, "alpha", 1, 0);
    errorAnimator = animator;
    animator.setDuration(5000).start();
    animator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animator) {
      }

      @Override
      public void onAnimationEnd(Animator animator) {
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
  public void resetPasswordSuccess() {
    // 回到登录页，并清除其上的Activity
    Intent intent = new Intent(this, LoginActivity.class);
    // This screen does not finish itself here; with CLEAR_TOP, when a LoginActivity is already in
    // the task, the activities above it are finished, and the existing LoginActivity is recreated
    // under the default launch mode.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
  }
}
