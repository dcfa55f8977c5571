/*
 * Shows the result of paying for several products at once. It reads the created order and recharge
 * plan from the launching Intent, then fills the time, the order number and the per-suborder list,
 * and sets up a horizontal banner strip. On opening it asks the injected presenter for red-packet
 * data. returnShareRedPackage, the view callback, refreshes the banners and may open a follow-up
 * screen chosen by type. Back, the home icon and the join button all return to MainActivity with
 * the screens above it cleared. The presenter must be injected and attached in initInjector before
 * initViews uses it, and it is detached in onDestroy.
 */
package com.dallavan.android.ui.activity.paysuccess.manycardpaysuccess;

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
import com.dallavan.android.util.DateUtil;
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.ui.activity.main.MainActivity;
import com.dallavan.android.ui.activity.myfamily.MyFamilyActivity;
import com.dallavan.android.ui.activity.paysuccess.PaySuccessContract;
import com.dallavan.android.ui.activity.paysuccess.redpackage.BwsjActivity;
import com.dallavan.android.ui.activity.paysuccess.redpackage.GoBaiWangPayActivity;
import com.dallavan.android.ui.activity.paysuccess.redpackage.PingAnSafeActivity;
import com.dallavan.android.ui.activity.paysuccess.redpackage.SendRedPackageActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.ui.activity.ztbpackage.ZtbPackageActivity;
import com.dallavan.android.ui.adpter.RvBannerAdapter;
import com.dallavan.android.ui.adpter.ManyCardsPaySuccessAdapter;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.widget.NoScrollListview;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import com.umeng.analytics.MobclickAgent;

/**
 * 类注释:购买多个产品支付完成界面
 */
public class ManyCardsPaySuccessActivity extends BaseActivity implements PaySuccessContract.PaySuccessView{

    @BindView(R.id.paysuccess_time_tv)
    TextView mPaysuccessTimeTv;
    @BindView(R.id.paysuccess_order_tv)
    TextView mPaysuccessOrderTv;
    @BindView(R.id.pay_success_sendred_btn)
    Button mPaySuccessSendredBtn;
    @BindView(R.id.pay_success_join_btn)
    Button mPaySuccessJoinBtn;
    @BindView(R.id.pay_success_info_noscrolllistview)
    NoScrollListview mPaySuccessInfoNoscrolllistview;
    @BindView(R.id.paysuccess_banner_rv)
    RecyclerView mBannerRv;

    /**
     * Filled by the activity component in initInjector; it stays null until then.
     */
    @Inject
    PaySuccessContract.PaySuccessPresenter<PaySuccessContract.PaySuccessView> presenter;
    /**
     * Both come from Intent extras in initViews and stay null when an extra is absent. A null
     * productCreateOrder disables every red-packet request.
     */
    private ProductCreateOrder productCreateOrder;
    private PlanRechargeNeed planRechargeNeed;

    /**
     * Shared with bannerAdapter as its data list; both are created only when an order was passed
     * in.
     */
    private List<ShareRedPackage.Banner> banners;
    private RvBannerAdapter bannerAdapter;

    /**
     * Used as the back action, so leaving this screen lands on MainActivity rather than on
     * whatever launched it.
     */
    private void openMainActivity() {

        Intent intent = new Intent(this, MainActivity.class);
        // 清除打开到Main之上的界面栈
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void initToolbar() {

        getToolbarRight1Iv().setVisibility(View.VISIBLE);

        getToolbarRight2Iv().setVisibility(View.VISIBLE);

        getToolbarRight1Iv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBackPressed opens MainActivity with the screens above it cleared, which ends
                // this activity when MainActivity is below it in the task. ZtbPackageActivity is
                // started afterwards, so it sits above MainActivity.
                ManyCardsPaySuccessActivity.this.onBackPressed();
                ManyCardsPaySuccessActivity.this.startActivity(new Intent(ManyCardsPaySuccessActivity.this, ZtbPackageActivity.class));
            }
        });
        getToolbarRight2Iv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard and request type 0 as the send-red-packet button.
                if (productCreateOrder!=null){
                    presenter.requestRedPacket(productCreateOrder,0);
                }
            }
        });

        getToolbar().setNavigationIcon(R.mipmap.ic_home_bbzs);

        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ManyCardsPaySuccessActivity.this,MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Unlike back, this path also posts MessageEvent(0) on the default EventBus for
                // its subscribers.
                EventBus.getDefault().post(new MessageEvent(0));
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manycards_paysuccess;
    }

    @Override
    public void initInjector() {
        // Injection must come first, since presenter is null until the component fills it.
        getActivityComponent().injectManyCardsPaySuccessActivity(this);
        this.presenter.attachView(this);
    }

    @Override
    public void initViews() {
        initToolbar();
        // The extras are read under the keys "productOrder" and "planRechargeNeed".
        productCreateOrder = (ProductCreateOrder) getIntent().getSerializableExtra("productOrder");
        planRechargeNeed = (PlanRechargeNeed) getIntent().getSerializableExtra("planRechargeNeed");

        // Without an order the views keep their layout defaults, no request is sent, and banners
        // and bannerAdapter stay null.
        if (productCreateOrder != null) {
            mPaysuccessTimeTv.setText(DateUtil.getCurrentDateTime());
            // For example, an order id of 1234 is shown as 订单号1234.
            mPaysuccessOrderTv.setText(String.format("订单号%s", productCreateOrder.getOrderData().getOrder_id()));

            ManyCardsPaySuccessAdapter manyCardsPaySuccessAdapter = new ManyCardsPaySuccessAdapter(this, productCreateOrder.getOrderData().getSubOrders());
            mPaySuccessInfoNoscrolllistview.setAdapter(manyCardsPaySuccessAdapter);

            // BaseQuickAdapter keeps this list as its data. So returnShareRedPackage refills it,
            // and banners.get(position) in the click handler matches the tapped item.
            banners = new ArrayList<>();
            bannerAdapter = new RvBannerAdapter(R.layout.rlv_banners_item,banners);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            // Horizontal orientation makes the banners scroll sideways as a single strip.
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mBannerRv.setLayoutManager(linearLayoutManager);
            mBannerRv.setAdapter(bannerAdapter);
            bannerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(ManyCardsPaySuccessActivity.this, WebViewClientActivity.class);
                    intent.putExtra("url", banners.get(position).getLink());
                    startActivity(intent);
                }
            });
            // The automatic request on opening passes 1, while requests from user taps pass 0.
            presenter.requestRedPacket(productCreateOrder,1);
        }
    }

    @OnClick(R.id.pay_success_sendred_btn)
    public void setPaySuccessSendredBtnClick() {
        // No request is sent without an order, since the presenter needs it.
        if (productCreateOrder!=null){
            presenter.requestRedPacket(productCreateOrder,0);
        }
    }

    @OnClick(R.id.pay_success_join_btn)
    public void setPaySuccessJoinBtnClick() {
        // MainActivity is brought to the top and cleared above first, so MyFamilyActivity opens
        // above it and going back from there reaches MainActivity.
        Intent intent = new Intent(this,MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        Intent intentJoin = new Intent(this,MyFamilyActivity.class);
        startActivity(intentJoin);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default finish, so back never simply pops this screen.
        openMainActivity();
    }

    @Override
    protected void onDestroy() {
        // Detached before super so the presenter no longer holds this view once the activity is
        // destroyed.
        this.presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same page name as onResume so Umeng pairs the start and end of each visit.
        MobclickAgent.onPageEnd("产品支付完成");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("产品支付完成");
        MobclickAgent.onResume(this);
    }

    @Override
    public void returnShareRedPackage(ShareRedPackage shareRedPackage) {
        // A null reply changes nothing. Otherwise the shared banner list is refilled in place
        // before any navigation, so the strip is current when the user returns.
        if (shareRedPackage!=null){
            banners.clear();
            // getBanners must not be null here, because addAll rejects a null collection.
            banners.addAll(shareRedPackage.getBanners());
            bannerAdapter.notifyDataSetChanged();
            // The type string picks the next screen: "0" sends a red packet, "1" and "3" pass
            // planRechargeNeed (null if that extra was missing), and "2" opens insurance info. Any
            // other type only updates the banners, and so does a null one, because equals is
            // called on the literal.
            if ("0".equals(shareRedPackage.getType())){
                // 跳转发红包界面
                Intent intent = new Intent(this,SendRedPackageActivity.class);
                intent.putExtra("shareRedPackage",shareRedPackage);
                startActivity(intent);
            }else if ("1".equals(shareRedPackage.getType())){
                Intent intent = new Intent(this,GoBaiWangPayActivity.class);
                intent.putExtra("planRechargeNeed",planRechargeNeed);
                startActivity(intent);
            }else if ("2".equals(shareRedPackage.getType())){
                // 跳转平安保险信息
                Intent intent = new Intent(this,PingAnSafeActivity.class);
                startActivity(intent);
            }else if ("3".equals(shareRedPackage.getType())){
                Intent intent = new Intent(this,BwsjActivity.class);
                intent.putExtra("planRechargeNeed",planRechargeNeed);
                startActivity(intent);
            }
        }
    }
}
