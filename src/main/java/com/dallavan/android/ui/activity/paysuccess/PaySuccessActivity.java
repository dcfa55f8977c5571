/*
 * Shows the screen after a product order is paid. It reads the order and recharge data from the
 * launching Intent and fills in the time, order id, the first sub-order's person and the sub-order
 * list. It also sets up a horizontal banner list. It asks the presenter for red-packet data on
 * open with action 1, and again from the send button or the second toolbar icon with action 0. The
 * reply comes back through returnShareRedPackage, which refreshes the banners and opens a
 * follow-up screen chosen by the reply's type. The back, home and join actions all return to
 * MainActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.dallavan.android.ui.activity.paysuccess;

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
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.ui.activity.main.MainActivity;
import com.dallavan.android.ui.activity.myfamily.MyFamilyActivity;
import com.dallavan.android.ui.activity.paysuccess.redpackage.BwsjActivity;
import com.dallavan.android.ui.activity.paysuccess.redpackage.GoBaiWangPayActivity;
import com.dallavan.android.ui.activity.paysuccess.redpackage.PingAnSafeActivity;
import com.dallavan.android.ui.activity.paysuccess.redpackage.SendRedPackageActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.ui.activity.ztbpackage.ZtbPackageActivity;
import com.dallavan.android.ui.adpter.PaySuccessAdapter;
import com.dallavan.android.ui.adpter.RvBannerAdapter;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.DateUtil;
import com.dallavan.android.widget.NoScrollListview;

import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 支付成功
 */
public class PaySuccessActivity extends BaseActivity implements PaySuccessContract.PaySuccessView {
    /**
     * Set by the component in initInjector, which then attaches this view; it is detached again in
     * onDestroy.
     */
    @Inject
    PaySuccessContract.PaySuccessPresenter<PaySuccessContract.PaySuccessView> presenter;
    @BindView(R.id.paysuccess_time_tv)
    TextView mPaysuccessTimeTv;
    @BindView(R.id.paysuccess_order_tv)
    TextView mPaysuccessOrderTv;
    @BindView(R.id.pay_success_info_tv)
    TextView mPaySuccessInfoTv;
    @BindView(R.id.pay_success_sendred_btn)
    Button mPaySuccessSendredBtn;
    @BindView(R.id.pay_success_join_btn)
    Button mPaySuccessJoinBtn;
    @BindView(R.id.pay_success_info_noscrolllistview)
    NoScrollListview mPaySuccessInfoNoscrolllistview;
    @BindView(R.id.paysuccess_banner_rv)
    RecyclerView mBannerRv;
    /**
     * Null when the Intent has no "productOrder" extra; the screen then stays unfilled and no
     * red-packet request is ever made.
     */
    private ProductCreateOrder productCreateOrder;
    /**
     * The same list instance is handed to bannerAdapter, so it is refilled in place rather than
     * replaced. It exists only when productCreateOrder was present.
     */
    private List<ShareRedPackage.Banner> banners;
    private RvBannerAdapter bannerAdapter;
    /**
     * Only forwarded to the follow-up screens for reply types "1" and "3"; it may be null.
     */
    private PlanRechargeNeed planRechargeNeed;

    @Override
    public int getLayoutId() {
        return R.layout.activity_paysuccess;
    }

    @Override
    public void initInjector() {
        // Injection must come before attachView because presenter is null until the component sets
        // it.
        getActivityComponent().injectPaySuccessActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        setupToolbar();
        productCreateOrder = (ProductCreateOrder) getIntent().getSerializableExtra("productOrder");
        planRechargeNeed = (PlanRechargeNeed) getIntent().getSerializableExtra("planRechargeNeed");

        if (productCreateOrder != null) {
            mPaysuccessTimeTv.setText(DateUtil.getCurrentDateTime());
            mPaysuccessOrderTv.setText(String.format("订单号%s", productCreateOrder.getOrderData().getOrder_id()));
            // Requires at least one sub-order; only the first one's person name and id card are
            // shown, joined as "name/idcard".
            mPaySuccessInfoTv.setText(String.format("%s/%s", productCreateOrder.getOrderData().getSubOrders().get(0).getPeopleInfo().getPeopleName(), productCreateOrder.getOrderData().getSubOrders().get(0).getPeopleInfo().getPeopleIdCard()));
            PaySuccessAdapter subOrderAdapter = new PaySuccessAdapter(this, productCreateOrder.getOrderData().getSubOrders());
            mPaySuccessInfoNoscrolllistview.setAdapter(subOrderAdapter);

            // Starts empty and is filled once the presenter's reply arrives.
            banners = new ArrayList<>();
            bannerAdapter = new RvBannerAdapter(R.layout.rlv_banners_item, banners);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mBannerRv.setLayoutManager(manager);
            mBannerRv.setAdapter(bannerAdapter);
            bannerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(PaySuccessActivity.this, WebViewClientActivity.class);
                    // position indexes banners directly, which works because the adapter displays
                    // this same list.
                    intent.putExtra("url", banners.get(position).getLink());
                    startActivity(intent);
                }
            });
            // The automatic request on open sends action 1, while both user-triggered requests
            // send 0.
            presenter.requestRedPacket(productCreateOrder, 1);
        }
    }

    private void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP closes the activities above an existing MainActivity in the task, this one
        // included.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void setupToolbar() {
        getToolbarRight1Iv().setVisibility(View.VISIBLE);
        getToolbarRight2Iv().setVisibility(View.VISIBLE);
        getToolbarRight1Iv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBackPressed is overridden to open MainActivity, so the package screen ends up
                // started on top of it.
                onBackPressed();
                startActivity(new Intent(PaySuccessActivity.this, ZtbPackageActivity.class));
            }
        });
        getToolbarRight2Iv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a missing order extra; the listener is set up before the extras
                // are read but runs only later.
                if (productCreateOrder != null) {
                    presenter.requestRedPacket(productCreateOrder, 0);
                }
            }
        });

        getToolbar().setNavigationIcon(R.mipmap.ic_home_bbzs);
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PaySuccessActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Posted after starting MainActivity so any EventBus subscriber receives event
                // code 0.
                EventBus.getDefault().post(new MessageEvent(0));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back never returns to the previous screen; it always goes through openMainActivity.
        openMainActivity();
    }

    @Override
    protected void onDestroy() {
        // Detaching before super stops the presenter from calling back into a destroyed view.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart so the analytics start and end
        // calls pair up.
        MobclickAgent.onPageEnd("产品支付完成");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("产品支付完成");
        MobclickAgent.onResume(this);
    }

    @OnClick(R.id.pay_success_sendred_btn)
    public void setPaySuccessSendredBtnClick() {
        if (productCreateOrder != null) {
            presenter.requestRedPacket(productCreateOrder, 0);
        }
    }

    @OnClick(R.id.pay_success_join_btn)
    public void setPaySuccessJoinBtnClick() {
        // MainActivity is opened with the stack cleared and MyFamilyActivity is then stacked on
        // it, so back from the family screen lands on MainActivity.
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        Intent intent1 = new Intent(this, MyFamilyActivity.class);
        startActivity(intent1);
    }

    @Override
    public void returnShareRedPackage(ShareRedPackage srp) {
        // A null reply, such as a response without data, is ignored.
        if (srp != null) {
            // banners is non-null here because requests are only issued when productCreateOrder
            // was present, the same case in which banners is created.
            banners.clear();
            banners.addAll(srp.getBanners());
            bannerAdapter.notifyDataSetChanged();
            // Type "0" passes the whole reply on, "1" and "3" pass planRechargeNeed, and "2"
            // passes nothing. Any other value only refreshes the banners.
            if ("0".equals(srp.getType())) {
                Intent intent = new Intent(this, SendRedPackageActivity.class);
                intent.putExtra("shareRedPackage", srp);
                startActivity(intent);
            } else if ("1".equals(srp.getType())) {
                Intent intent = new Intent(this, GoBaiWangPayActivity.class);
                intent.putExtra("planRechargeNeed", planRechargeNeed);
                startActivity(intent);
            } else if ("2".equals(srp.getType())) {
                Intent intent = new Intent(this, PingAnSafeActivity.class);
                startActivity(intent);
            } else if ("3".equals(srp.getType())) {
                Intent intent = new Intent(this, BwsjActivity.class);
                intent.putExtra("planRechargeNeed", planRechargeNeed);
                startActivity(intent);
            }
        }
    }

}
