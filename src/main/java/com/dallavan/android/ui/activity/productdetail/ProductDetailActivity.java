/*
 * Shows one product's detail and routes the user into its purchase, sharing, package and
 * customer-service flows. initInjector gets the presenter and attaches this view. initViews then
 * reads the productID extra, wires the toolbar icons, sets up the list and asks the presenter for
 * the detail. The detail comes back through returnProductDetailData and is kept in productDetail,
 * which most actions check for null, so they do nothing until it has loaded. EventBus events with
 * codes 10 and 7 reload the detail. onDestroy detaches the presenter and releases EventBus and
 * UMShareAPI.
 */
package com.dallavan.android.ui.activity.productdetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sobot.chat.ZCSobotApi;
import com.umeng.socialize.UMShareAPI;
import com.dallavan.android.R;
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.bean.User;
import com.dallavan.android.bean.product.ProductDetail;
import com.dallavan.android.bean.ztbpackage.PackageDetail;
import com.dallavan.android.ui.activity.authentication.ImproveIdcardInfoActivity;
import com.dallavan.android.ui.activity.authentication.PhoneNumberAuthenticationActivity;
import com.dallavan.android.ui.activity.login.freepassword.FreePasswordActivity;
import com.dallavan.android.ui.activity.shareupdatemobile.ShareUpdateMobileActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.ui.activity.ztbpackage.ZtbPackageActivity;
import com.dallavan.android.ui.adpter.ProductDetailAdapter;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.widget.dialog.ShareFriendDialog;
import com.dallavan.android.widget.dialog.WebViewDialog;
import com.dallavan.android.widget.viewrecycler.FullyLinearLayoutManager;
import com.dallavan.android.util.AppConfig;
import com.dallavan.android.util.event.MessageEvent;
import com.umeng.analytics.MobclickAgent;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductDetailActivity extends BaseActivity implements ProductDetailContract.ProductDetailView, ProductDetailAdapter.ClickCallBack {


    /**
     * Filled during initInjector by the activity component; before that call it is null.
     */
    @Inject
    ProductDetailContract.ProductDetailPresenter<ProductDetailContract.ProductDetailView> presenter;

    @BindView(R.id.productdetail_rlv)
    RecyclerView mProductdetailRlv;

    /**
     * Comes from the productID intent extra; it is 0 when the extra is absent, and that 0 is still
     * sent to the presenter.
     */
    private int productId;

    @BindView(R.id.productdetail_contract_iv)
    ImageView mProductdetailContractIv;

    /**
     * Last detail delivered by the presenter; it stays null until the first load succeeds, and it
     * gates sharing, customer service and every join screen.
     */
    private ProductDetail productDetail;

    private ProductDetailAdapter productAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_productdetail;
    }

    @Override
    public void initInjector() {
        // Injection must come before attachView, because presenter is null until the component
        // fills it.
        getActivityComponent().injectProductDetailActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The id must be read before loadProductDetail runs at the end of this sequence, or 0
        // would be requested.
        getIntentData();
        setupToolbarActions();
        setupRecyclerView();
        loadProductDetail();
    }


    private void setupRecyclerView() {
        // Starts empty; returnProductDetailData replaces the data once the detail arrives.
        productAdapter = new ProductDetailAdapter(new ArrayList<>());
        productAdapter.setCallBack(this);
        mProductdetailRlv.setLayoutManager(new FullyLinearLayoutManager(this));
        mProductdetailRlv.setHasFixedSize(true);
        mProductdetailRlv.setNestedScrollingEnabled(false);
        mProductdetailRlv.setAdapter(productAdapter);
    }

    /**
     * 立即购买
     */
    @OnClick(R.id.productdetail_join_now_btn)
    void productDetailJoinNoewBtnClick() {
        // Logged-in users go straight to the id-card check, skipping the phone check that the
        // family button runs; others go through openFreePasswordAcitvity.
        if (presenter.isLoggedIn()) {
            startJoinFlowAfterIdcard();
        } else {
            openFreePasswordAcitvity();
        }
    }

    private void openInviteGift() {
        if (presenter.isPhoneUnverified()) {
            onToast("您还未认证手机，请先认证手机");
            startActivity(new Intent(this, ShareUpdateMobileActivity.class));
        } else if (presenter.hasNoBankCard()) {
            onToast("您还没有保障卡，请先购买保障卡");
            EventBus.getDefault().post(new MessageEvent(0));
        } else {
            Intent intent = new Intent(this, WebViewClientActivity.class);
            intent.putExtra("title", "邀请有礼");
            intent.putExtra("url", AppConfig.USER_SHARE_URL);
            startActivity(intent);
        }
    }

    /**
     * Checks run in order: phone first, then id card, and only when both pass does
     * openChoosePeopleActivity open JkcnActivity. Each target method does nothing while
     * productDetail is null.
     */
    private void startJoinFlow() {
        if (presenter.isMobileUnverified()) {
            openPhoneNumberAuthenticationActivity();
        } else if (presenter.isIdCardNotVerified()) {
            openImproveIdcardInfoActivity();
        } else {
            openChoosePeopleActivity();
        }
    }

    private void startJoinFlowAfterIdcard() {
        if (presenter.isIdCardNotVerified()) {
            openImproveIdcardInfoActivity();
        } else {
            openChoosePeopleActivity();
        }
    }

    private void shareProduct() {
        if (productDetail != null) {
            ShareFriendDialog shareFriendDialog = new ShareFriendDialog();
            shareFriendDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
            // Built from the loaded detail's WeChat share fields, with getShareWXImgURL and
            // getShareWXTitle each filling two of the six slots; the dialog receives it as the
            // shareData argument.
            PackageDetail.ShareBean shareBean = new PackageDetail.ShareBean(productDetail.getShareWXURL(),
                    productDetail.getShareWXTitle(),
                    productDetail.getShareWXContent(),
                    productDetail.getShareWXImgURL(),
                    productDetail.getShareWXImgURL(),
                    productDetail.getShareWXTitle());
            Bundle bundle = new Bundle();
            bundle.putSerializable("shareData", shareBean);
            shareFriendDialog.setArguments(bundle);
            // Report which share channel was picked
            shareFriendDialog.setShareChannelListener(channel -> {
                // For product ID 42, channel 0 tracks ztb_share_app_zt42h_friends, and channels 1
                // and 2 put moments and weibo in the same slot; any other channel tracks nothing.
                switch (channel) {
                    case 0:
                        presenter.trackEvent("ztb_share_app_zt" + productDetail.getID() + "h_friends");
                        break;
                    case 1:
                        presenter.trackEvent("ztb_share_app_zt" + productDetail.getID() + "h_moments");
                        break;
                    case 2:
                        presenter.trackEvent("ztb_share_app_zt" + productDetail.getID() + "h_weibo");
                        break;
                }
            });
            // start shows the loading indicator, and error, success and cancel each hide it again,
            // so loading stays up until one of them fires.
            shareFriendDialog.setShareStateListener(new ShareFriendDialog.OnShareStateListener() {
                @Override
                public void onShareError() {
                    onToast("分享失败");
                    hideLoading();
                }

                @Override
                public void onShareSuccess() {
                    onToast("分享成功");
                    hideLoading();
                }

                @Override
                public void cancel() {
                    onToast("取消分享");
                    hideLoading();
                }

                @Override
                public void start() {
                    onToast("请稍等");
                    showLoading();
                }
            });

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(shareFriendDialog, "shareFriendDialog");
            // commitAllowingStateLoss lets the dialog be added even after the activity has saved
            // its state, at the cost of this transaction not being restored.
            transaction.commitAllowingStateLoss();
        }
    }

    private void openPackageFlow() {
        // The package screen needs a verified phone; otherwise the user is sent to update it
        // first.
        if (presenter.isPhoneUnverified()) {
            onToast("您还未认证手机，请先认证手机");
            startActivity(new Intent(ProductDetailActivity.this, ShareUpdateMobileActivity.class));
        } else {
            startActivity(new Intent(ProductDetailActivity.this, ZtbPackageActivity.class));
        }
    }

    private void loadProductDetail() {
        presenter.loadProductDetail(productId, 0, 1);
    }

    private void setupToolbarActions() {
        // Right icon 1 opens the package flow and right icon 2 shares.
        getToolbarRight1Iv().setVisibility(View.VISIBLE);
        getToolbarRight2Iv().setVisibility(View.VISIBLE);
        getToolbarRight1Iv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter.isLoggedIn()) {
                    openPackageFlow();
                } else {
                    Intent intent = new Intent(ProductDetailActivity.this, FreePasswordActivity.class);
                    // The action value matches the message that onMessageEvent checks for code 7
                    // before opening the package flow.
                    intent.putExtra("action", "ztbpackage");
                    startActivity(intent);
                }
            }
        });
        getToolbarRight2Iv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productDetail != null) {
                    shareProduct();
                }
            }
        });
    }


    private void openCustomerService() {
        // When a user is stored, the chat gets the nickname, ID and mobile; otherwise it opens
        // with no user data.
        User user = presenter.getUser();
        if (user != null) {
            ZCSobotApi.openZCChat(this, user.getNickname(), user.getID(), user.getMobile());
        } else {
            ZCSobotApi.openZCChat(this);
        }
    }

    private void getIntentData() {
        productId = getIntent().getIntExtra("productID", 0);
    }

    @OnClick(R.id.productdetail_join_family_btn)
    void productDetailJoinFamilyBtnClick() {
        // Uses the same login gate as the join-now button, but the full flow checks the phone
        // before the id card.
        if (presenter.isLoggedIn()) {
            startJoinFlow();
        } else {
            openFreePasswordAcitvity();
        }
    }

    @OnClick(R.id.productdetail_contract_iv)
    public void setProductdetailContractIvClick() {
        // Customer service opens only after the detail has loaded.
        if (productDetail != null) {
            openCustomerService();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that UMShareAPI can deliver the result of a share started from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        // Releases the presenter's view, the share SDK and the EventBus registration made in
        // initViews, all before the base class tears down.
        presenter.detachView();
        UMShareAPI.get(this).release();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus的回调设置
     *
     * @param event 消息总线
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Code 10 only reloads; code 7 also reloads and, when its message is ztbpackage, continues
        // into the package flow. Other codes are ignored.
        switch (event.getCode()) {
            case 10:
                loadProductDetail();

                break;
            case 7:
                loadProductDetail();
                if (!TextUtils.isEmpty(event.getMessage()) && "ztbpackage".equals(event.getMessage())) {
                    openPackageFlow();
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // onPageEnd here pairs with onPageStart in onResume under the same page name.
        MobclickAgent.onPageEnd("产品详情");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides any loading indicator still visible when the screen comes back, such as one shown
        // by a share's start callback.
        hideLoading();
        MobclickAgent.onPageStart("产品详情");
        MobclickAgent.onResume(this);
    }

    @Override
    public void returnProductDetailData(ProductDetail productDetail) {
        // A null detail is ignored, and the screen keeps what it already showed.
        if (productDetail != null) {
            this.productDetail = productDetail;


            productDetail.isHasCard();
            // A raw List because it mixes the ProductDetail header with a level-0 section bean.
            List res = new ArrayList<>();
            res.add(productDetail);
            // Nest the third level under each second level, and the second level under the top item
            if (productDetail.getProductViews() != null && productDetail.getProductViews().get_$2() != null && productDetail.getProductViews().get_$2().getSeconds() != null) {

                ProductDetail.ProductViewsBean._$2Bean level0 = productDetail.getProductViews().get_$2();

                List<ProductDetail.ProductViewsBean._$2Bean.SecondsBeanX> seconds = productDetail.getProductViews().get_$2().getSeconds();
                // With two second-level entries holding three and zero thirds, level0 gets two
                // children and the first of them holds three; an entry whose thirds list is null
                // is added with no children.
                for (ProductDetail.ProductViewsBean._$2Bean.SecondsBeanX thirds : seconds) {
                    if (thirds.getThirds() != null) {
                        List<ProductDetail.ProductViewsBean._$2Bean.SecondsBeanX.ThirdsBean> fourders = thirds.getThirds();
                        for (ProductDetail.ProductViewsBean._$2Bean.SecondsBeanX.ThirdsBean fourd : fourders) {
                            thirds.addSubItem(fourd);
                        }
                    }
                    level0.addSubItem(thirds);
                }
                // The section is appended only when productViews, _$2 and seconds are all
                // non-null; otherwise the list holds just the header.
                res.add(level0);
            }

            productAdapter.setNewData(res);
            // Calling expandAll after setNewData shows the nested seconds and thirds without a
            // tap.
            productAdapter.expandAll();
        }
    }

    @Override
    public void clickCallBack(String url) {
        WebViewDialog webViewDialog = new WebViewDialog();
        webViewDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        webViewDialog.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(webViewDialog, "webViewDialog");
        transaction.commitAllowingStateLoss();
    }

    private void openImproveIdcardInfoActivity() {
        if (productDetail != null) {
            Intent intent = new Intent(this, ImproveIdcardInfoActivity.class);
            PlanRechargeNeed planRechargeNeed = new PlanRechargeNeed();
            planRechargeNeed.setProductID(productDetail.getID());
            planRechargeNeed.setProductType(productDetail.getType());
            planRechargeNeed.setSologan(productDetail.getSologan());
            planRechargeNeed.setTarget(productDetail.getTarget());
            // Type 1 maps to yczl_join, and every other type maps to card_join.
            planRechargeNeed.setType(productDetail.getType() == 1 ? "yczl_join" : "card_join");
            planRechargeNeed.setBaseMoney(productDetail.getBaseMoney());
            intent.putExtra("planRechargeNeed", planRechargeNeed);
            startActivity(intent);
        }
    }

    @Override
    public void openPhoneNumberAuthenticationActivity() {
        if (productDetail != null) {
            Intent intent = new Intent(this, PhoneNumberAuthenticationActivity.class);
            PlanRechargeNeed planRechargeNeed = new PlanRechargeNeed();
            planRechargeNeed.setProductID(productDetail.getID());
            planRechargeNeed.setProductType(productDetail.getType());
            planRechargeNeed.setSologan(productDetail.getSologan());
            planRechargeNeed.setTarget(productDetail.getTarget());
            planRechargeNeed.setType(productDetail.getType() == 1 ? "yczl_join" : "card_join");
            planRechargeNeed.setBaseMoney(productDetail.getBaseMoney());
            intent.putExtra("planRechargeNeed", planRechargeNeed);
            startActivity(intent);
        }
    }

    @Override
    public void openChoosePeopleActivity() {
        // The whole loaded ProductDetail goes to JkcnActivity as the productDetail extra.
        if (productDetail != null) {
            Intent intent = new Intent(ProductDetailActivity.this, JkcnActivity.class);
            intent.putExtra("productDetail", productDetail);
            startActivity(intent);
        }
    }
}
