/*
 * Shows an offer screen whose button opens WebViewClientActivity on AppConfig.SAFE_GIFT_URL with a
 * fixed title, and whose close image finishes the screen. It uses no presenter, so initViews and
 * initInjector are left empty. It reports page start and end to Umeng.
 */
package com.dallavan.android.ui.activity.paysuccess.redpackage;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavan.android.R;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.AppConfig;

public class PingAnSafeActivity extends BaseActivity {
    @BindView(R.id.pingansafe_iv)
    ImageView mPingansafeIv;
    @BindView(R.id.pingansafe_btn)
    Button mPingansafeBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pingansafe;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initInjector() {

    }

    @OnClick(R.id.pingansafe_btn)
    public void onViewClicked() {
        // Unlike the close image, this leaves the screen open, so backing out of the web page
        // returns here.
        Intent intent = new Intent(this, WebViewClientActivity.class);
        intent.putExtra("url", AppConfig.SAFE_GIFT_URL);
        intent.putExtra("title", "平安赠险");
        startActivity(intent);
    }

    @OnClick(R.id.pingansafe_iv)
    public void setCancleIvClick() {
        finish();
    }


    /**
     * 页面统计
     */
    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("平安赠险");
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Matches the page name in onPause so that Umeng can pair the two.
        com.umeng.analytics.MobclickAgent.onPageStart("平安赠险");
        com.umeng.analytics.MobclickAgent.onResume(this);
    }
}
