/*
 * Runs the screen where a user sets a card count, a total amount, a name, a title and a wish,
 * picks a payment channel and pays for a package order. initViews reads the intent extras, builds
 * the list's header and footer and asks the presenter for channels; the presenter answers through
 * returnData, returnWxPaySuccess and returnPingxxPaySuccess. The number and money dialogs report
 * back through sendPackagePickerView and sendPackageMoney, which keep cardCount, totalMoney and
 * their labels in step. A payment ends either in onActivityResult for Ping++ or in an event of
 * type 21, on which the activity finishes.
 */
package com.dallavan.android.ui.activity.ztbpackage.sendemploy;

import android.app.Activity;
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
import android.widget.EditText;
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
import com.dallavan.android.bean.WxPayApiParameters;
import com.dallavan.android.util.AppConfig;
import com.dallavan.android.util.MoneyUtils;
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.ui.adpter.SendPackageAdapter;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.widget.AnFQNumEditText;
import com.dallavan.android.widget.dialog.PickerNumberViewDialog;
import com.dallavan.android.widget.dialog.SendPackageMoneyDialog;
import com.dallavan.android.widget.dialog.WebViewDialog;
import com.dallavan.android.widget.viewrecycler.FullyLinearLayoutManager;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
    赠送企业
 */
public class SendEmployActivity extends BaseActivity implements SendPackageMoneyDialog.OnSendMoneyListener, PickerNumberViewDialog.SendPackageListener, SendEmployContract.View {

    /**
     * Value of the "ID" extra, 0 when absent; sent as the product id both when loading channels
     * and when creating the order.
     */
    private int activityId;
    /**
     * Shows payChannelWays as selectable rows between the form header and the pay footer.
     */
    private SendPackageAdapter adapter;
    /**
     * Null until returnData runs, which builds it with only the first channel checked.
     */
    private List<PayChannelWay> payChannelWays;
    private TextView cardNumberText;
    private TextView moneyNumberText;
    private EditText nameEdit;
    private EditText touxianEdit;
    /**
     * Card count from the number picker; each card needs 10 of the total, so the total is reset to
     * cardCount * 10 whenever the count changes.
     */
    private int cardCount = 0;
    /**
     * Total amount, set by either dialog; clickPayAction requires it to be at least cardCount *
     * 10.
     */
    private double totalMoney = 0;
    /**
     * Adapter position of the checked channel; 0 matches the first channel, which returnData
     * creates checked.
     */
    private int selectedIndex = 0;
    private AnFQNumEditText qnfqEdit;
    private Button payButton;
    private Button otherButton;
    /**
     * getIntentData overwrites this with the "activityNo" extra, which Intent.getStringExtra
     * returns as null when the extra is absent, so the "0" default does not survive.
     */
    private String activityNo = "0";
    @BindView(R.id.sendemploy_rlv)
    RecyclerView mSendemployRlv;

    @Inject
    SendEmployPresenter<SendEmployContract.View> presenter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_sendemploy;
    }

    @Override
    public void initInjector() {
        // The presenter must be injected and attached here before initViews, which calls
        // loadPayChannels on it.
        getActivityComponent().injectSendEmployActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        // EventBus throws when an object registers twice, so this check keeps a repeated initViews
        // from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Intent data must be read first, because loadPayChannels below needs activityId.
        getIntentData();
        setupList();
        presenter.loadPayChannels(activityId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Only a completed Ping++ result that carries extras is handled. "success" posts event
            // 21, which onMessageEvent turns into finish(), and the other known results only show
            // a toast.
            if (resultCode == Activity.RESULT_OK) {
                if (data.getExtras() != null) {
                    String result = data.getExtras().getString("pay_result");

                    if ("success".equalsIgnoreCase(result)) {
                        // 支付成功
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
    }

    @Override
    protected void onDestroy() {
        // Reverses initInjector and initViews: the presenter is detached and the EventBus
        // subscription dropped before the base class tears down.
        presenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Types 17 and 7 reload the channel list. Type 21 closes the screen; it is posted after a
        // successful Ping++ result here, or by returnPingxxPaySuccess with an empty string after
        // the presenter's Alipay callback.
        if (event.getType() == 17) {
            presenter.loadPayChannels(activityId);
        } else if (event.getType() == 21) {
            finish();
        } else if (event.getType() == 7) {
            presenter.loadPayChannels(activityId);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("送员工");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the loading indicator that clickPayAction shows, so it does not stay up when the
        // user comes back from an external payment app.
        hideLoading();
        MobclickAgent.onPageStart("送员工");
        MobclickAgent.onResume(this);
    }

    @Override
    public void returnData(PayChannel data) {
        if (data != null) {
            if (data.getChannels() != null) {
                //渠道
                payChannelWays = new ArrayList<>();
                // wayO is true only on the first pass, so the first channel starts checked; for
                // channels [alipay, wx, upacp] the flags come out true, false, false.
                boolean wayO = true;
                for (String channel : data.getChannels()) {
                    PayChannelWay way = new PayChannelWay(channel, wayO);
                    wayO = false;
                    payChannelWays.add(way);
                }
                //判断微信是否安装
                if (!isWeChatInstalled()) {
                    // The adapter was built while payChannelWays was still null, so the rows
                    // appear only once resetPayButton calls setNewData. That happens here when
                    // WeChat is missing; otherwise it happens when the other button is pressed.
                    resetPayButton();
                }
            }
        }
    }

    @Override
    public void returnPingxxPaySuccess(String data) {
        // A Ping++ charge opens its payment; an empty one (Alipay paid) posts event 21, which
        // closes this screen through onMessageEvent.
        if (TextUtils.isEmpty(data)) {
            EventBus.getDefault().post(new MessageEvent(21));
        } else {
            Pingpp.createPayment(this, data);
        }
    }

    @Override
    public void returnWxPaySuccess(WxPayApiParameters data) {
        // Records pay type 0 on the App instance, then sends a WeChat pay request filled field by
        // field from the server's signed parameters; the app id is registered with the API before
        // sendReq.
        App.getInstance().setPayType(0);
        PayReq req = new PayReq();
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "WX_APP_ID_PLACEHOLDER", false);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        req.appId = "WX_APP_ID_PLACEHOLDER";
        req.nonceStr = data.getNoncestr();
        req.packageValue = data.getPackageX();
        req.partnerId = data.getPartnerid();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        req.prepayId = data.getPrepayid();
        api.sendReq(req);
    }

    @Override
    public void sendPackageMoney(String money) {
        // Double.parseDouble throws NumberFormatException on non-numeric text, so the dialog must
        // pass a numeric string.
        totalMoney = Double.parseDouble(money);
        moneyNumberText.setText(MoneyUtils.formatMoney(totalMoney));
    }

    @Override
    public void sendPackagePickerView(int number) {
        cardCount = number;
        cardNumberText.setText(String.valueOf(cardCount));
        // Picking a count resets the total to its floor of 10 per card: 5 cards give 50.0,
        // replacing any amount chosen earlier in the money dialog.
        totalMoney = cardCount * 10;
        moneyNumberText.setText(MoneyUtils.formatMoney(totalMoney));
    }

    private void getIntentData() {
        activityId = getIntent().getIntExtra("ID", 0);
        activityNo = getIntent().getStringExtra("activityNo");
    }

    private void setupList() {
        // payChannelWays is still null here; the list gets its rows later through resetPayButton.
        adapter = new SendPackageAdapter(R.layout.rlv_planrecharge_item, payChannelWays);
        View headerview = LayoutInflater.from(this).inflate(R.layout.rlv_sendemploy_header, null, false);
        View footerview = LayoutInflater.from(this).inflate(R.layout.rlv_sendpackage_footer, null, false);
        Button numberButton = headerview.findViewById(R.id.sendemploy_choose_cardnumber_btn);
        numberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNumberPicker();
            }
        });
        View ruleImg = footerview.findViewById(R.id.sendfamily_rules_iv);
        ruleImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWebDialog(AppConfig.PACKAGE_README_URL);
            }
        });

        cardNumberText = headerview.findViewById(R.id.sendemploy_header_cardnumber_tv);
        // Labels start from the field defaults, 0 cards and a formatted 0 total.
        cardNumberText.setText(String.valueOf(cardCount));
        moneyNumberText = headerview.findViewById(R.id.sendemploy_header_moneynumber_tv);
        moneyNumberText.setText(MoneyUtils.formatMoney(totalMoney));

        //赠送
        nameEdit = headerview.findViewById(R.id.sendemploy_name_edit);
        touxianEdit = headerview.findViewById(R.id.sendemploy_touxian_edit);
        TextView warmTv = headerview.findViewById(R.id.sendemploy_header_warming_tv);
        warmTv.setText(MoneyUtils.getColoredText(getContext(), "每人可领取一个，金额随机且不低于10元",
                R.color.orange_FCAB53, 16, 19));
        Button moneyButton = headerview.findViewById(R.id.sendemploy_header_choosemoney_btn);
        moneyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoneyDialog();
            }
        });
        qnfqEdit = headerview.findViewById(R.id.sendemploy_header_qnfqedit);
        qnfqEdit.setMinHeight(200).setHintText("祝全体员工大吉大利！").
                setMaxLength(50).setType("Percentage").show();

        payButton = footerview.findViewById(R.id.sendfamily_footer_wxpay_btn);
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickPayAction();
            }
        });

        otherButton = footerview.findViewById(R.id.sendfamily_footer_other_btn);
        otherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPayButton();
            }
        });

        adapter.addHeaderView(headerview);
        adapter.addFooterView(footerview);
        mSendemployRlv.setHasFixedSize(true);
        mSendemployRlv.setLayoutManager(new FullyLinearLayoutManager(this));
        mSendemployRlv.setNestedScrollingEnabled(false);
        mSendemployRlv.setAdapter(adapter);

        mSendemployRlv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The listener's own adapter parameter shadows the field, so items are read
                // through SendEmployActivity.this.adapter while the parameter is the one
                // refreshed.
                PayChannelWay way = SendEmployActivity.this.adapter.getItem(position);
                PayChannelWay oldWay = SendEmployActivity.this.adapter.getItem(selectedIndex);
                // Tapping the row that is already checked changes nothing. Otherwise the new row
                // is checked, the old one unchecked and selectedIndex moves to the tapped
                // position.
                if (selectedIndex == position) {
                    return;
                }
                if (way != null && oldWay != null) {
                    way.setCheck(true);
                    oldWay.setCheck(false);
                    adapter.notifyDataSetChanged();
                    selectedIndex = position;
                }
            }
        });
    }

    //还原
    private void resetPayButton() {
        // There is nothing to restore before returnData has built the channel list.
        if (payChannelWays == null) {
            return;
        }
        // Shows the channel rows and resets the selection to position 0. It also sets the button
        // text to the label that clickPayAction reads as "pay with the selected channel".
        adapter.setNewData(payChannelWays);
        selectedIndex = 0;
        otherButton.setVisibility(View.GONE);
        payButton.setText("支付");
        payButton.setBackgroundResource(R.drawable.select_big_btn);
        payButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
    }

    //点击支付操作
    private void clickPayAction() {
        // Checks run in order and stop at the first failure: count, positive total, a total of at
        // least 10 per card, then name and title.
        if (cardCount < 1) {
            onToast("互助卡张数不能为0");
            return;
        }

        if (totalMoney <= 0) {
            onToast("总金额不能为0");
            return;
        }

        // For 3 cards the floor is 30.0, so a total of 25 is refused with a message naming 30.0.
        if (totalMoney < cardCount * 10.0f) {
            onToast("总金额应大于" + cardCount * 10.0f + "元");
            return;
        }

        if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
            onToast("请输入您的大名");
            return;
        }

        if (TextUtils.isEmpty(touxianEdit.getText().toString().trim())) {
            onToast("请输入您的头衔");
            return;
        }

        // While the button shows the reset label, the order uses the selected row's channel; with
        // any other label the channel sent is "wx".
        PayChannelWay way = adapter.getItem(selectedIndex);
        if (way != null || !"支付".equals(payButton.getText())) {
            showLoading();
            presenter.createPackageOrder(totalMoney, cardCount, qnfqEdit.getEditText(), activityId,
                    "支付".equals(payButton.getText()) ? way.getPayChannel() : "wx",
                    nameEdit.getText().toString().trim(), touxianEdit.getText().toString().trim(), activityNo);
        }
    }

    //判断微信是否安装
    private boolean isWeChatInstalled() {
        // Asks the Umeng share API whether the WeChat client is installed on the device.
        return UMShareAPI.get(getApplicationContext()).isInstall(this, SHARE_MEDIA.WEIXIN);
    }


    private void showNumberPicker() {
        PickerNumberViewDialog pickerNumberViewDialog = new PickerNumberViewDialog();
        pickerNumberViewDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        // The dialog reports the picked count back through sendPackagePickerView.
        pickerNumberViewDialog.setListener(this);
        pickerNumberViewDialog.show(getSupportFragmentManager(), "pickerNumberViewDialog");
    }

    private void showMoneyDialog() {
        SendPackageMoneyDialog moneyDialog = new SendPackageMoneyDialog();
        moneyDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        Bundle bundle = new Bundle();
        // The dialog gets cardCount * 10 as "needPay", the same floor clickPayAction enforces; 4
        // cards give 40.0. The chosen amount comes back in sendPackageMoney.
        bundle.putDouble("needPay", cardCount * 10);
        moneyDialog.setArguments(bundle);
        moneyDialog.setSendListener(this);
        moneyDialog.show(getSupportFragmentManager(), "sendPackageMoneyDialog");
    }

    private void showWebDialog(String url) {
        WebViewDialog dialog = new WebViewDialog();
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        dialog.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(dialog, "webViewDialog");
        // commitAllowingStateLoss lets the dialog be added even after the activity state has been
        // saved, where a plain commit would throw.
        transaction.commitAllowingStateLoss();
    }
}
