/*
 * Runs the login screen: it collects phone, password and captcha input, passes them to the
 * injected presenter, and reacts to the presenter's callbacks. Those callbacks show errors, reveal
 * and reload the captcha image, or move to another screen. Setup requires injection before the
 * presenter receives this view; initViews then asks whether a captcha is needed and subscribes to
 * EventBus. WeChat login goes through UMShareAPI, whose result comes back via onActivityResult to
 * authListener and then to the presenter. A successful login posts an event of type 7, which this
 * screen receives itself and answers by closing.
 */
package com.dallavan.android.ui.activity.login;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import com.umeng.analytics.MobclickAgent;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dallavan.android.R;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.bean.User;
import com.dallavan.android.ui.activity.login.findpassword.FindPasswordActivity;
import com.dallavan.android.ui.activity.updatemobile.UpdateMobileActivity;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.event.MessageEvent;

import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements LoginContract.LoginView {

    /**
     * Set by injection during initInjector and null until then.
     */
    @Inject
    LoginContract.LoginPresenter<LoginContract.LoginView> presenter;
    @BindView(R.id.login_phone_edt)
    EditText mLoginPhoneEdt;
    @BindView(R.id.login_phone_ril)
    TextInputLayout mLoginPhoneRil;
    @BindView(R.id.login_password_edt)
    EditText mLoginPasswordEdt;
    @BindView(R.id.login_password_til)
    TextInputLayout mLoginPasswordTil;
    @BindView(R.id.login_img_code_edt)
    EditText mLoginImgCodeEdt;
    @BindView(R.id.login_img_code_ibtn)
    ImageView mLoginImgCodeIbtn;
    @BindView(R.id.edit_error_tv)
    TextView mEditErrorTv;
    @BindView(R.id.login_img_code_ll)
    LinearLayout mLoginImgCodeLl;
    @BindView(R.id.login_img_code_til)
    TextInputLayout mLoginImgCodeTil;
    /**
     * Random id that ties the captcha image to the login request. It is replaced on each reload
     * and is null until the first one, in which case the login URL carries the text "null".
     */
    private String verifyUuid;
    /**
     * Taken from the "action" extra and passed on untouched to the success event and the
     * phone-verification screen; it may be null.
     */
    private String action;
    /**
     * The fade of the error text that is currently running, kept so that a newer error can stop
     * it.
     */
    private ObjectAnimator mErrorAnimator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initInjector() {
        // Injection must come first, because calling attachView on a still-null presenter would
        // throw.
        getActivityComponent().injectLoginActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        //是否需要输入验证码
        presenter.checkNeedVerify();
        // EventBus throws if the same subscriber registers twice, so this check guards against
        // entering initViews again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        action = getIntent().getStringExtra("action");
    }

    @OnClick(R.id.login_img_code_ibtn)
    void setLoginImgCodeIbtnClick() {
        loadImageCode();
    }

    @OnClick(R.id.login_find_password_btn)
    void loginFindPasswordBtnClick() {
        openFindPasswordActivity();
    }

    @OnClick(R.id.login_join_in_ztb_btn)
    void loginJoinInZtbBtnClick() {
        // Values are trimmed here but validated by the presenter, which reports empty or malformed
        // input through showError.
        presenter.login(mLoginPhoneEdt.getText().toString().trim(),
                mLoginPasswordEdt.getText().toString().trim(),
                mLoginImgCodeEdt.getText().toString().trim(), verifyUuid);
    }

    @OnClick(R.id.login_free_password_btn)
    void loginFreePasswordBtnClick() {
        // Leaves the screen without logging in.
        finish();
    }

    @OnClick(R.id.login_wechat_iv)
    void loginWechatIvBtnClick() {
        // The result comes back through onActivityResult, which must forward it to UMShareAPI for
        // authListener to fire.
        UMShareAPI.get(getApplicationContext())
                .doOauthVerify(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
    }


    @Override
    public void openFindPasswordActivity() {
        startActivity(new Intent(this, FindPasswordActivity.class));
    }

    @Override
    public void openMainActivity() {
        // Posts an event instead of opening a screen directly; onMessageEvent below handles type 7
        // by finishing, so this screen closes.
        EventBus.getDefault().post(new MessageEvent(7, action));
    }

    @Override
    public void returnStatusMobile(User user, String token) {
        // Passes the user and token on without saving them. This path is used when the presenter
        // finds the mobile number unverified.
        Intent intent = new Intent(this, UpdateMobileActivity.class);
        intent.putExtra("user", user);
        intent.putExtra("token", token);
        intent.putExtra("action", action);
        startActivity(intent);
    }

    @Override
    public void showImageVerify() {
        // Once shown, the captcha row stays visible, since nothing in this screen hides it again.
        mLoginImgCodeLl.setVisibility(View.VISIBLE);
        loadImageCode();
    }

    @Override
    public void showError(String message) {
        // On Android, cancel also fires the old listener's onAnimationEnd, which hides the text.
        // That is why cancel must run before the visibility check below turns the text back on.
        if (mErrorAnimator != null) {
            mErrorAnimator.cancel();
        }
        if (mEditErrorTv.getVisibility() == View.GONE) {
            mEditErrorTv.setVisibility(View.VISIBLE);
        }
        mEditErrorTv.setText(message);

        // Fades from full to zero opacity over 5000 ms. Starting at 1 also restores the alpha
        // after a cancelled fade left it partway.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mEditErrorTv, "alpha", 1f, 0f);
        mErrorAnimator = animator;
        animator.setDuration(5000).start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The text leaves the layout only when a fade ends or is cancelled.
                mEditErrorTv.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Every error fetches a new captcha image and id, so a code typed for the old image is not
        // sent with the new id.
        loadImageCode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the WeChat auth result never reaches authListener.
        UMShareAPI.get( this ).onActivityResult( requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page end and pause pair with the start and resume in onResume under the same page name,
        // so time spent on this screen is counted.
        MobclickAgent.onPageEnd("手机登录");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("手机登录");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with attachView in initInjector. The EventBus unregister that follows matches the
        // register in initViews.
        presenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Any other event type is ignored.
        switch (event.getType()){
            case 7:
                finish();
                break;
        }
    }

    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            onToast("认证中...");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Both values come from the map UMShareAPI returns on success. A missing key yields
            // null, which is passed on as it is.
            presenter.loginWithWechat(map.get("access_token"), map.get("openid"));
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            onToast("认证失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            onToast("取消登录");
        }
    };

    private void loadImageCode() {
        // A fresh random id gives a new image URL, and skipMemoryCache keeps Picasso from showing
        // the old image from memory. The same id is sent with the login so the server can match
        // the typed code to this image.
        verifyUuid = UUID.randomUUID().toString();
        Picasso.with(this)
                .load(ApiUrls.VERIFY_CODE_URL + verifyUuid)
                .skipMemoryCache()
                .placeholder(R.mipmap.default_small_loading)
                .into(mLoginImgCodeIbtn);
    }
}
