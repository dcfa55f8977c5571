/*
 * Payment screen for an order built from a PlanRechargeNeed passed in the intent. It shows the
 * amount and the payment channels in one RecyclerView with two headers and a footer, then sends
 * the order to the injected presenter. The presenter calls back through the view methods with the
 * channel list, the created order, WeChat prepay parameters or a success code. A Ping++ success
 * result, returnPingxxPaySuccess or an EventBus event with code 25 leads to goToPaySuccess.
 * Callbacks share state through rechargeNeed, money, selectedChannelIndex and the pay button's
 * text, which decides how submitOrder picks a channel.
 */
package com.dallavan.android.ui.activity.planrecharge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pingplusplus.android.Pingpp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dallavan.android.App;
import com.dallavan.android.R;
import com.dallavan.android.bean.PayChannel;
import com.dallavan.android.bean.PayChannelWay;
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.bean.WxPayApiParameters;
import com.dallavan.android.bean.product.ProductCreateOrder;
import com.dallavan.android.bean.product.ProductOrder;
import com.dallavan.android.bean.ztbpackage.WhichDialog;
import com.dallavan.android.util.MoneyUtils;
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.ui.activity.paysuccess.payfusuccess.PayFuSuccessActivity;
import com.dallavan.android.ui.adpter.SendPackageAdapter;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.widget.dialog.AdMainBwsjDialog;
import com.dallavan.android.widget.dialog.CancelPayDialog;
import com.dallavan.android.widget.dialog.FeeDialog;
import com.dallavan.android.widget.dialog.SelectorMoneyDialog;
import com.dallavan.android.widget.viewrecycler.FullyLinearLayoutManager;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.umeng.analytics.MobclickAgent;
import org.greenrobot.eventbus.EventBus;

public class PlanRechargeFuActivity extends BaseActivity
        implements PayContract.PayContractView, SelectorMoneyDialog.OnRechargeMoneyListener, CancelPayDialog.CancelPayListener {
    @BindView(R.id.plan_recharge_rlv)
    RecyclerView mPlanRechargeRlv;
    @BindView(R.id.planrecharge_title_tv)
    TextView mPlanrechargeTitleTv;

    @Inject
    PayContract.PayContractPresenter<PayContract.PayContractView> presenter;

    private SendPackageAdapter adapter;

    /**
     * Order parameters read from the intent by getIntentData. While this is null, submitOrder and
     * loadPayInfo do nothing.
     */
    private PlanRechargeNeed rechargeNeed;
    /**
     * Built by returnPlanRechargeData. Until that runs, it is still null when setupRecyclerView
     * passes it to the adapter.
     */
    private ArrayList<PayChannelWay> payChannelWays;
    private ProductCreateOrder productCreateOrder;

    private TextView moneyTv;
    private TextView payMoneyTv;

    /**
     * Adapter position of the checked channel. It is set to 0 whenever a new list arrives, and
     * submitOrder reads it only while the pay button reads 支付.
     */
    private int selectedChannelIndex;

    /**
     * Amount in yuan. It stays 10 unless setupRecyclerView takes the base money from rechargeNeed
     * or onChooseRechargeMoney stores a chosen sum.
     */
    private double money = 10;
    private Button payBtn;
    private Button otherBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_plan_recharge;
    }

    /**
     * Pushes the current channel list into the adapter and returns the footer to list-selection
     * mode. It hides the other button and sets the pay text to 支付, which submitOrder reads as "use
     * the checked list item". The other button and each arriving channel list call it.
     */
    private void resetPayChannels() {
        adapter.setNewData(payChannelWays);
        otherBtn.setVisibility(View.GONE);
        payBtn.setText("支付");
        payBtn.setBackgroundResource(R.drawable.select_big_translate_btn);
        payBtn.setTextColor(ContextCompat.getColor(this.getContext(), R.color.colorAccent));
    }

    /**
     * 是否安装微信客户端
     */
    private boolean isWeixinInstalled() {
        // Asks the Umeng share API whether WeChat is installed. submitOrder uses the answer to
        // block wx payments, and returnPlanRechargeData uses it before labelling the pay button.
        UMShareAPI umShareAPI = UMShareAPI.get(getApplicationContext());
        if (umShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Must run after getIntentData, because the first header reads rechargeNeed and replaces money
     * with its base amount. The footer buttons created here are used later by resetPayChannels and
     * submitOrder, so channel callbacks must arrive after this.
     */
    private void setupRecyclerView() {
        adapter = new SendPackageAdapter(R.layout.rlv_planrecharge_item, payChannelWays);

        final View rlv_planrechargefu_header = LayoutInflater.from(this).inflate(R.layout.rlv_planrechargefu_header, null, false);
        TextView rlv_planrechargefu_header_title_tv = rlv_planrechargefu_header.findViewById(R.id.planrechargefu_header_title_tv);
        TextView rlv_planrechargefu_header_person_tv = rlv_planrechargefu_header.findViewById(R.id.planrechargefu_header_person_tv);
        TextView planrechargefu_header_money_tv_content = rlv_planrechargefu_header.findViewById(R.id.planrechargefu_header_money_tv_content);
        moneyTv = rlv_planrechargefu_header.findViewById(R.id.planrechargefu_header_money_tv);
        if (rechargeNeed != null) {
            money = rechargeNeed.getBaseMoney();
            rlv_planrechargefu_header_title_tv.setText(rechargeNeed.getSologan());
            rlv_planrechargefu_header_person_tv.setText(rechargeNeed.getName() + "/" + rechargeNeed.getIdCard());
        }
        // Checks the slogan just set. With no rechargeNeed, the title keeps its layout text, and
        // the label changes only when that text contains 标准.
        if (rlv_planrechargefu_header_title_tv.getText().toString().contains("标准")) {
            planrechargefu_header_money_tv_content.setText("会员年费（元）");
        }
        moneyTv.setText(MoneyUtils.formatMoney(money));

        final View rlv_planrecharge_header2 = LayoutInflater.from(this).inflate(R.layout.rlv_planrecharge_header2, null, false);
        TextView tv4 = rlv_planrecharge_header2.findViewById(R.id.paymoney_money_tv);
        // The second header's deduction row gets a zero amount and is hidden. Only payMoneyTv is
        // shown, and it starts equal to money.
        tv4.setText("-" + MoneyUtils.formatMoney(0.0));
        tv4.setVisibility(View.GONE);
        payMoneyTv = rlv_planrecharge_header2.findViewById(R.id.paymoney_money_tv2);
        payMoneyTv.setText(MoneyUtils.formatMoney(money));

        View footer = LayoutInflater.from(this).inflate(R.layout.rlv_confirmpayment_footer, null, false);
        otherBtn = (Button) footer.findViewById(R.id.planrecharge_other_btn);
        otherBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPayChannels();
            }
        });
        payBtn = (Button) footer.findViewById(R.id.planrecharge_pay_btn);
        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOrder();
            }
        });

        adapter.addHeaderView(rlv_planrechargefu_header);
        adapter.addHeaderView(rlv_planrecharge_header2);
        adapter.addFooterView(footer);

        mPlanRechargeRlv.setAdapter(adapter);
        mPlanRechargeRlv.setHasFixedSize(true);
        mPlanRechargeRlv.setLayoutManager(new FullyLinearLayoutManager(this));
        mPlanRechargeRlv.setNestedScrollingEnabled(false);
        // Moves the single check mark. When a different row is tapped, the tapped item is checked,
        // the old one is unchecked and the new index is stored. For example, with channel 0
        // checked, tapping position 2 checks 2, clears 0 and sets selectedChannelIndex to 2. If
        // either lookup returns null, nothing changes.
        mPlanRechargeRlv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                PayChannelWay tappedChannel = PlanRechargeFuActivity.this.adapter.getItem(position);
                PayChannelWay checkedChannel = PlanRechargeFuActivity.this.adapter.getItem(selectedChannelIndex);
                if (selectedChannelIndex != position) {
                    if (tappedChannel != null && checkedChannel != null) {
                        tappedChannel.setCheck(true);
                        checkedChannel.setCheck(false);
                        PlanRechargeFuActivity.this.adapter.notifyDataSetChanged();
                        selectedChannelIndex = position;
                    }
                }
            }
        });
    }

    private void submitOrder() {
        // Without order parameters, nothing is sent and no loading indicator is shown.
        if (rechargeNeed == null) return;

        showLoading();

        ProductOrder productOrder = new ProductOrder();
        productOrder.setType(rechargeNeed.getType());
        // Yuan to fen, e.g. 12.5 gives 1250. The product is rounded to the nearest fen.
        productOrder.setMoney((int) Math.round(money * 100));
        ProductOrder.Extend extend = new ProductOrder.Extend(rechargeNeed.getProductID(), rechargeNeed.getID());
        if (!TextUtils.isEmpty(rechargeNeed.getCardID())) {
            extend.setCardID(rechargeNeed.getCardID());
        }
        productOrder.setExtend(extend);

        // With the button reading 支付, the checked list item decides the channel. Otherwise the
        // button's own label maps to wx, alipay or cmb_wallet. Any other label, or a null list
        // item, keeps the default wx.
        String paychannel = "wx";
        if ("支付".equals(payBtn.getText().toString())) {
            PayChannelWay payChannelWay = adapter.getItem(selectedChannelIndex);
            if (payChannelWay != null) {
                paychannel = payChannelWay.getPayChannel();
            }
        } else {
            switch (payBtn.getText().toString()) {
                case "微信支付":
                    paychannel = "wx";
                    break;
                case "支付宝支付":
                    paychannel = "alipay";
                    break;
                case "一网通支付":
                    paychannel = "cmb_wallet";
                    break;
            }
        }
        //pay
        if ("wx".equals(paychannel) && !isWeixinInstalled()) {
            // A WeChat payment needs the app installed, so this case stops here and hides the
            // loading shown at the start.
            hideLoading();
            onToast("支付失败，您未安装微信");
        } else {
            // Every other case, including wx with the app present, sends the built order and
            // channel to the presenter.
            presenter.createOrder(productOrder, paychannel);
        }
    }

    /**
     * Passes the created order and rechargeNeed to the success screen, posts an event with code 36
     * and asks the presenter to tag the order, then closes. productCreateOrder is whatever
     * returnProductCreateOrder last stored, so it is null if that callback has not run.
     */
    private void goToPaySuccess() {
        Intent intent1 = new Intent(this, PayFuSuccessActivity.class);
        intent1.putExtra("productOrder", productCreateOrder);
        intent1.putExtra("planRechargeNeed", rechargeNeed);
        this.startActivity(intent1);

        EventBus.getDefault().post(new MessageEvent(36));

        presenter.addProductTag(productCreateOrder);

        finish();
    }

    /**
     * Requests the channel list and the dialog choice, which come back through
     * returnPlanRechargeData and returnShowWhichDialog. Events with codes 19 and 7 run this again.
     */
    private void loadPayInfo() {
        if (rechargeNeed != null) {
            presenter.loadPayChannel(rechargeNeed.getProductID());
            presenter.loadWhichDialog(rechargeNeed);
        }
    }

    /**
     * Injection must come before attachView, because presenter is null until the component fills
     * it.
     */
    @Override
    public void initInjector() {
        getActivityComponent().injectPlanRechargeFuActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        // The guard avoids a second register call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mPlanrechargeTitleTv.setText("订单支付");

        // Order matters here: the intent data feeds the header built next, and the callbacks of
        // loadPayInfo use the adapter and the buttons created there.
        getIntentData();
        setupRecyclerView();
        loadPayInfo();
        // The toolbar's back arrow asks for confirmation, like the system back key, instead of
        // closing the screen directly.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCancelPayDialog();
            }
        });
    }

    @Override
    public void returnPlanRechargeData(PayChannel payChannel) {
        // A null or empty channel list leaves the current list, index and buttons unchanged.
        if (payChannel != null && payChannel.getChannels() != null && !payChannel.getChannels().isEmpty()) {
            payChannelWays = new ArrayList<PayChannelWay>();
            selectedChannelIndex = 0;
            // Only the first channel starts checked, matching selectedChannelIndex 0. For example,
            // [wx, alipay] gives wx checked and alipay unchecked.
            boolean isCheck = true;
            for (String channel : payChannel.getChannels()) {
                payChannelWays.add(new PayChannelWay(channel, isCheck));
                isCheck = false;
            }
            //update ui text
            if (!isWeixinInstalled()) {
                resetPayChannels();
            } else {
                // Labels the pay button with the first channel's name. resetPayChannels below then
                // sets the text back to 支付 and pushes the new list into the adapter.
                String paychannel = payChannel.getChannels().get(0);
                switch (paychannel) {
                    case "wx":
                        payBtn.setText("微信支付");
                        break;
                    case "alipay":
                        payBtn.setText("支付宝支付");
                        break;
                    case "cmb_wallet":
                        payBtn.setText("一网通支付");
                        break;
                    default:
                        break;
                }
            }
            resetPayChannels();
        }
    }

    /**
     * Stores the created order for goToPaySuccess, which passes it to the success screen and to
     * addProductTag.
     */
    @Override
    public void returnProductCreateOrder(ProductCreateOrder productCreateOrder) {
        this.productCreateOrder = productCreateOrder;
    }

    /**
     * Records pay type 1 on the App singleton, then fills a WeChat PayReq from the server's prepay
     * parameters and hands it to the SDK through sendReq.
     */
    @Override
    public void returnPayPackageOrderResultByWx(WxPayApiParameters wxPayApiParameters, String ExtendID) {
        App.getInstance().setPayType(1);
        PayReq request = new PayReq();
        IWXAPI wxapi;
        // The app ID comes from a substring of ExtendID. jkt selects the second ID, while ztb or
        // anything else selects the first. Each branch uses one ID for createWXAPI, registerApp
        // and request.appId.
        if (ExtendID.contains("ztb")) {
            wxapi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", false);
            wxapi.registerApp("YOUR_WECHAT_APP_ID");
            request.appId = "YOUR_WECHAT_APP_ID";
        } else if (ExtendID.contains("jkt")) {
            wxapi = WXAPIFactory.createWXAPI(getContext(), "YOUR_SECOND_WECHAT_APP_ID", false);
            wxapi.registerApp("YOUR_SECOND_WECHAT_APP_ID");
            request.appId = "YOUR_SECOND_WECHAT_APP_ID";
        } else {
            wxapi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", false);
            wxapi.registerApp("YOUR_WECHAT_APP_ID");
            request.appId = "YOUR_WECHAT_APP_ID";
        }

        request.nonceStr = wxPayApiParameters.getNoncestr();
        request.packageValue = wxPayApiParameters.getPackageX();
        request.partnerId = wxPayApiParameters.getPartnerid();
        request.timeStamp = wxPayApiParameters.getTimestamp();
        request.sign = wxPayApiParameters.getSign();
        request.prepayId = wxPayApiParameters.getPrepayid();

        wxapi.sendReq(request);
    }

    @Override
    public void returnPingxxPaySuccess(String code) {
        goToPaySuccess();
    }

    /**
     * An upgrade value of 1 shows the ad dialog and 0 shows the fee dialog. Any other value shows
     * nothing.
     */
    @Override
    public void returnShowWhichDialog(WhichDialog whichDialog) {
        if (whichDialog.getUpgrade().equalsIgnoreCase("1")) {
            showAdDialog();
        }
        else if (whichDialog.getUpgrade().equalsIgnoreCase("0")) {
            showFeeDialog();
        }
    }

    /**
     * Added with commitAllowingStateLoss, so the commit does not throw if the activity state was
     * already saved when the answer arrived.
     */
    private void showAdDialog() {
        DialogFragment newFragment = new AdMainBwsjDialog();
        newFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(newFragment, "adMainBwsjDialog");
        ft.commitAllowingStateLoss();
    }

    /**
     * Sets this activity as listener, so the dialog's cancel callback reaches onCancel, which
     * finishes the screen.
     */
    private void showCancelPayDialog() {
        CancelPayDialog cancelPayDialog = new CancelPayDialog();
        cancelPayDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        cancelPayDialog.setListener(this);
        cancelPayDialog.show(getSupportFragmentManager(), "cancelPayDialog");
    }

    private void showFeeDialog() {
        FeeDialog newFragment2 = new FeeDialog();
        // The fee dialog cannot be cancelled by the back key or an outside tap. It gets its page
        // address through its arguments.
        newFragment2.setCancelable(false);
        newFragment2.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://www.payplans.example/site/specialDoc?type=monthlyFee");
        newFragment2.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(newFragment2, "webViewDialog");
        ft.commitAllowingStateLoss();
    }

    /**
     * Parses the chosen sum as yuan. For example, "12.5" sets money to 12.5, and submitOrder later
     * sends 1250. A non-numeric string throws NumberFormatException. Both the header amount and
     * the payable amount are refreshed.
     */
    @Override
    public void onChooseRechargeMoney(String rechargeMoney) {
        money = Double.parseDouble(rechargeMoney);
        moneyTv.setText(MoneyUtils.formatMoney(money));
        payMoneyTv.setText(MoneyUtils.formatMoney(money));
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Uses the same extra key that goToPaySuccess uses when it forwards rechargeNeed to the
        // success screen.
        rechargeNeed = (PlanRechargeNeed) intent.getSerializableExtra("planRechargeNeed");
        Log.d("planrecharge", "getIntentData: " + rechargeNeed.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the Ping++ payment result. Only RESULT_OK with extras is read, and its
        // pay_result string leads either to goToPaySuccess or to one of four toasts. Other result
        // codes are ignored.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK && data.getExtras() != null) {
                //支付页面返回处理
                String result = data.getExtras().getString("pay_result");
                if ("success".equalsIgnoreCase(result)) {
                    goToPaySuccess();
                } else if ("fail".equalsIgnoreCase(result)) {
                    onToast("支付失败");
                } else if ("cancel".equalsIgnoreCase(result)) {
                    onToast("取消支付");
                } else if ("invalid".equalsIgnoreCase(result)) {
                    onToast("支付插件未安装");
                } else {
                    onToast("未知错误");
                }
            }
        }
    }

    @Override
    public void onCancel() {
        finish();
    }

    /**
     * Delivered on the main thread, since the handlers update views. Codes 19 and 7 reload the
     * channels and the dialog choice, code 25 completes the payment, and all other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getCode() == 19) {
            loadPayInfo();
        } else if (event.getCode() == 25) {
            goToPaySuccess();
        } else if (event.getCode() == 7) {
            loadPayInfo();
        }
    }

    @Override
    public void onBackPressed() {
        showCancelPayDialog();
    }

    /**
     * Umeng page tracking: the same page name is started here and ended in onPause, so the two
     * strings must match.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("类保险购买");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("类保险购买");
        MobclickAgent.onPause(this);
    }

    /**
     * Undoes the presenter link made in initInjector and the EventBus registration made in
     * initViews, before the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        presenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
