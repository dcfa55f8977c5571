/*
 * Gives every activity that extends it a shared screen frame. onCreate builds the injection
 * component, inflates a common base layout and places the subclass layout inside a multi-state
 * container as its content view. It then finds the toolbar widgets and styles the status bar,
 * before handing over to the subclass hooks. The MvpView methods switch that container between
 * content, loading and error states, show and hide a single progress dialog, and show toasts. The
 * error view's retry button posts an EventBus event whose code depends on the concrete subclass,
 * and a subscriber elsewhere handles it.
 */
package com.dallavan.android.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.dallavan.android.App;
import com.dallavan.android.R;
import com.dallavan.android.di.component.ActivityComponent;
import com.dallavan.android.di.component.AppComponentImpl;
import com.dallavan.android.di.factory.ActivityModule;
import com.dallavan.android.health.activity.coursedetail.CourseDetailActivity;
import com.dallavan.android.health.activity.main.HealthyMainActivity;
import com.dallavan.android.health.activity.specialdetail.GroupDetailActivity;
import com.dallavan.android.health.activity.teacherpage.TeacherPageActivity;
import com.dallavan.android.ui.activity.addpeople.AddPeopleActivity;
import com.dallavan.android.ui.activity.bill.BillActivity;
import com.dallavan.android.ui.activity.carddetail.CardDetailActivity;
import com.dallavan.android.ui.activity.choosepeople.ChoosePeoPleActivity;
import com.dallavan.android.ui.activity.chooseplan.ChoosePlanActivity;
import com.dallavan.android.ui.activity.coupon.CouponActivity;
import com.dallavan.android.ui.activity.login.freepassword.FreePasswordActivity;
import com.dallavan.android.ui.activity.love.LoveActivity;
import com.dallavan.android.ui.activity.main.MainActivity;
import com.dallavan.android.ui.activity.message.MessageActivity;
import com.dallavan.android.ui.activity.myfamily.MyFamilyActivity;
import com.dallavan.android.ui.activity.paysuccess.redpackage.SendRedPackageActivity;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeActivity;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeFuActivity;
import com.dallavan.android.ui.activity.productdetail.ProductCustomListActivity;
import com.dallavan.android.ui.activity.productdetail.ProductDetailActivity;
import com.dallavan.android.ui.activity.splash.SplashActivity;
import com.dallavan.android.ui.activity.ztbpackage.ZtbPackageActivity;
import com.dallavan.android.ui.activity.ztbpackage.buypackage.BuyPackageActivity;
import com.dallavan.android.ui.activity.ztbpackage.packagedetail.PackageDetailActivity;
import com.dallavan.android.ui.activity.ztbpackage.sendemploy.SendEmployActivity;
import com.dallavan.android.ui.activity.ztbpackage.sendfamily.SendFamilyActivity;
import com.dallavan.android.util.NetworkUtils;
import com.dallavan.android.util.ScreenUtils;
import com.dallavan.android.util.ToastUtils;
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.widget.statuslayout.MultiStateView;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses supply a layout id, injector setup and view setup, and onCreate calls these hooks in
 * a fixed order around the base setup.
 */
public abstract class BaseActivity extends AppCompatActivity implements MvpView {

    /**
     * Found in initToolbar and installed as the support action bar, so it is null until onCreate
     * has run that step.
     */
    public Toolbar mToolbar;
    private LinearLayout rootLl;
    private MultiStateView multiStateView;
    private View toolbarShadow;
    /**
     * Set to this in onCreate, but setContext can replace it later, and getContext returns
     * whatever was set last.
     */
    private Context context;
    private ActivityComponent activityComponent;
    /**
     * Holds the one dialog shown by showLoading, which cancels any earlier one before it creates
     * another.
     */
    private ProgressDialog progressDialog;

    /**
     * These toolbar widgets come from the shared base layout and are looked up in initToolbar, so
     * subclasses reach them only through the getters below, after onCreate.
     */
    ImageView toolbarIv;
    LinearLayout toolbarLl;
    ImageView toolbarRight1Iv;
    ImageView shareIv;
    ImageView toolbarCancelIv;
    TextView toolbarApplyRecordTv;
    RelativeLayout toolbarPlanRechargeRl;
    TextView toolbarPlanRechargeLeftTv;
    TextView toolbarPlanRechargeRightTv;
    View toolbarUnderline;

    /**
     * Layout resource id.
     *
     * @return the layout id
     */
    public abstract int getLayoutId();

    /**
     * Inits the injector.
     */
    public abstract void initInjector();

    /**
     * Inits the views.
     */
    public abstract void initViews();

    /**
     * Combines an ActivityModule for this activity with the application-wide component.
     * getApplication() must be an App, or the cast throws ClassCastException. This has to run
     * before initInjector, which can only reach the component through getActivityComponent.
     */
    private void initActivityComponent() {
        activityComponent = AppComponentImpl.builder()
                .module(new ActivityModule(this))
                .appComponent(((App) getApplication()).getApplicationComponent())
                .build();
    }

    /**
     * 初始化基础titlebar
     */
    private void initToolbar() {
        // Both views belong to R.layout.activity_base, so this method only works after
        // setContentView has installed that layout.
        rootLl = (LinearLayout) findViewById(R.id.root_ll);
        multiStateView = (MultiStateView) findViewById(R.id.activity_root_fl);
        // state 0: content, 1: error, 3: loading
        multiStateView.setViewForState(getLayoutId(), 0);
        View errorView = multiStateView.getView(1);
        // The retry button is wired only when the container has an error view.
        if (errorView != null) {
            View button_try = errorView.findViewById(R.id.button_try);
            button_try.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The checks run top to bottom and the first matching type wins, so a subclass
                    // of a listed activity posts its ancestor's code. An activity that matches
                    // none posts nothing. For example, tapping retry in a CouponActivity posts
                    // MessageEvent(31).
                    Activity currentActivity = BaseActivity.this;
                    if (currentActivity instanceof ProductDetailActivity) {
                        EventBus.getDefault().post(new MessageEvent(10));
                    } else if (currentActivity instanceof ZtbPackageActivity) {
                        EventBus.getDefault().post(new MessageEvent(13));
                    } else if (currentActivity instanceof PackageDetailActivity) {
                        EventBus.getDefault().post(new MessageEvent(14));
                    } else if (currentActivity instanceof BuyPackageActivity) {
                        EventBus.getDefault().post(new MessageEvent(15));
                    } else if (currentActivity instanceof SendFamilyActivity) {
                        EventBus.getDefault().post(new MessageEvent(16));
                    } else if (currentActivity instanceof SendEmployActivity) {
                        EventBus.getDefault().post(new MessageEvent(17));
                    } else if (currentActivity instanceof PlanRechargeActivity) {
                        EventBus.getDefault().post(new MessageEvent(18));
                    } else if (currentActivity instanceof PlanRechargeFuActivity) {
                        EventBus.getDefault().post(new MessageEvent(19));
                    } else if (currentActivity instanceof ProductCustomListActivity) {
                        EventBus.getDefault().post(new MessageEvent(27));
                    } else if (currentActivity instanceof CardDetailActivity) {
                        EventBus.getDefault().post(new MessageEvent(28));
                    } else if (currentActivity instanceof BillActivity) {
                        EventBus.getDefault().post(new MessageEvent(29));
                    } else if (currentActivity instanceof CouponActivity) {
                        EventBus.getDefault().post(new MessageEvent(31));
                    } else if (currentActivity instanceof LoveActivity) {
                        EventBus.getDefault().post(new MessageEvent(32));
                    } else if (currentActivity instanceof ChoosePeoPleActivity) {
                        EventBus.getDefault().post(new MessageEvent(33));
                    } else if (currentActivity instanceof MessageActivity) {
                        EventBus.getDefault().post(new MessageEvent(34));
                    } else if (currentActivity instanceof MyFamilyActivity) {
                        EventBus.getDefault().post(new MessageEvent(38));
                    } else if (currentActivity instanceof ChoosePlanActivity) {
                        EventBus.getDefault().post(new MessageEvent(39));
                    } else if (currentActivity instanceof GroupDetailActivity) {
                        EventBus.getDefault().post(new MessageEvent(359));
                    } else if (currentActivity instanceof TeacherPageActivity) {
                        EventBus.getDefault().post(new MessageEvent(360));
                    } else if (currentActivity instanceof HealthyMainActivity){
                        EventBus.getDefault().post(new MessageEvent(363));
                    } else if (currentActivity instanceof CourseDetailActivity){
                        EventBus.getDefault().post(new MessageEvent(362));
                    }
                }
            });
        }
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarIv = (ImageView) findViewById(R.id.toolbar_iv);
        toolbarLl = (LinearLayout) findViewById(R.id.toolbar_ll);
        toolbarRight1Iv = (ImageView) findViewById(R.id.toolbar_right1_iv);
        shareIv = (ImageView) findViewById(R.id.bbsj_share_iv);
        toolbarApplyRecordTv = (TextView) findViewById(R.id.toolbar_right2_apply_record_tv);
        toolbarCancelIv = (ImageView) findViewById(R.id.toolbar_cancle_iv);
        toolbarPlanRechargeRl = (RelativeLayout) findViewById(R.id.toolbar_center_planrecharge_rl);
        toolbarPlanRechargeLeftTv = (TextView) findViewById(R.id.toolbar_center_planrecharge_tv);
        toolbarPlanRechargeRightTv = (TextView) findViewById(R.id.toolbar_center_service_rechare_tv);
        toolbarUnderline = findViewById(R.id.toolbar_underline);
        toolbarShadow = findViewById(R.id.toolbar_shadow);
        // The toolbar row is hidden on the splash, main, add-people and send-red-package screens
        // and shown everywhere else.
        toolbarLl.setVisibility(
                this instanceof SplashActivity || this instanceof MainActivity
                        || this instanceof AddPeopleActivity || this instanceof SendRedPackageActivity
                        ? View.GONE : View.VISIBLE);
        // The shadow reads the row's visibility just after it was set, so a hidden row always has
        // a hidden shadow.
        toolbarShadow.setVisibility(toolbarLl.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            // The default action bar title is switched off, so only the custom toolbar content
            // shows.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // The back icon and its listener are set after setSupportActionBar, and tapping back
        // closes only this activity.
        mToolbar.setNavigationIcon(R.mipmap.ic_toolbar_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Relies on rootLl, mToolbar, toolbarIv, toolbarLl and toolbarShadow, which initToolbar has
     * already found, so onCreate calls it after that method.
     */
    private void initStatusBar() {
        int sdkVersion = Build.VERSION.SDK_INT;
        Window window = getWindow();
        // For non-splash screens, this first pass lets content draw behind a transparent status
        // bar on API 21+ and uses the translucent flag on API 19–20. The else branch below then
        // gives these same screens a colored bar.
        if (!(this instanceof SplashActivity)) {
            if (sdkVersion >= 21) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);

            } else if(sdkVersion >= 19){
                // 透明状态栏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
        // The splash screen lets its root draw under the status bar and gives the toolbar the
        // trans5_white color and the white logo. On API 19+ it pads the toolbar row down by the
        // status bar height, so the row sits just below the bar.
        if (this instanceof SplashActivity) {
            rootLl.setFitsSystemWindows(false);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.trans5_white));
            toolbarIv.setImageResource(R.mipmap.ic_white_logo);

            if (toolbarShadow != null) {
                toolbarShadow.setVisibility(View.GONE);
            }

            if (sdkVersion >= 19) {
                toolbarLl.setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
            }

        } else {

            // This runs after the first pass, so on API 21+ the transparent status bar color is
            // replaced and the bar ends up colorPrimary.
            if (sdkVersion >= 21) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
            } else {
                // 适配系统版本
                SystemBarTintManager tintManager = new SystemBarTintManager(this);
                // Below API 21 the window has no setStatusBarColor, so SystemBarTintManager paints
                // the status bar area with colorPrimary instead.
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintColor(ContextCompat.getColor(this, R.color.colorPrimary));
            }
            // Fitting system windows pads the root by the system bar insets, so content starts
            // below the colored status bar rather than under it.
            rootLl.setFitsSystemWindows(true);
        }

    }

    /**
     * Returns null until initActivityComponent has run in onCreate.
     */
    public ActivityComponent getActivityComponent() {
        return activityComponent;
    }

    public Context getContext() {
        return context;
    }

    public ImageView getImageView() {
        return toolbarIv;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public TextView getToolbarApplyRecordTv() {
        return toolbarApplyRecordTv;
    }

    public ImageView getToolbarCanncleIv() {
        return toolbarCancelIv;
    }

    public TextView getToolbarPlanRechargeLeftTv() {
        return toolbarPlanRechargeLeftTv;
    }

    public TextView getToolbarPlanRechargeRightTv() {
        return toolbarPlanRechargeRightTv;
    }

    public RelativeLayout getToolbarPlanRechargeRl() {
        return toolbarPlanRechargeRl;
    }

    public View getToolbarPlanRechargeUnderLine() {
        return toolbarUnderline;
    }

    public ImageView getToolbarRight1Iv() {
        return toolbarRight1Iv;
    }

    public ImageView getToolbarRight2Iv() {
        return shareIv;
    }

    public View getToolbarShaow() {
        return toolbarShadow;
    }

    /**
     * Takes the window token from the view that currently has focus, and does nothing when no view
     * is focused.
     */
    @Override
    public void hideKeyboard() {
        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Skipped once the activity is finishing, and in that case onDestroy dismisses any dialog
        // that is still showing.
        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    @Override
    public boolean isNetworkConnected() {
        return NetworkUtils.isNetworkConnected(getApplicationContext());
    }

    /**
     * The order matters. The component exists before initInjector uses it, the base layout exists
     * before initToolbar looks up its views, and ButterKnife binds after the subclass layout sits
     * in the container. The status bar is styled after the toolbar views are known, and initViews
     * runs last with everything ready.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        initActivityComponent();
        setContentView(R.layout.activity_base);
        initToolbar();
        butterknife.ButterKnife.bind(this);
        initInjector();
        initStatusBar();
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog window from outliving its activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onToast(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void openFreePasswordAcitvity() {
        Intent intent = new Intent(this, FreePasswordActivity.class);
        startActivity(intent);
    }

    /**
     * Overrides the context that onCreate set to this, and getContext then returns the new value.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void showContentScreen() {
        // The state numbers match the legend in initToolbar, and the same container holds the
        // subclass layout as state 0.
        multiStateView.setViewState(0);
    }

    @Override
    public void showFullScreenLoading() {
        multiStateView.setViewState(3);
    }

    @Override
    public void showLoading() {
        // Hiding first keeps at most one dialog referenced. Once the activity is finishing, no new
        // dialog is created.
        hideLoading();
        if (!isFinishing()) {
            progressDialog = ScreenUtils.showLoadingDialog(this);
        }
    }

    @Override
    public void showLoadingFail() {
        multiStateView.setViewState(1);
    }

    @Override
    public void onToast(@StringRes int resId) {
        ToastUtils.showToast(this, getString(resId));
    }

    @Override
    public void showLoadingFail(String msg) {
        // The state is switched first, and the message is then written into the error view's
        // textview_content when that view exists.
        multiStateView.setViewState(1);
        View errorView = multiStateView.getView(1);
        if (errorView != null) {
            TextView tv_error = (TextView) errorView.findViewById(R.id.textview_content);
            tv_error.setText(msg);
        }
    }
}
