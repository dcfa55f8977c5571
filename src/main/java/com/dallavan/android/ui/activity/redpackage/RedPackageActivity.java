/*
 * Shows the red packet amount passed in by the launching intent and lets the user request a
 * cashout through the injected presenter. initInjector fills the presenter and then attaches this
 * activity as its view, and onDestroy detaches it before the base teardown. Page start and end are
 * reported to an analytics agent on resume and pause.
 */
package com.dallavan.android.ui.activity.redpackage;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavan.android.R;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.MoneyUtils;

import javax.inject.Inject;

public class RedPackageActivity extends BaseActivity implements RedPackageContract.RedPackageView {

    @Inject
    RedPackagePresenterImpl<RedPackageContract.RedPackageView> presenter;
    @BindView(R.id.redpackage_title_tv)
    TextView mRedpackageTitleTv;
    @BindView(R.id.redpackage_edit)
    EditText mRedpackageEdit;
    @BindView(R.id.redpackage_btn)
    Button mRedpackageBtn;

    @Override
    public void initInjector() {
        getActivityComponent().injectRedPackageActivity(this);
        // Attaching must come after injection, since presenter is null until the component fills
        // it.
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        // If the intent lacks the "redpack" extra, the default 0.0 is formatted and shown.
        double redPackage = getIntent().getDoubleExtra("redpack", 0.0);
        mRedpackageTitleTv.setText(MoneyUtils.formatMoney(redPackage));
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_redpackage;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name must match the one passed in onResume so start and end pair up as one page
        // view.
        com.umeng.analytics.MobclickAgent.onPageEnd("我的红包");
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("我的红包");
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @OnClick(R.id.redpackage_btn)
    public void onViewClicked() {
        // Starts the cashout request. No value from mRedpackageEdit is read or sent.
        presenter.submitCashout();
    }
}
