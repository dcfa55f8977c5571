/*
 * Screen where the user pays an annual fee for the plan passed in the intent extra
 * "planRechargeNeed". initViews registers for EventBus messages and reads that extra. It then
 * builds a list whose headers show the plan and amount, whose rows are pay channels and whose
 * footer holds the pay buttons, and finally asks the presenter for the channel list. Paying runs
 * from submitOrder to presenter.createOrder, then either a presenter callback such as
 * returnPayPackageOrderResultByWx or a Pingpp result in onActivityResult. Successful results lead
 * to navigateToPaySuccess. The steps share the current amount, the checked row index, the pay
 * button's label and the last created order.
 */
package com.dallavan.android.ui.activity.planrecharge;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.dallavan.android.ui.activity.paysuccess.PaySuccessActivity;
import com.dallavan.android.ui.adpter.SendPackageAdapter;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.MoneyUtils;
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.widget.dialog.SelectorMoneyDialog;
import com.dallavan.android.widget.dialog.WebViewDialog;
import com.dallavan.android.widget.viewrecycler.FullyLinearLayoutManager;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.umeng.analytics.MobclickAgent;

public class PlanRechargeAnnualActivity extends BaseActivity implements PlanRechargeContract.PlanRechargeView, SelectorMoneyDialog.OnRechargeMoneyListener {
    /**
     * Amount in currency units, not cents; 30 holds only until the plan's base money or a dialog
     * choice replaces it.
     */
    private double rechargeMoney = 30;
    private PlanRechargeNeed rechargeNeed;
    private ArrayList<PayChannelWay> payChannelWays;
    @Inject
    PlanRechargeContract.PlanRechargePresenter<PlanRechargeContract.PlanRechargeView> presenter;
    @BindView(R.id.plan_recharge_rlv)
    RecyclerView mPlanRechargeRlv;
    private SendPackageAdapter packageAdapter;
    private TextView titleText;
    private TextView personText;
    private TextView moneyText;
    private TextView discountText;
    private TextView totalText;
    private Button payButton;
    private Button otherButton;
    /**
     * Set by returnProductCreateOrder and read by navigateToPaySuccess, which forwards it to the
     * next screen and to the presenter.
     */
    private ProductCreateOrder productCreateOrder;
    /**
     * Index passed to packageAdapter.getItem for the checked channel; it starts at 0, matching the
     * first channel, which returnPlanRechargeData marks checked.
     */
    private int selectedChannelIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_plan_recharge;
    }

    @Override
    public void initInjector() {
        // Injection has to run before attachView, because presenter is null until the component
        // fills it.
        getActivityComponent().injectPlanRechargeAnnualActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        // The check keeps a repeated initViews from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // getIntentData must come first because initRecyclerView and loadPayChannel both read
        // rechargeNeed; initRecyclerView also creates the buttons that later callbacks change.
        getIntentData();
        initRecyclerView();
        loadPayChannel();
    }

    /**
     * 重置支付方式
     */
    private void resetPayChannels() {
        // Gives the adapter the current channel list and selects index 0; the plain "支付" label
        // tells submitOrder to take the channel from the checked row rather than from the button
        // label.
        packageAdapter.setNewData(payChannelWays);
        selectedChannelIndex = 0;
        otherButton.setVisibility(View.GONE);
        payButton.setText("支付");
        payButton.setBackgroundResource(R.drawable.select_big_translate_btn);
        payButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
    }

    private boolean isWeixinInstalled() {
        return UMShareAPI.get(getApplicationContext()).isInstall(this, SHARE_MEDIA.WEIXIN);
    }

    private void initRecyclerView() {
        // payChannelWays is not filled yet when initViews gets here; the adapter only receives the
        // real list through setNewData in resetPayChannels.
        packageAdapter = new SendPackageAdapter(R.layout.rlv_planrecharge_item, payChannelWays);
        View header1 = LayoutInflater.from(PlanRechargeAnnualActivity.this).inflate(R.layout.rlv_planrechargeannual_header, null, false);

        titleText = (TextView) header1.findViewById(R.id.planrechargeannual_header_title_tv);
        personText = (TextView) header1.findViewById(R.id.planrechargeannual_header_person_tv);
        moneyText = (TextView) header1.findViewById(R.id.planrechargeannual_header_year_ll_money_tv);

        header1.findViewById(R.id.planrechargeannual_header_year_ll_prompt_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the annual-fee document; the answer arrives in returnAnnualDetail.
                if (rechargeNeed != null) {
                    presenter.loadAnnualDetail(rechargeNeed.getProductID());
                }
            }
        });
        // With a plan present, its base money replaces the default, so both the header amount and
        // the total show it; without one, both show 30.
        if (rechargeNeed != null) {
            rechargeMoney = rechargeNeed.getBaseMoney();
            titleText.setText(rechargeNeed.getSologan());
            personText.setText(String.format("%s/%s", rechargeNeed.getName(), rechargeNeed.getIdCard()));
        }
        moneyText.setText(MoneyUtils.formatMoney(rechargeMoney));

        View header3 = LayoutInflater.from(PlanRechargeAnnualActivity.this).inflate(R.layout.rlv_planrecharge_header2, null, false);
        discountText = (TextView) header3.findViewById(R.id.paymoney_money_tv);
        // The discount line starts at zero and hidden, and nothing in this class changes it again.
        discountText.setText(String.format("-%s", MoneyUtils.formatMoney(0.0)));
        discountText.setVisibility(View.GONE);

        totalText = (TextView) header3.findViewById(R.id.paymoney_money_tv2);
        totalText.setText(MoneyUtils.formatMoney(rechargeMoney));
        View footer1 = LayoutInflater.from(PlanRechargeAnnualActivity.this).inflate(R.layout.rlv_confirmpayment_footer, null, false);
        otherButton = (Button) footer1.findViewById(R.id.planrecharge_other_btn);
        otherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPayChannels();
            }
        });
        payButton = (Button) footer1.findViewById(R.id.planrecharge_pay_btn);
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOrder();
            }
        });

        // Header order sets the layout: plan and amount first, then discount and total; the footer
        // with both buttons follows the channel rows.
        packageAdapter.addHeaderView(header1);
        packageAdapter.addHeaderView(header3);
        packageAdapter.addFooterView(footer1);
        mPlanRechargeRlv.setAdapter(packageAdapter);
        mPlanRechargeRlv.setHasFixedSize(true);
        mPlanRechargeRlv.setLayoutManager(new FullyLinearLayoutManager(this));
        mPlanRechargeRlv.setNestedScrollingEnabled(false);

        mPlanRechargeRlv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                PayChannelWay payChannelWay = packageAdapter.getItem(position);

                // Clicking a different row moves the check from the selected row to it; clicking
                // the selected row, or a position without an item, changes nothing.
                PayChannelWay selectedChannelWay = packageAdapter.getItem(selectedChannelIndex);
                if (selectedChannelIndex != position && payChannelWay != null && selectedChannelWay != null) {
                    payChannelWay.setCheck(true);
                    selectedChannelWay.setCheck(false);
                    packageAdapter.notifyDataSetChanged();
                    selectedChannelIndex = position;
                }
            }
        });
    }

    /**
     * Does nothing without a plan. Otherwise it builds a ProductOrder from the plan's type, the
     * amount and an Extend holding the product and plan IDs, adding the card ID only when it is
     * non-empty.
     */
    private void submitOrder() {
        if (rechargeNeed != null) {
            showLoading();
            ProductOrder order = new ProductOrder();
            order.setType(rechargeNeed.getType());
            // The amount is sent in cents, rounded to the nearest cent, so 30.0 becomes 3000 and
            // 19.99 becomes 1999.
            order.setMoney((int) Math.round(rechargeMoney * 100));
            ProductOrder.Extend extend = new ProductOrder.Extend(rechargeNeed.getProductID(), rechargeNeed.getID());
            if (!TextUtils.isEmpty(rechargeNeed.getCardID())) {
                extend.setCardID(rechargeNeed.getCardID());
            }
            order.setExtend(extend);
            String channel = "wx";
            // The channel follows the button label. "支付" takes the checked row's channel, falling
            // back to "wx". A single-channel label set by returnPlanRechargeData maps back to its
            // code, and any other label gives "wx". For example, "支付宝支付" gives "alipay".
            if ("支付".equals(payButton.getText().toString())) {
                PayChannelWay payChannelWay = packageAdapter.getItem(selectedChannelIndex);
                channel = payChannelWay != null ? payChannelWay.getPayChannel() : "wx";
            } else {
                switch (payButton.getText().toString()) {
                    case "一网通支付":
                        channel = "cmb_wallet";
                        break;
                    case "支付宝支付":
                        channel = "alipay";
                        break;
                    case "微信支付":
                    default:
                        channel = "wx";
                        break;
                }
            }

            // Only the wx channel needs the app installed; the loading indicator shown above is
            // hidden before returning.
            if ("wx".equals(channel) && !isWeixinInstalled()) {
                hideLoading();
                onToast("支付失败，您未安装微信");
                return;
            }

            presenter.createOrder(order, channel);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return with extras is read, and "pay_result" is matched
        // case-insensitively. "success" goes to the success screen, and the other known values
        // each show a message. A missing or unrecognised value falls to the last branch.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT && resultCode == RESULT_OK) {
            if (data.getExtras() != null) {
                String result = data.getExtras().getString("pay_result");
                if ("success".equalsIgnoreCase(result)) {
                    navigateToPaySuccess();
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
    public void onChooseRechargeMoney(String money) {
        // Double.parseDouble turns "19.99" into 19.99 and throws NumberFormatException on
        // unparsable text; both labels update, so submitOrder sends the new amount.
        rechargeMoney = Double.parseDouble(money);
        moneyText.setText(MoneyUtils.formatMoney(rechargeMoney));
        totalText.setText(MoneyUtils.formatMoney(rechargeMoney));
    }

    @Override
    protected void onDestroy() {
        // Pairs with attachView in initInjector and register in initViews.
        presenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same page name as onPageStart in onResume, so the two calls match up.
        MobclickAgent.onPageEnd("年费充值");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("年费充值");
        MobclickAgent.onResume(this);
    }

    @Override
    public void returnAnnualDetail(String info) {
        showWebViewDialog(info);
    }

    @Override
    public void returnPayPackageOrderResultByWx(WxPayApiParameters data, String appName) {
        App.getInstance().setPayType(1);
        PayReq req = new PayReq();

        IWXAPI msgApi;
        // The app ID for registration and for the request is chosen by substring of appName: names
        // containing "jkt" get one ID, and all other names, including those with "ztb", get the
        // other.
        if (appName.contains("ztb")) {
            msgApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID", false);
            msgApi.registerApp("YOUR_WX_APP_ID");
            req.appId = "YOUR_WX_APP_ID";
        } else if (appName.contains("jkt")) {
            msgApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_JKT_WX_APP_ID", false);
            msgApi.registerApp("YOUR_JKT_WX_APP_ID");
            req.appId = "YOUR_JKT_WX_APP_ID";
        } else {
            msgApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID", false);
            msgApi.registerApp("YOUR_WX_APP_ID");
            req.appId = "YOUR_WX_APP_ID";
        }

        // The remaining fields are copied unchanged from the server's WxPayApiParameters before
        // sendReq hands the request over.
        req.nonceStr = data.getNoncestr();
        req.packageValue = data.getPackageX();
        req.partnerId = data.getPartnerid();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        req.prepayId = data.getPrepayid();
        msgApi.sendReq(req);
    }

    @Override
    public void returnPingxxPaySuccess(String data) {
        navigateToPaySuccess();
    }

    /**
     * 获取支付方式接口返回
     */
    @Override
    public void returnPlanRechargeData(PayChannel data) {
        // Rebuilds payChannelWays from the returned codes in order, checking only the first; a
        // null or empty list leaves earlier state untouched. For example, ["alipay","wx"] yields
        // alipay checked and wx unchecked.
        if (data != null && data.getChannels() != null && !data.getChannels().isEmpty()) {
            payChannelWays = new ArrayList<>();
            boolean isCheck = true;
            for (String channel : data.getChannels()) {
                payChannelWays.add(new PayChannelWay(channel, isCheck));
                isCheck = false;
            }

            // Without the app, the full list is shown with the generic label. Otherwise only the
            // first channel's label goes on the button and the list is not loaded into the
            // adapter, so submitOrder maps the label back to a code. An unlisted first code leaves
            // the label as it was.
            if (!isWeixinInstalled()) {
                resetPayChannels();
            } else {
                switch (data.getChannels().get(0)) {
                    case "cmb_wallet":
                        payButton.setText("一网通支付");
                        break;
                    case "alipay":
                        payButton.setText("支付宝支付");
                        break;
                    case "wx":
                        payButton.setText("微信支付");
                        break;
                }
            }
        }
    }

    @Override
    public void returnProductCreateOrder(ProductCreateOrder data) {
        // Stored so navigateToPaySuccess can pass it on.
        this.productCreateOrder = data;
    }

    private void showWebViewDialog(String url) {
        WebViewDialog dialog = new WebViewDialog();
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        dialog.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "webViewDialog");
        // commitAllowingStateLoss lets the dialog be added even after the activity state has been
        // saved, at the cost of losing that add if the state is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Reached from a successful onActivityResult, from returnPingxxPaySuccess and from event type
     * 25. It opens PaySuccessActivity with the order and the plan, posts a type-36 MessageEvent,
     * lets the presenter tag the order and finishes this screen.
     */
    private void navigateToPaySuccess() {
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra("productOrder", productCreateOrder);
        intent.putExtra("planRechargeNeed", rechargeNeed);
        startActivity(intent);
        EventBus.getDefault().post(new MessageEvent(36));
        presenter.addProductTag(productCreateOrder);
        finish();
    }

    private void loadPayChannel() {
        if (rechargeNeed != null) {
            presenter.loadPayChannel(rechargeNeed.getProductID());
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // A missing extra leaves rechargeNeed null, and then submitOrder, loadPayChannel and the
        // prompt click do nothing; an extra of another Serializable type fails the cast with
        // ClassCastException.
        rechargeNeed = (PlanRechargeNeed) intent.getSerializableExtra("planRechargeNeed");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Types 19 and 7 both reload the channel list and type 25 opens the success screen; other
        // types are ignored. Delivery is on the main thread, so views may be touched here.
        if (event.getType() == 19) {
            loadPayChannel();
        } else if (event.getType() == 25) {
            navigateToPaySuccess();
        } else if (event.getType() == 7) {
            loadPayChannel();
        }
    }
}
