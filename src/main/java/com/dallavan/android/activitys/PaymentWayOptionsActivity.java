/*
 * Screen that lists the payment channels offered by a product or package order and starts a
 * payment through the Ping++ SDK on the chosen channel. The isProductPay extra decides whether
 * productOrder or packageOrder supplies the channels, and which charge endpoint is called. Tapping
 * the footer button sends the order fields and the selected channel to the server on a background
 * thread. The returned charge JSON is passed to Pingpp.createPayment on the UI thread. The SDK's
 * result comes back in onActivityResult, which on success returns to the main screen and posts an
 * event, and otherwise shows a toast.
 */
package com.dallavan.android.activitys;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pingplusplus.android.Pingpp;
import com.dallavan.android.R;
import com.dallavan.android.activitys.base.BaseActivity;
import com.dallavan.android.adapters.PayWayAdapter;
import com.dallavan.android.api.ApiService;
import com.dallavan.android.beans.Package.PackageOrder;
import com.dallavan.android.beans.PayWay;
import com.dallavan.android.bean.product.ProductOrder;
import com.dallavan.android.event.EventMessage;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.greenrobot.eventbus.EventBus;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

@EActivity(R.layout.activity_payment_way_options)
public class PaymentWayOptionsActivity extends BaseActivity {
    @RestService
    ApiService restClient;

    @ViewById(R.id.toolbar_text)
    Toolbar toolbar;

    @ViewById(R.id.paymentWayOptionsListView)
    ListView payWayListView;

    /**
     * Unboxed in setupViews, buildPayWayList and onActivityResult. It picks which order extra is
     * read, so only the matching order is used.
     */
    @Extra("isProductPay")
    Boolean isProductPay;

    @Extra("productOrder")
    ProductOrder productOrder;

    @Extra("packageOrder")
    PackageOrder packageOrder;

    /**
     * Holds the channel rows and the selected index. Both pay methods read the channel at
     * getSelectedPosition.
     */
    private PayWayAdapter payWayAdapter;

    @AfterViews
    void setupViews() {
        setupToolbar();

        payWayAdapter = new PayWayAdapter(this);
        // The first channel starts out selected, so submitting without tapping a row pays with
        // channel 0.
        payWayAdapter.setSelectedPosition(0);
        payWayAdapter.setList(buildPayWayList());

        // The footer holds the submit button. It is added before setAdapter, and the button is
        // then looked up through the list view.
        View footerView = LayoutInflater.from(this).inflate(R.layout.list_payment_way_option_footer, null);
        payWayListView.addFooterView(footerView);

        payWayListView.setAdapter(payWayAdapter);
        payWayListView.findViewById(R.id.listPaymentWayOptionSubmitBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isProductPay) {
                    payByProduct();
                } else {
                    payByPackage();
                }
            }
        });
    }

    private void setupToolbar() {
        setToolbar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbarTextTitleTv);
        toolbarTitle.setText(R.string.payment_way);
    }

    private List<PayWay> buildPayWayList() {
        List<PayWay> payWayList = new ArrayList<>();
        // Builds one PayWay per channel string, in the order the order object returns them. For
        // example, two channels become rows 0 and 1.
        for (String channel : isProductPay ? productOrder.getOrder().getChannel() : packageOrder.getOrder().getChannel()) {
            payWayList.add(new PayWay(channel));
        }
        return payWayList;
    }

    @ItemClick(R.id.paymentWayOptionsListView)
    void selectPayWay(int position) {
        // The footer row sits at the position just past the last channel, for example 3 when there
        // are three channels, so taps on it are ignored here.
        if (position >= payWayAdapter.getList().size()) {
            return;
        }
        payWayAdapter.setSelectedPosition(position);
        payWayAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on a background thread. Every outcome, including exceptions and an empty response, goes
     * through handleProductPayResult. On failure that handler dismisses the loading dialog and shows the message.
     */
    @Background
    void payByProduct() {
        try {
            MultiValueMap<String, Object> params = new LinkedMultiValueMap<>();
            // Every value is sent as a String. The channel comes from the row currently selected
            // in the adapter.
            params.set("productID", String.valueOf(productOrder.getOrder().getCharge_param().getProductID()));
            params.set("peopleID", String.valueOf(productOrder.getOrder().getCharge_param().getPeopleID()));
            params.set("cardType", String.valueOf(productOrder.getOrder().getCharge_param().getCardType()));
            params.set("cardID", String.valueOf(productOrder.getOrder().getCharge_param().getCardID()));
            params.set("money", String.valueOf(productOrder.getDisplay().getMoney()));
            params.set("channel", payWayAdapter.getList().get(payWayAdapter.getSelectedPosition()).getChannel());
            params.set("orderNo", productOrder.getOrder().getOrder_no());

            String chargeJson = restClient.createProductCharge(params);
            // A null or empty response is reported with the payment-failed message. Any exception
            // from reading the order or from the request is reported with the payment-error
            // message.
            if (!TextUtils.isEmpty(chargeJson)) {
                handleProductPayResult(true, chargeJson);
            } else {
                handleProductPayResult(false, "支付失败");
            }
        } catch (Exception e) {
            handleProductPayResult(false, "支付异常");
        }
    }

    @UiThread
    void handleProductPayResult(Boolean success, String chargeJson) {
        dismissLoadingDialog();
        if (success) {
            // Hands the charge JSON to the Ping++ SDK. This activity receives its result in
            // onActivityResult under Pingpp.REQUEST_CODE_PAYMENT.
            Pingpp.createPayment(this, chargeJson);
        } else {
            // On failure, chargeJson carries the message text rather than JSON.
            showToast(chargeJson);
        }
    }

    @Background
    void payByPackage() {
        try {
            MultiValueMap<String, Object> params = new LinkedMultiValueMap<>();
            // The package charge sends fewer fields than the product charge: only the package ID,
            // amount, channel and order number.
            params.set("packageID", String.valueOf(packageOrder.getOrder().getCharge_param().getPackageID()));
            params.set("money", String.valueOf(packageOrder.getDisplay().getMoney()));
            params.set("channel", payWayAdapter.getList().get(payWayAdapter.getSelectedPosition()).getChannel());
            params.set("orderNo", packageOrder.getOrder().getOrder_no());

            String chargeJson = restClient.createPackageCharge(params);
            if (!TextUtils.isEmpty(chargeJson)) {
                handlePackagePayResult(true, chargeJson);
            } else {
                handlePackagePayResult(false, "支付失败");
            }
        } catch (Exception e) {
            handlePackagePayResult(false, "支付异常");
        }
    }

    @UiThread
    void handlePackagePayResult(Boolean success, String chargeJson) {
        dismissLoadingDialog();
        if (success) {
            Pingpp.createPayment(this, chargeJson);
        } else {
            showToast(chargeJson);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Results other than RESULT_OK are ignored, as are other request codes.
            if (resultCode == RESULT_OK) {
                String resultString = data.getExtras().getString("pay_result");
                // 处理返回值
                if ("success".equalsIgnoreCase(resultString)) {
                    // Clears the stack back to MainActivity, finishes this screen, and only then
                    // posts the paid event.
                    MainActivity_.intent(this).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start();
                    finish();
                    // 18: product paid, 19: package paid
                    EventBus.getDefault().post(new EventMessage(isProductPay ? 18 : 19));
                } else if ("fail".equalsIgnoreCase(resultString)) {
                    // Each non-success result only shows a toast and leaves this screen open, so
                    // another channel can be tried.
                    showToast("支付失败");
                } else if ("cancel".equalsIgnoreCase(resultString)) {
                    showToast("取消支付");
                } else if ("invalid".equalsIgnoreCase(resultString)) {
                    showToast("支付插件未安装");
                } else {
                    showToast("未知错误");
                }
            }
        }
    }
}
