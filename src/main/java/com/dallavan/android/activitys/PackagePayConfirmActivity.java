/*
 * Confirms payment for the package order passed in as the packageOrder extra. init wraps the
 * order's rows in a list with a header and a footer, and bindAmounts fills in the balance and
 * extra-money texts and wires up the submit button. On submit, a money amount above zero passes
 * the order on to the payment-options screen. Otherwise submitPayment posts the order to the API
 * on a background thread, and onPaymentResult, on the UI thread, either goes back to the main
 * screen and posts an event or shows a failure toast.
 */
package com.dallavan.android.activitys;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.activitys.base.BaseActivity;
import com.dallavan.android.adapters.PackageConfirmAdapter;
import com.dallavan.android.api.ApiService;
import com.dallavan.android.beans.Package.PackageOrder;
import com.dallavan.android.event.EventMessage;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.util.MultiValueMap;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@EActivity(R.layout.activity_package_pay_confirm)
public class PackagePayConfirmActivity extends BaseActivity {

    @ViewById(R.id.toolbar_text)
    Toolbar toolbar;
    @ViewById(R.id.packagePayConfirmListView)
    ListView packageListView;

    /**
     * Filled from the intent before the views are bound. init, bindAmounts, onSubmit and
     * submitPayment all dereference it, so this screen needs the extra.
     */
    @Extra("packageOrder")
    PackageOrder packageOrder;

    @RestService
    ApiService api;

    @AfterViews
    void init() {

        initToolbar();

        PackageConfirmAdapter adapter = new PackageConfirmAdapter(this);
        adapter.setPackageOrder(packageOrder);
        // The header and footer are inflated into the list before setAdapter, and bindAmounts
        // later finds its views inside them through the list.
        packageListView.addHeaderView(LayoutInflater.from(this).inflate(R.layout.list_package_pay_confirm_header, null));
        packageListView.addFooterView(LayoutInflater.from(this).inflate(R.layout.list_package_pay_confirm_footer, null));
        packageListView.setAdapter(adapter);

        // Has to come after the header and footer are added, because the text views and the submit
        // button it looks up live in those layouts.
        bindAmounts();
    }

    private void initToolbar() {

        setupToolbar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) toolbar.findViewById(R.id.toolbarTextTitleTv)).setText(R.string.confirm_pay);
    }

    /**
     * Shows both amounts with two decimals and the yuan suffix. For example, 12.5 is shown as
     * 12.50元.
     */
    private void bindAmounts() {

        ((TextView) packageListView.findViewById(R.id.listPackagePayConfirmHzBalanceTv))
                .setText(String.format("%.2f元", packageOrder.getDisplay().getBalanceMoney()));
        ((TextView) packageListView.findViewById(R.id.listPackagePayConfirmExtraMoneyTv))
                .setText(String.format("%.2f元", packageOrder.getDisplay().getMoney()));

        packageListView.findViewById(R.id.listPackagePayConfirmSubmitBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
            }
        });
    }

    private void onSubmit() {

        // an amount still to pay goes to the payment options, otherwise the balance covers it
        if (packageOrder.getDisplay().getMoney() > 0) {
            // On this path the order goes on unchanged with isProductPay set to false, and this
            // screen makes no payment call.
            PaymentWayOptionsActivity_.intent(this)
                    .extra("isProductPay", false)
                    .extra("packageOrder", packageOrder).start();
        } else {

            // Every path through submitPayment reaches onPaymentResult, which dismisses this
            // dialog.
            showLoadingDialog(null);
            submitPayment();
        }
    }

    @Background
    void submitPayment() {

        try {
            // set replaces any earlier value, so each key carries exactly one value.
            MultiValueMap<String, Object> params = new org.springframework.util.LinkedMultiValueMap<>();
            // The values are sent as strings. For example, an id of 42 and a balance of 3.5 go out
            // as "42" and "3.5".
            params.set("packageID", String.valueOf(packageOrder.getOrder().getCharge_param().getPackageID()));
            params.set("money", String.valueOf(packageOrder.getDisplay().getBalanceMoney()));
            // This path always uses this fixed channel, and the amount sent is the balance money,
            // because getMoney is zero or below whenever submitPayment is reached.
            params.set("channel", "lingqian");
            params.set("orderNo", packageOrder.getOrder().getOrder_no());

            String jsonStr = api.payPackage(params);
            JSONObject jsonObject = new JSONObject(jsonStr);
            // getBoolean throws if success is missing, so a response without that key is treated
            // as a failure by the catch below.
            if (jsonObject.getBoolean("success")) {

                onPaymentResult(true);
            } else {

                onPaymentResult(false);
            }
        } catch (Exception e) {

            onPaymentResult(false);
        }
    }

    @UiThread
    void onPaymentResult(Boolean isSuccess) {

        dismissLoadingDialog();
        if (isSuccess) {

            // FLAG_ACTIVITY_CLEAR_TOP brings an existing main activity to the front and closes the
            // activities above it, and finish ends this one too.
            MainActivity_.intent(this).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start();
            finish();

            // Event code 19 is posted to the default bus after finish, so subscribers get it
            // whether or not this activity is still alive.
            EventBus.getDefault().post(new EventMessage(19));
        } else {

            showToast("支付失败!");
        }
    }
}
