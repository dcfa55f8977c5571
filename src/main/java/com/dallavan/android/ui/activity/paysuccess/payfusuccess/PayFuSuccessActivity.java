/*
 * Shows the screen that follows a payment: it reads the order and recharge data from the launching
 * Intent, fills the summary text views and lists banners in a horizontal RecyclerView. initViews
 * asks the injected presenter for red-packet data with action type 1, and the send button and the
 * second toolbar icon ask again with type 0. Every reply reaches returnShareRedPackage, which
 * refreshes the banners and, depending on the reply's type, may open a follow-up screen. The
 * presenter is attached in initInjector and detached in onDestroy, and the back, home and join
 * actions all lead to MainActivity.
 */
package com.dallavan.android.ui.activity.paysuccess.payfusuccess;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallavan.android.R;
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.bean.ShareRedPackage;
import com.dallavan.android.bean.product.ProductCreateOrder;
import com.dallavan.android.ui.activity.main.MainActivity;
import com.dallavan.android.ui.activity.myfamily.MyFamilyActivity;
import com.dallavan.android.ui.activity.paysuccess.redpackage.BwsjActivity;
import com.dallavan.android.ui.activity.paysuccess.redpackage.GoBaiWangPayActivity;
import com.dallavan.android.ui.activity.paysuccess.redpackage.PingAnSafeActivity;
import com.dallavan.android.ui.activity.paysuccess.redpackage.SendRedPackageActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.ui.activity.ztbpackage.ZtbPackageActivity;
import com.dallavan.android.ui.adpter.RvBannerAdapter;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.DateUtil;
import com.dallavan.android.util.MoneyUtils;
import com.dallavan.android.util.event.MessageEvent;

import com.umeng.analytics.MobclickAgent;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PayFuSuccessActivity extends BaseActivity implements PayFuSuccessContract.View {
    @BindView(R.id.paysuccess_time_tv)
    TextView mPaysuccessTimeTv;
    @BindView(R.id.paysuccess_order_tv)
    TextView mPaysuccessOrderTv;
    @BindView(R.id.pay_success_title_tv)
    TextView mPaySuccessTitleTv;
    @BindView(R.id.pay_success_info_tv)
    TextView mPaySuccessInfoTv;
    @BindView(R.id.pay_success_money_tv)
    TextView mPaySuccessMoneyTv;
    @BindView(R.id.pay_success_sendred_btn)
    Button mPaySuccessSendredBtn;
    @BindView(R.id.pay_success_join_btn)
    Button mPaySuccessJoinBtn;
    @BindView(R.id.payfusuccess_banner_rv)
    RecyclerView mBannerRv;
    @Inject
    PayFuSuccessContract.Presenter<PayFuSuccessContract.View> presenter;

    private RvBannerAdapter bannerAdapter;
    /**
     * Null when the Intent carries no "productOrder" extra; this is the order sent with every
     * red-packet request.
     */
    private ProductCreateOrder orderData;
    /**
     * Only forwarded to the screens opened for reply types "1" and "3".
     */
    private PlanRechargeNeed planRechargeNeed;

    /**
     * The adapter is built on this same list object, which returnShareRedPackage edits in place
     * before it notifies the adapter, so the field must not be reassigned once initViews has run.
     */
    private List<ShareRedPackage.Banner> banners;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP means that if a MainActivity is already in the task, the activities
     * above it, this one included, are closed.
     */
    private void openMainActivity() {
        Intent intent = new Intent(PayFuSuccessActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Right icon 1 opens ZtbPackageActivity, and right icon 2 repeats the red-packet request with
     * action type 0, the same as the send button does.
     */
    private void initToolbar() {
        getToolbarRight1Iv().setVisibility(View.VISIBLE);
        getToolbarRight2Iv().setVisibility(View.VISIBLE);
        getToolbarRight1Iv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    startActivity(new Intent(PayFuSuccessActivity.this, ZtbPackageActivity.class));
            }
        });
        getToolbarRight2Iv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.sendRedPacket(orderData, 0);
            }
        });
        getToolbar().setNavigationIcon(R.mipmap.ic_home_bbzs);
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent = new Intent(PayFuSuccessActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    // Posted to the default EventBus after MainActivity is started, so any
                    // registered subscriber receives it; the back key and the join button do not
                    // post it.
                    EventBus.getDefault().post(new MessageEvent(0));
            }
        });
    }

    @Override
    public void initInjector() {
        // Injection has to come before attachView, because presenter stays null until the
        // component fills it.
        getActivityComponent().injectPayFuSuccessActivity(this);
        presenter.attachView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payfusuccess;
    }

    @Override
    public void initViews() {
        initToolbar();
        // Both extras are cast directly, so the launching screen must supply objects of these
        // exact classes or the cast throws ClassCastException.
        orderData = (ProductCreateOrder) getIntent().getSerializableExtra("productOrder");
        planRechargeNeed = (PlanRechargeNeed) getIntent().getSerializableExtra("planRechargeNeed");
        // Without an order, the summary views keep whatever text the layout gives them.
        if (orderData != null) {
            mPaysuccessTimeTv.setText(DateUtil.getCurrentDateTime());
            mPaysuccessOrderTv.setText(String.format("订单号%s", orderData.getOrderData().getOrder_id()));
            // The title, name and ID-card values all come from the first sub-order only; for
            // example, name "A" and card "B" are shown as "A/B".
            mPaySuccessTitleTv.setText(orderData.getOrderData().getSubOrders().get(0).getProductSologan());
            mPaySuccessInfoTv.setText(String.format("%s/%s", orderData.getOrderData().getSubOrders().get(0).getPeopleInfo().getPeopleName(),
                    orderData.getOrderData().getSubOrders().get(0).getPeopleInfo().getPeopleIdCard()));
            // The order total is divided by 100 before MoneyUtils.formatMoney receives it.
            mPaySuccessMoneyTv.setText(MoneyUtils.formatMoney(orderData.getOrderData().getOrderTotal() / 100));

        }

        banners = new ArrayList<>();
        bannerAdapter = new RvBannerAdapter(R.layout.rlv_banners_item, banners);
        LinearLayoutManager manager = new LinearLayoutManager(PayFuSuccessActivity.this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBannerRv.setLayoutManager(manager);
        mBannerRv.setAdapter(bannerAdapter);
        // position indexes the same banners list the adapter shows, and that banner's link is
        // passed to WebViewClientActivity as the "url" extra.
        bannerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PayFuSuccessActivity.this, WebViewClientActivity.class);
                intent.putExtra("url", banners.get(position).getLink());
                startActivity(intent);
            }
        });

        // This first request uses action type 1, while later requests from the button and the
        // toolbar use 0.
        presenter.sendRedPacket(orderData, 1);
    }

    @Override
    public void onBackPressed() {
            // super.onBackPressed is never called, so the back key always goes through
            // openMainActivity instead of simply finishing this screen.
            openMainActivity();
    }

    @OnClick(R.id.pay_success_sendred_btn)
    public void setPaySuccessSendredBtnClick() {
        presenter.sendRedPacket(orderData, 0);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the attachView call in initInjector.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The same page label is used in onPageStart and onPageEnd so the analytics agent can pair
        // the start and end of this screen.
        MobclickAgent.onPageEnd("类保险支付完成");
        MobclickAgent.onPause(PayFuSuccessActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("类保险支付完成");
        MobclickAgent.onResume(PayFuSuccessActivity.this);
    }

    /**
     * A null package does nothing. Each response replaces the shown banners with its own.
     */
    @Override
    public void returnShareRedPackage(ShareRedPackage srp) {
        if (srp != null) {
            banners.clear();
            banners.addAll(srp.getBanners());
            bannerAdapter.notifyDataSetChanged();
            // Type "0" opens SendRedPackageActivity with the whole reply, "1" and "3" forward
            // planRechargeNeed, "2" opens PingAnSafeActivity with no extras, and any other type
            // only refreshes the banners. Calling equals on the literal also handles a null type.
            if ("0".equals(srp.getType())) {
                Intent groupPackageIntent = new Intent(PayFuSuccessActivity.this, SendRedPackageActivity.class);
                groupPackageIntent.putExtra("shareRedPackage", srp);
                startActivity(groupPackageIntent);
            } else if ("1".equals(srp.getType())) {
                Intent baiwangIntent = new Intent(PayFuSuccessActivity.this, GoBaiWangPayActivity.class);
                baiwangIntent.putExtra("planRechargeNeed", planRechargeNeed);
                startActivity(baiwangIntent);
            } else if ("2".equals(srp.getType())) {
                Intent pinganSafeIntent = new Intent(PayFuSuccessActivity.this, PingAnSafeActivity.class);
                startActivity(pinganSafeIntent);
            } else if ("3".equals(srp.getType())) {
                Intent bwsjIntent = new Intent(PayFuSuccessActivity.this, BwsjActivity.class);
                bwsjIntent.putExtra("planRechargeNeed", planRechargeNeed);
                startActivity(bwsjIntent);
            }
        }
    }

    @OnClick(R.id.pay_success_join_btn)
    public void setPaySuccessJoinBtnClick() {
        // MainActivity is started first with CLEAR_TOP and MyFamilyActivity right after it, so
        // MyFamilyActivity ends up on top of MainActivity in the task.
        Intent intent = new Intent(PayFuSuccessActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        Intent intent2 = new Intent(this, MyFamilyActivity.class);
        startActivity(intent2);
    }


}
