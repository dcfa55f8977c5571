/*
 * A signed-in user either sets a password on this screen or skips the step. A view binder supplies
 * the views and initInjector supplies the presenter. Confirm passes the trimmed text and the User
 * from the intent to presenter.setPassword, which answers through showError or setPasswordSuccess.
 * Success and skip both end in openMainActivity, which posts a MessageEvent of type 7 carrying the
 * intent's action. This activity is registered on EventBus and finishes itself when it receives
 * that type.
 */
package com.dallavan.android.ui.activity.login.setpassword;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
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

public class SetPasswordActivity extends BaseActivity implements SetPasswordContract.SetPasswordView {

    @Inject
    SetPasswordContract.SetPasswordPresenter<SetPasswordContract.SetPasswordView> presenter;

    @BindView(R.id.set_password_et)
    EditText mSetPasswordEt;
    @BindView(R.id.set_password_til)
    TextInputLayout mSetPasswordTil;
    @BindView(R.id.edit_error_tv)
    TextView mEditErrorTv;
    /**
     * Comes from the "user" intent extra in initViews. When it is null, setPassword sends no
     * request and shows nothing.
     */
    private User user;
    private String action;
    private ObjectAnimator mErrorAnimator;


    @Override
    public int getLayoutId() {
        return R.layout.activity_set_password;
    }

    private void getIntentData() {
        user = (User) getIntent().getSerializableExtra("user");
        action = getIntent().getStringExtra("action");
    }

    @Override
    public void initInjector() {
        getActivityComponent().injectSetPasswordActivity(this);
        // presenter stays null until the injection on the line above, so attachView must come
        // after it.
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initViews from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getIntentData();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // openMainActivity posts this same type, so leaving by success or skip closes this screen
        // and also reaches any other subscriber.
        if (event.getType() == 7) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("设置密码");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("设置密码");
        MobclickAgent.onResume(this);
    }

    @Override
    public void openMainActivity() {
        EventBus.getDefault().post(new MessageEvent(7, action));
    }

    @Override
    public void setPasswordSuccess() {
        openMainActivity();
    }

    @Override
    public void showError(String error) {
        // Cancelling a running fade makes the animator call its end callback, which hides the
        // text. The visibility check below shows it again before the new message is set.
        if (mErrorAnimator != null) {
            mErrorAnimator.cancel();
        }
        if (mEditErrorTv.getVisibility() == View.GONE) {
            mEditErrorTv.setVisibility(View.VISIBLE);
        }
        mEditErrorTv.setText(error);
        // The message fades from opaque to transparent over 5000 ms and is hidden when the fade
        // ends. Each error therefore stays visible for about five seconds.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mEditErrorTv, "alpha", 1f, 0f);
        mErrorAnimator = animator;
        animator.setDuration(5000).start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mEditErrorTv.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    @OnClick(R.id.set_password_confirm_btn)
    void setPasswordConfirmBtnClick() {
        // Trimming turns a password of only spaces into an empty string, which the presenter
        // rejects with an error.
        presenter.setPassword(mSetPasswordEt.getText().toString().trim(), user);
    }

    @OnClick(R.id.set_password_say_after_btn)
    void setPasswordSayAfterBtnClick() {
        // After storing the user through the presenter, skipping leaves the screen the same way a
        // successful password update does.
        presenter.skipSetPassword(user);
        openMainActivity();
    }
}
