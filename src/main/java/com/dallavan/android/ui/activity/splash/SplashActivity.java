/*
 * Runs the launch screen. It first gets privacy consent, then requests storage permission, then
 * initializes third-party SDKs and chooses the next screen. On a first run with all downloads
 * flagged as done, it opens VideoViewActivity. Otherwise it registers push services, fades in the
 * logo and asks the presenter for a launch ad. The presenter answers through returnSucceess: with
 * an ad, the image is shown with a 3-step countdown that leads to MainActivity, and tapping the ad
 * or the countdown leaves early; with null, it goes straight to MainActivity. Consent is stored in
 * the "Privacy" preferences under "is_agree", and both initViews and initX5Environment read it.
 */
package com.dallavan.android.ui.activity.splash;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import butterknife.BindView;

import com.fentenor.adhocsdk.AdhocTracker;
import com.fentenor.config.AdhocConfig;
import com.igexin.sdk.PushManager;
import com.sobot.chat.ZCSobotApi;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.yanzhenjie.permission.Permission;
import com.dallavan.android.R;
import com.dallavan.android.bean.ALBean;
import com.dallavan.android.service.ZtbGtIntentService;
import com.dallavan.android.service.ZtbGtPushService;
import com.dallavan.android.ui.activity.main.MainActivity;
import com.dallavan.android.ui.activity.videoview.VideoViewActivity;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.widget.CountDownView;
import com.dallavan.android.widget.permission.PermissionRequest;
import com.dallavan.android.widget.dialog.PrivacyBottomSheetDialog;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements SplashContract.TeacherView, View.OnClickListener {
    /**
     * Request code given to PermissionRequest so that the result of this storage request can be
     * matched to it.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;

    @BindView(R.id.splash_copy)
    TextView mSplashCopy;
    @BindView(R.id.splash_sologon)
    TextView mSplashSologon;
    @BindView(R.id.splash_logo)
    ImageView mSplashLogo;
    @BindView(R.id.splash_imageView)
    ImageView mSplashImageView;
    @BindView(R.id.countDownView)
    CountDownView mCountDownView;
    @BindView(R.id.splash_rl)
    FrameLayout mRelativeLayout;

    @Inject
    SplashPresenter<SplashContract.TeacherView> presenter;

    private String jumpType;
    private String jumpExtra;

    /**
     * Granting and denying run the same path, so a denied storage permission never stops startup.
     */
    private final PermissionRequest.PermissionCallback permissionListener =
            new PermissionRequest.PermissionCallback() {
        @Override
        public void onGranted() {
            proceedToNextPage();
        }

        @Override
        public void onDenied() {
            proceedToNextPage();
        }
    };

    private void requestPermissions() {
        new PermissionRequest(this, permissionListener, PERMISSION_REQUEST_CODE, new String[][]{Permission.STORAGE})
                .setTag("normal")
                .request();
    }

    /**
     * Makes the three views visible so their alpha fades can be seen. The three fades then run
     * together over 1000 ms.
     */
    private void playLogoAnimation() {
        mSplashCopy.setVisibility(View.VISIBLE);
        mSplashSologon.setVisibility(View.VISIBLE);
        mSplashLogo.setVisibility(View.VISIBLE);

        ObjectAnimator copyAnimator = ObjectAnimator.ofFloat(mSplashCopy, "alpha", 0.0f, 1.0f);
        ObjectAnimator sologonAnimator = ObjectAnimator.ofFloat(mSplashSologon, "alpha", 0.0f, 1.0f);
        ObjectAnimator logoAnimator = ObjectAnimator.ofFloat(mSplashLogo, "alpha", 0.0f, 1.0f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(1000L);
        set.play(copyAnimator).with(sologonAnimator).with(logoAnimator);
        set.start();

        // The launch ad is requested only when the logo fade ends, so the ad never appears before
        // the logo has been shown.
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                presenter.loadLaunchAd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
    }

    /**
     * X5 setup runs only after the user has agreed to the privacy policy. The callback only logs
     * whether view initialization finished successfully.
     */
    private void initX5Environment() {
        SharedPreferences sharedPreferences = getSharedPreferences("Privacy", MODE_PRIVATE);
        boolean isAgreeToPrivacyPolicy = sharedPreferences.getBoolean("is_agree", false);
        if (isAgreeToPrivacyPolicy) {
            QbSdk.PreInitCallback callback = new QbSdk.PreInitCallback() {
                @Override
                public void onViewInitFinished(boolean b) {
                    Log.d("app", " onViewInitFinished is " + b);
                }

                @Override
                public void onCoreInitFinished() {}
            };
            QbSdk.initX5Environment(getApplicationContext(), callback);
        }
    }

    /**
     * Both SDKs get the application context, which outlives this activity.
     */
    private void initThirdPartySdks() {
        AdhocConfig adhocConfig = new AdhocConfig.Builder()
                .context(getApplicationContext())
                .appKey("ADHOC_APP_KEY_PLACEHOLDER").build();
        AdhocTracker.init(adhocConfig);
        ZCSobotApi.initSobotSDK(getApplicationContext(), "SOBOT_APP_KEY_PLACEHOLDER", "");
    }

    /**
     * Reached only after the permission result. "flag" defaults to true and "allDownloaded"
     * defaults to false. On a fresh install, allDownloaded is false, so the push, logo and ad path
     * runs. The video screen opens only when allDownloaded is true and flag is still true.
     */
    private void proceedToNextPage() {
        initShareSdk();
        initX5Environment();
        initThirdPartySdks();
        syncUserId();

        SharedPreferences sharedPreferences1 = getSharedPreferences("isFirst", MODE_PRIVATE);
        boolean isFirst = sharedPreferences1.getBoolean("flag", true);
        SharedPreferences sharedPreferences2 = getSharedPreferences("isAllDownloaded", MODE_PRIVATE);
        boolean isAllDownloaded = sharedPreferences2.getBoolean("allDownloaded", false);

        if (!isAllDownloaded || !isFirst) {
            openMainActivity();
        } else {
            Intent intent = new Intent(this, VideoViewActivity.class);
            intent.putExtra("type", 0);
            startActivity(intent);
            // commit writes the value synchronously before finish. The next launch therefore reads
            // flag as false, and the video screen is shown only once.
            sharedPreferences1.edit().putBoolean("flag", false).commit();
            finish();
        }
    }

    /**
     * Stops the countdown first so that its onFinish cannot start MainActivity a second time.
     */
    private void skipSplash() {
        if (mCountDownView != null) {
            mCountDownView.stopCountDown();
        }
        startMainActivity();
    }

    /**
     * Acts only when online and the ad's type is "jumpUrl" with an extra longer than one
     * character. For example, the extra "ab" passes, while "a" is ignored and the countdown keeps
     * running.
     */
    private void onAdClicked() {
        if (isNetworkConnected() &&
                !TextUtils.isEmpty(jumpExtra) &&
                !TextUtils.isEmpty(jumpType) &&
                "jumpUrl".equals(jumpType) &&
                jumpExtra.length() > 1) {

            mCountDownView.stopCountDown();
            startMainActivityWithLink(jumpExtra, jumpType);
        }
    }

    private void syncUserId() {
        presenter.setUserId();
    }

    /**
     * Called only from returnSucceess once an ad is shown. The countdown view also works as the
     * skip button through onClick, and its onFinish after a count of 3 opens MainActivity.
     */
    private void setupCountDownView() {
        mCountDownView.setOnClickListener(this);
        mCountDownView.setCountTime(3);
        mCountDownView.setCountDownTimerListener(new CountDownView.CountDownListener() {
            @Override
            public void onStart() {}
            @Override
            public void onFinish() {
                startMainActivity();
            }
        });
        mCountDownView.startCountDown();
    }

    @Override
    public void initInjector() {
        // Injection must come before attachView, because presenter stays null until
        // injectSplashActivity fills it.
        getActivityComponent().injectSplashActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        SharedPreferences sharedPreferences = getSharedPreferences("Privacy", MODE_PRIVATE);
        boolean isAgreeToPrivacyPolicy = sharedPreferences.getBoolean("is_agree", false);
        if (isAgreeToPrivacyPolicy) {
            requestPermissions();
        } else {
            PrivacyBottomSheetDialog dialog = new PrivacyBottomSheetDialog();
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
            dialog.setListener(
                    new PrivacyBottomSheetDialog.PrivacyChoiceListener() {
                        @Override
                        public void onAgree() {
                            sharedPreferences.edit().putBoolean("is_agree", true).apply();
                            requestPermissions();
                        }

                        @Override
                        public void onDisagree() {
                            finish();
                        }
                    });
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(dialog, "privacy");
            // Lets the dialog be added even if the activity state has already been saved.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.splash_imageView: {
                onAdClicked();
                break;
            }
            case R.id.countDownView: {
                skipSplash();
                break;
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isTaskRoot()) { // 判断当前activity是不是所在任务栈的根
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                // A launcher start into a task that already holds activities finishes this
                // instance instead of running the splash flow again.
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                        && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        // The null check covers the case where views were never bound. Stopping the countdown
        // keeps its onFinish from starting MainActivity after the activity is destroyed.
        if (mCountDownView != null) {
            mCountDownView.stopCountDown();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void returnSucceess(ALBean data) {
        if (data != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Resizes to the screen's full pixel size and center-crops, so the image fills the
            // screen without stretching. An empty image URL is passed to load as null.
            Picasso.with(this).load(!TextUtils.isEmpty(data.getImg()) ? data.getImg() : null).resize(dm.widthPixels, dm.heightPixels).centerCrop().into(mSplashImageView);
            jumpExtra = data.getExtra();
            jumpType = data.getType();
            mCountDownView.setVisibility(View.VISIBLE);
            mSplashImageView.setOnClickListener(this);
            setupCountDownView();
        } else {
            // With no ad, skips the countdown and opens MainActivity directly.
            startMainActivity();
        }
    }

    private void initShareSdk() {
        UMShareAPI.get(getApplicationContext());
        PlatformConfig.setWeixin("WECHAT_APP_ID_PLACEHOLDER", "WECHAT_APP_SECRET_PLACEHOLDER");
        PlatformConfig.setSinaWeibo("WEIBO_APP_KEY_PLACEHOLDER", "WEIBO_APP_SECRET_PLACEHOLDER", "http://sns.whalecloud.com");
    }

    /**
     * Forwards at most one of the "bundle" and "step" extras from the launching intent, preferring
     * "bundle" when both are present.
     */
    private void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        if (getIntent().getBundleExtra("bundle") != null || getIntent().getBundleExtra("step") != null) {
            if (getIntent().getBundleExtra("bundle") != null) {
                intent.putExtra("bundle", getIntent().getBundleExtra("bundle"));
            } else if (getIntent().getBundleExtra("step") != null) {
                intent.putExtra("step", getIntent().getBundleExtra("step"));
            }
        }
        startActivity(intent);
        finish();
    }

    /**
     * Forwards the same extras as startMainActivity, plus the ad's extra and type under "la_extra"
     * and "la_type".
     */
    private void startMainActivityWithLink(String extra, String type) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("la_extra", extra);
        intent.putExtra("la_type", type);
        if (getIntent().getBundleExtra("bundle") != null) {
            intent.putExtra("bundle", getIntent().getBundleExtra("bundle"));
        } else if (getIntent().getBundleExtra("step") != null) {
            intent.putExtra("step", getIntent().getBundleExtra("step"));
        }
        startActivity(intent);
        finish();
    }

    /**
     * Does not start MainActivity itself. It initializes push with the two service classes, syncs
     * the user id and starts the logo fade, whose end triggers the ad load. MainActivity is opened
     * later from returnSucceess, the countdown or a tap.
     */
    private void openMainActivity() {
        PushManager.getInstance().initialize(this.getApplicationContext(), ZtbGtPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), ZtbGtIntentService.class);
        syncUserId();
        playLogoAnimation();
    }
}
