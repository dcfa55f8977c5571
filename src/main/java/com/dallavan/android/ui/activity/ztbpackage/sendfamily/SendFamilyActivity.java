/*
 * Screen for buying a set of cards that share one total amount: the user picks a card count and an
 * amount, writes a greeting, chooses a payment channel and pays. initViews reads the intent,
 * builds the list with its header and footer, then asks the presenter for the channels, which come
 * back in returnData. pay() checks the inputs and asks the presenter to create the order. The
 * presenter answers through returnWxPaySuccess or returnPingxxPaySuccess, and a successful payment
 * posts MessageEvent type 21, which onMessageEvent turns into finish(). The two picker dialogs
 * report back through sendPackagePickerView and sendPackageMoney.
 */
package com.dallavan.android.ui.activity.ztbpackage.sendfamily;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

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
import com.dallavan.android.bean.WxPayApiParameters;
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.ui.adpter.SendPackageAdapter;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.AppConfig;
import com.dallavan.android.util.MoneyUtils;
import com.dallavan.android.widget.AnFQNumEditText;
import com.dallavan.android.widget.dialog.PickerNumberViewDialog;
import com.dallavan.android.widget.dialog.SendPackageMoneyDialog;
import com.dallavan.android.widget.dialog.WebViewDialog;
import com.dallavan.android.widget.viewrecycler.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both dialog listener interfaces and the view contract, so the dialogs and the
 * presenter call straight into this instance.
 */
public class SendFamilyActivity extends BaseActivity
        implements SendPackageMoneyDialog.OnSendMoneyListener,
        PickerNumberViewDialog.SendPackageListener, SendFamilyContract.SendFamilyView {

    /**
     * Card count from the picker dialog; pay() refuses anything below 1.
     */
    private int cardNumber = 0;
    /**
     * Total amount. The card picker resets it to 10 per card, and the money dialog overwrites it
     * with the typed value.
     */
    private double moneyAmount = 0.000;
    private int productID;
    /**
     * Adapter position of the checked channel; it starts at 0 because returnData marks only the
     * first channel as checked.
     */
    private int checkedIndex = 0;
    /**
     * Sent with the order. getIntentData replaces this default with the intent extra, which is
     * null when the extra is missing.
     */
    private String activityNo = "0";
    private SendPackageAdapter adapter;
    /**
     * Channels from the latest returnData; they appear in the list only once showPayButton hands
     * them to the adapter.
     */
    private List<PayChannelWay> payChannelWays;
    private TextView cardNumberTv, moneyNumberTv;
    /**
     * wxPayBtn's text also acts as a mode flag: pay() sends the selected channel when the text
     * equals 支付 and sends "wx" otherwise.
     */
    private Button wxPayBtn, otherPayBtn;
    private AnFQNumEditText qnfqEdit;
    /**
     * Null until initInjector runs, so nothing may use the presenter before injection.
     */
    @Inject
    SendFamilyPresenter<SendFamilyContract.SendFamilyView> presenter;
    @BindView(R.id.sendfamily_rlv)
    RecyclerView mSendfamilyRlv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sendfamily;
    }

    @Override
    public void initInjector() {
        // Injection has to come first, because attachView on a still-null presenter would throw.
        getActivityComponent().injectSendFamilyActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        // The guard stops a repeated initViews from registering this activity twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // productID must be read before the channel request below uses it, and setupRecyclerView
        // must create the adapter before returnData can reach showPayButton.
        getIntentData();
        setupRecyclerView();
        presenter.loadPayChannels(productID);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Only RESULT_OK with extras is examined; any other result returns silently.
            if (resultCode == Activity.RESULT_OK && data.getExtras() != null) {
                String result = data.getExtras().getString("pay_result");
                /* 处理返回值
                 * "success" - payment succeed
                 * "fail"    - payment failed
                 * "cancel"  - user canceld
                 * "invalid" - payment plugin not installed
                 */
                if ("success".equalsIgnoreCase(result)) {
                    // Success is broadcast as type 21 instead of finishing here, so onMessageEvent
                    // closes the screen and other subscribers can react too.
                    EventBus.getDefault().post(new MessageEvent(21));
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
    protected void onDestroy() {
        presenter.detachView();
        // Pairs with the register in initViews; without it EventBus would keep this destroyed
        // activity and go on calling onMessageEvent.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Runs on the main thread. Types 16 and 7 both reload the channels for the same productID,
        // type 21 closes the screen, and any other type is ignored.
        if (event.getType() == 16) {
            presenter.loadPayChannels(productID);
        } else if (event.getType() == 21) {
            finish();
        } else if (event.getType() == 7) {
            presenter.loadPayChannels(productID);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("送家人");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any loading indicator still showing, such as the one pay() shows before the order
        // request, when the user comes back from a payment app.
        hideLoading();
        MobclickAgent.onPageStart("送家人");
        MobclickAgent.onResume(this);
    }

    @Override
    public void returnData(PayChannel payChannel) {
        // A null response or a null channel list leaves the current list untouched.
        if (payChannel == null || payChannel.getChannels() == null)
            return;
        // Only the first channel starts checked, to match checkedIndex 0. For channels alipay and
        // wx, alipay is checked and wx is not.
        boolean isFirst = true;
        payChannelWays = new ArrayList<>();
        for (String channel : payChannel.getChannels()) {
            payChannelWays.add(new PayChannelWay(channel, isFirst));
            isFirst = false;
        }

        // With WeChat installed, the list stays hidden and the footer button keeps paying with wx
        // until the user taps the other button. Without WeChat, the list is shown at once.
        if (!isWeixinInstalled()) {
            showPayButton();
        }
    }

    @Override
    public void returnPingxxPaySuccess(String charge) {
        // A Ping++ charge opens its payment; an empty one (Alipay paid) closes the screen.
        if (TextUtils.isEmpty(charge)) {
            EventBus.getDefault().post(new MessageEvent(21));
        } else {
            Pingpp.createPayment(this, charge);
        }

    }

    @Override
    public void returnWxPaySuccess(WxPayApiParameters parameters) {
        // Sets the app-wide pay type to 0, then copies each server-signed field into a PayReq and
        // sends it to the WeChat app; this method does not handle the payment result.
        App.getInstance().setPayType(0);
        PayReq request = new PayReq();
        IWXAPI iWXAPI = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", false);
        iWXAPI.registerApp("YOUR_WECHAT_APP_ID");
        request.appId = "YOUR_WECHAT_APP_ID";
        request.nonceStr = parameters.getNoncestr();
        request.packageValue = parameters.getPackageX();
        request.partnerId = parameters.getPartnerid();
        request.timeStamp = parameters.getTimestamp();
        request.sign = parameters.getSign();
        request.prepayId = parameters.getPrepayid();
        iWXAPI.sendReq(request);
    }

    @Override
    public void sendPackageMoney(String money) {
        // A string that is not a number makes parseDouble throw NumberFormatException. A valid one
        // replaces any amount the card picker set.
        moneyAmount = Double.parseDouble(money);
        moneyNumberTv.setText(MoneyUtils.formatMoney(moneyAmount));
    }

    @Override
    public void sendPackagePickerView(int number) {
        cardNumber = number;
        cardNumberTv.setText(String.valueOf(number));
        // Integer multiplication, then widening: 3 cards gives 30.0, which becomes the new total
        // and discards any amount typed earlier.
        moneyAmount = number * 10;
        moneyNumberTv.setText(MoneyUtils.formatMoney(moneyAmount));
    }

    private void showPayButton() {
        // Compares list identity, so the data and checkedIndex are reset only when a newer channel
        // list has arrived; tapping the button again keeps the user's selection.
        if (adapter.getData() != payChannelWays) {
            adapter.setNewData(payChannelWays);
            checkedIndex = 0;
        }
        // The restyled button now reads 支付, and that text is what switches pay() from WeChat to
        // the selected channel.
        otherPayBtn.setVisibility(View.GONE);
        wxPayBtn.setText("支付");
        wxPayBtn.setBackgroundResource(R.drawable.select_big_btn);
        wxPayBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
    }

    private boolean isWeixinInstalled() {
        //友盟检测微信是否安装
        UMShareAPI umShareAPI = UMShareAPI.get(getApplicationContext());
        return umShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN);
    }

    private void setupRecyclerView() {
        // payChannelWays is still null at this point; the channels reach the adapter later through
        // setNewData in showPayButton.
        adapter = new SendPackageAdapter(R.layout.rlv_planrecharge_item, payChannelWays);
        View headerView = LayoutInflater.from(this).inflate(R.layout.rlv_sendfamily_header, null, false);
        View footerView = LayoutInflater.from(this).inflate(R.layout.rlv_sendpackage_footer, null, false);

        // The header holds the card count, amount, notice, greeting editor and both picker
        // buttons; the footer holds the rules link and the two pay buttons.
        Button chooseCardNumberBtn = (Button) headerView.findViewById(R.id.sendfamily_choose_cardnumber_btn);

        chooseCardNumberBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCardNumberPicker();
            }
        });
        footerView.findViewById(R.id.sendfamily_rules_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWebDialog(AppConfig.PACKAGE_README_URL);
            }
        });
        cardNumberTv = (TextView) headerView.findViewById(R.id.sendfamily_header_cardnumber_tv);
        // Both counters start at 0, so pay() rejects a purchase until the user picks a card count.
        cardNumberTv.setText(String.valueOf(cardNumber));

        moneyNumberTv = (TextView) headerView.findViewById(R.id.sendfamily_header_moneynumber_tv);
        moneyNumberTv.setText(MoneyUtils.formatMoney(moneyAmount));

        TextView warmingTv = (TextView) headerView.findViewById(R.id.sendfamily_header_warming_tv);
        warmingTv.setText(MoneyUtils.getColoredText(getContext(), "每人可领取一个，金额随机且不低于10元", R.color.orange_FCAB53, 16, 19));

        Button chooseMoneyBtn = (Button) headerView.findViewById(R.id.sendfamily_header_choosemoney_btn);
        chooseMoneyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoneyPicker();
            }
        });

        qnfqEdit = (AnFQNumEditText) headerView.findViewById(R.id.sendfamily_header_qnfqedit);
        // The text read back through getEditText becomes the order comment in pay().
        qnfqEdit
                .setHintText("大吉大利!")
                .setMinHeight(200)
                .setMaxLength(50)
                .setType("Percentage")
                .show();

        wxPayBtn = (Button) footerView.findViewById(R.id.sendfamily_footer_wxpay_btn);
        wxPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });

        otherPayBtn = (Button) footerView.findViewById(R.id.sendfamily_footer_other_btn);
        otherPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayButton();
            }
        });
        adapter.addHeaderView(headerView);
        adapter.addFooterView(footerView);
        mSendfamilyRlv.setHasFixedSize(true);
        mSendfamilyRlv.setLayoutManager(new FullyLinearLayoutManager(this));
        mSendfamilyRlv.setNestedScrollingEnabled(false);
        mSendfamilyRlv.setAdapter(adapter);
        mSendfamilyRlv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Moves the check mark from the old item to the tapped one. Tapping the already
                // checked item, or a position with no item, changes nothing. With 0 checked,
                // tapping 2 unchecks 0, checks 2 and stores 2.
                PayChannelWay currentPayChannel = SendFamilyActivity.this.adapter.getItem(i);
                PayChannelWay checkedPayChannel = SendFamilyActivity.this.adapter.getItem(checkedIndex);
                if (checkedIndex == i || currentPayChannel == null || checkedPayChannel == null)
                    return;
                currentPayChannel.setCheck(true);
                checkedPayChannel.setCheck(false);
                // This adapter is the listener's parameter; notifyDataSetChanged redraws both
                // changed rows.
                adapter.notifyDataSetChanged();
                checkedIndex = i;
            }
        });
    }

    private void pay() {
        // The checks run in order: count at least 1, amount above 0, then amount at least 10 per
        // card. With 3 cards and 25, the last check fails and the toast shows 30.0, because the
        // float product concatenates that way.
        if (cardNumber < 1) {
            onToast("互助卡张数不能为0");
            return;
        }
        if (moneyAmount <= 0) {
            onToast("总金额不能为0");
            return;
        }
        if (moneyAmount < cardNumber * 10.0F) {
            onToast("总金额应大于" + (cardNumber * 10.0F) + "元");
            return;
        }
        // The "支付" button needs a non-null item at checkedIndex; the WeChat button sends "wx".
        PayChannelWay channelWay = adapter.getItem(checkedIndex);
        // If the button reads 支付 but there is no item at checkedIndex, nothing is sent and no
        // loading indicator appears.
        if (channelWay != null || !"支付".equals(wxPayBtn.getText())) {
            showLoading();
            // The loading indicator shown here is cleared again by hideLoading in onResume.
            presenter.createOrder(moneyAmount, cardNumber, qnfqEdit.getEditText(), productID, "支付".equals(wxPayBtn.getText()) ? channelWay.getPayChannel() : "wx", activityNo);
        }
    }

    private void getIntentData() {
        // A missing ID extra gives 0, which is then used in both the channel request and the order
        // request.
        productID = getIntent().getIntExtra("ID", 0);
        activityNo = getIntent().getStringExtra("activityNo");
    }

    private void showCardNumberPicker() {
        // Each call adds a new dialog under the same tag. This activity is the listener, so the
        // chosen count arrives in sendPackagePickerView.
        PickerNumberViewDialog pickerNumberViewDialog = new PickerNumberViewDialog();
        pickerNumberViewDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        pickerNumberViewDialog.setListener(this);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(pickerNumberViewDialog, "pickerNumberViewDialog");
        // commitAllowingStateLoss opens the dialog even after state has been saved, where commit
        // would throw IllegalStateException; the cost is that the dialog may not be restored.
        ft.commitAllowingStateLoss();
    }

    private void showMoneyPicker() {
        SendPackageMoneyDialog sendPackageMoneyDialog = new SendPackageMoneyDialog();
        sendPackageMoneyDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        Bundle args = new Bundle();
        // Passes 10 per card under needPay, for example 30.0 for three cards. The typed amount
        // comes back through sendPackageMoney.
        args.putDouble("needPay", cardNumber * 10);
        sendPackageMoneyDialog.setArguments(args);
        sendPackageMoneyDialog.setSendListener(this);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(sendPackageMoneyDialog, "sendPackageMoneyDialog");
        ft.commitAllowingStateLoss();
    }

    private void showWebDialog(String url) {
        WebViewDialog webViewDialog = new WebViewDialog();
        webViewDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        Bundle bundle = new Bundle();
        // The page address goes in under url; the rules footer passes
        // AppConfig.PACKAGE_README_URL.
        bundle.putString("url", url);
        webViewDialog.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(webViewDialog, "webViewDialog");
        ft.commitAllowingStateLoss();
    }


}
