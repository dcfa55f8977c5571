/*
 * Shows a confirmation list for a product order passed in as an extra, then either hands payment
 * to PaymentWayOptionsActivity or pays from the balance. setupViews builds the list with its
 * header, footer and adapter, then setupPriceViews fills in the amounts and wires the submit
 * button to onSubmitClicked. The balance path runs payWithBalance off the UI thread and reports
 * back through onPayResult on the UI thread, which closes the loading dialog that onSubmitClicked
 * opened. productOrder must be set before the views are built, because the price views and both
 * payment paths read it.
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
import com.dallavan.android.adapters.ProductPayConfirmAdapter;
import com.dallavan.android.api.ApiService;
import com.dallavan.android.bean.product.ProductOrder;
import com.dallavan.android.event.EventMessage;

import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.util.MultiValueMap;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@EActivity(R.layout.activity_product_pay_confirm)
public class ProductPayConfirmActivity extends BaseActivity {

    @Extra("productOrder")
    ProductOrder productOrder;

    @ViewById(R.id.toolbar_text)
    Toolbar toolbar;

    @ViewById(R.id.productPayConfirmListView)
    ListView listView;

    @AfterViews
    void setupViews() {
        setupToolbar();
        ProductPayConfirmAdapter adapter = new ProductPayConfirmAdapter(this);
        adapter.setProductOrder(productOrder);
        // setupPriceViews runs after these rows are added because it looks up its text views and
        // the submit button inside them through listView.findViewById.
        listView.addHeaderView(LayoutInflater.from(this).inflate(R.layout.list_product_pay_confirm_header, null));
        listView.addFooterView(LayoutInflater.from(this).inflate(R.layout.list_product_pay_confirm_footer, null));
        listView.setAdapter(adapter);
        setupPriceViews();
    }

    private void setupToolbar() {
        initToolbar(toolbar);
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
     * Both amounts are formatted to two decimals plus the currency suffix, e.g. a balance of 12.5
     * shows as 12.50.
     */
    private void setupPriceViews() {
        ((TextView) listView.findViewById(R.id.listProductPayConfirmHzBalanceTv)).setText(String.format("%.2f元", productOrder.getDisplay().getBalanceMoney()));
        ((TextView) listView.findViewById(R.id.listProductPayConfirmExtraMoneyTv)).setText(String.format("%.2f元", productOrder.getDisplay().getMoney()));
        listView.findViewById(R.id.listProductPayConfirmSubmitBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitClicked();
            }
        });
    }

    /**
     * Chooses the path by the extra money still owed: any amount above zero, e.g. 0.01, goes to
     * the payment-way screen carrying the same order, while zero or less pays entirely from the
     * balance.
     */
    private void onSubmitClicked() {
        // an extra amount still has to be paid through a payment channel
        if (productOrder.getDisplay().getMoney() > 0) {
            PaymentWayOptionsActivity_.intent(this).extra("isProductPay", true).extra("productOrder", productOrder).start();
        } else {
            // The loading dialog opened here is closed in onPayResult on both outcomes.
            showLoadingDialog(null);
            payWithBalance();
        }
    }

    @Background
    void payWithBalance() {
        try {
            // The charge parameters come from the order's charge_param. The money field is the
            // display balance amount, and the channel is a fixed value. set replaces any earlier
            // value for a key.
            MultiValueMap<String, Object> params = new org.springframework.util.LinkedMultiValueMap<>();
            params.set("productID", String.valueOf(productOrder.getOrder().getCharge_param().getProductID()));
            params.set("peopleID", String.valueOf(productOrder.getOrder().getCharge_param().getPeopleID()));
            params.set("cardType", String.valueOf(productOrder.getOrder().getCharge_param().getCardType()));
            params.set("cardID", String.valueOf(productOrder.getOrder().getCharge_param().getCardID()));
            params.set("money", String.valueOf(productOrder.getDisplay().getBalanceMoney()));
            params.set("channel", "lingqian");
            params.set("orderNo", productOrder.getOrder().getOrder_no());
            String result = apiService.payProductOrder(params);
            JSONObject jsonObject = new JSONObject(result);
            // Only a success field that reads true counts as paid. A false value ends as
            // onPayResult(false). So do a missing field or unparsable JSON, which throw into the
            // catch, and any failure of the request itself.
            if (jsonObject.getBoolean("success")) {
                onPayResult(true);
            } else {
                onPayResult(false);
            }
        } catch (Exception e) {
            onPayResult(false);
        }
    }

    @UiThread
    void onPayResult(Boolean result) {
        dismissLoadingDialog();
        if (result) {
            MainActivity_.intent(this).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start();
            finish();
            EventBus.getDefault().post(new EventMessage(18));
        } else {
            showToast("支付失败!");
        }
    }

    /**
     * Assigned in the subclass's init_ before onCreate finishes, so it is ready when
     * payWithBalance runs.
     */
    @RestService
    ApiService apiService;


}
