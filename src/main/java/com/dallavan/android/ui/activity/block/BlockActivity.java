/*
 * Shows the signed-in user's ID, key and address on a block screen, and opens one of two web pages
 * when the image or the second link text is tapped. The injected presenter supplies the user
 * through the ApiGateway. The activity attaches itself to the presenter on injection and detaches
 * in onDestroy. Page and session analytics start in onResume and end in onPause under one fixed
 * page name.
 */
package com.dallavan.android.ui.activity.block;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavan.android.R;
import com.dallavan.android.bean.User;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.AppConfig;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

public class BlockActivity extends BaseActivity implements BlockContract.BlockView {
    @Inject
    BlockPresenterImpl<BlockContract.BlockView> presenter;
    @BindView(R.id.block_user_number_tv)
    TextView mBlockUserNumberTv;
    @BindView(R.id.block_user_passwrod_tv)
    TextView mBlockUserPasswrodTv;
    @BindView(R.id.block_user_address_tv)
    TextView mBlockUserAddressTv;
    @BindView(R.id.blockchain_iv)
    ImageView mBlockchainIv;
    @BindView(R.id.block_tv)
    TextView mBlockTv;


    @Override
    public int getLayoutId() {
        return R.layout.activity_block;
    }

    /**
     * When the presenter has no user, the three text views keep their layout contents.
     */
    private void showUserInfo() {
        User user = presenter.getUser();

        if (user != null) {
            mBlockUserNumberTv.setText(user.getID());
            mBlockUserPasswrodTv.setText(user.getPrivateKey());
            mBlockUserAddressTv.setText(user.getBubiAddress());
        }
    }


    @Override
    public void initInjector() {
        // Injection must come first, since presenter is null until the component fills it.
        getActivityComponent().injectBlockActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        showUserInfo();
    }

    @Override
    protected void onDestroy() {
        // Detaching here pairs with attachView in initInjector and happens before the activity's
        // own teardown.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name here must match the one in onResume for the start and end calls to pair
        // up.
        MobclickAgent.onPageEnd("区块链");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("区块链");
        MobclickAgent.onResume(this);
    }

    @OnClick(R.id.blockchain_iv)
    public void onViewClicked() {
        // Both click handlers pass the page title and address under the extra keys title and url.
        Intent intent = new Intent(BlockActivity.this, WebViewClientActivity.class);
        intent.putExtra("title", "什么是区块链");
        intent.putExtra("url", AppConfig.HELLO_E_URL);
        startActivity(intent);
    }

    @OnClick(R.id.block_whitch_is_block_tv)
    public void onBlockTvClick() {
        Intent intent = new Intent(BlockActivity.this, WebViewClientActivity.class);
        intent.putExtra("title", "区块链公示");
        intent.putExtra("url", AppConfig.BLOCKCHAIN_URL);
        startActivity(intent);
    }
}
