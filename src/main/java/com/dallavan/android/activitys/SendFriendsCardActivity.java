/*
 * Lets a user set how many gift cards to send and the total amount for a chosen package, then
 * creates the order on the server. packageInfo arrives as the "package" extra from the product
 * list. Each edit to the count or amount fields reruns updatePrice, which refreshes the shown
 * total and enables the pay button only for a valid split. A pay click parses the fields and calls
 * createOrder off the main thread. showOrderResult then opens the payment confirmation screen or
 * shows a failure toast.
 */
package com.dallavan.android.activitys;

import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dallavan.android.R;
import com.dallavan.android.activitys.base.BaseActivity;
import com.dallavan.android.api.ApiService;
import com.dallavan.android.beans.Package.PackageOrder;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.Touch;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.json.JSONObject;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

@EActivity(R.layout.activity_send_friends_card)
public class SendFriendsCardActivity extends BaseActivity {

    @ViewById(R.id.toolbar_icon)
    Toolbar toolbar;


    /**
     * Read by createOrder for the product ID and by showOrderResult for the image URL.
     */
    @Extra("package")
    com.dallavan.android.beans.Package.Package packageInfo;

    @ViewById(R.id.sendFriendsCardPackageCountEt)
    EditText countInput;

    @ViewById(R.id.sendFriendsCardPackageMoneyEt)
    EditText moneyInput;

    @ViewById(R.id.sendFriendsCardPackageDesEt)
    EditText descInput;

    @ViewById(R.id.sendFriendsCardPayMoneyTv)
    TextView payMoneyText;

    @ViewById(R.id.sendFriendsCardPayBtn)
    Button payButton;

    @RestService
    ApiService apiClient;


    @AfterViews
    void initViews() {
        setupToolbar();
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

        TextView tvTitle = (TextView)toolbar.findViewById(R.id.toolbarIconTitleTv);
        tvTitle.setText(R.string.send_card_with_friends);


        // Turns the toolbar's menu slot into a help button; its click is handled in onButtonClick.
        ImageButton btnQuestion = (ImageButton)toolbar.findViewById(R.id.toolbarIconMenuIB);
        btnQuestion.setImageResource(R.mipmap.question);
        btnQuestion.setVisibility(View.VISIBLE);
    }

    @TextChange({R.id.sendFriendsCardPackageCountEt, R.id.sendFriendsCardPackageMoneyEt})
    void updatePrice() {
        // Defaults stand when parsing fails, so an empty or partial field counts as 0.
        int count = 0;
        float money = 0.0f;

        try {
            // If count parses but money does not, count keeps its value and money stays 0.0, which
            // still disables the button.
            count = Integer.valueOf(countInput.getText().toString());
            money = Float.valueOf(moneyInput.getText().toString());
        } catch (Exception e) {
            // unparsable input counts as zero
        }

        if (money > 0 && count > 0) {
            // The pay button needs at least 10 per card. Example: money 25 and count 2 gives 12.5,
            // so enabled; money 25 and count 3 gives about 8.33, so disabled, though 25.00 is
            // still shown.
            payButton.setEnabled(money / count >= 10);
        } else {
            payButton.setEnabled(false);
            // Resetting money makes the total read 0.00 whenever either field is empty, zero or
            // negative.
            money = 0.0f;
        }

        // Two decimals: 12.5 shows as ￥12.50.
        payMoneyText.setText(String.format("￥%.2f", money));
    }

    @Click({R.id.toolbarIconMenuIB, R.id.sendFriendsCardPayBtn})
    void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.sendFriendsCardPayBtn:
                // Parsing here does not catch errors; it relies on the button being enabled only
                // after updatePrice has parsed both fields as positive numbers.
                hideSoftInput(v);
                showLoadingDialog(null);
                // The amount is parsed again as a double here, while updatePrice used a float only
                // for display and the check.
                createOrder(Integer.valueOf(countInput.getText().toString()).intValue(), Double.valueOf(moneyInput.getText().toString()).doubleValue(), descInput.getText().toString());
                break;
            case R.id.toolbarIconMenuIB:
                // Opens the help page in an in-app web view, titled like this screen.
                WebViewClientActivity_.intent(this)
                        .extra("title", getString(R.string.send_card_with_friends))
                        .extra("url", "https://app.example/site/packageReadme")
                        .start();
                break;
        }
    }

    @Background
    void createOrder(int count, double money, String des) {
        try {
            MultiValueMap<String, Object> paramsMap = new LinkedMultiValueMap<String, Object>();

            // Every form value is sent as a string; comment is the description text as typed.
            paramsMap.set("productID", String.valueOf(packageInfo.getProductID()));
            paramsMap.set("totalNum", String.valueOf(count));
            paramsMap.set("totalAmt", String.valueOf(money));
            paramsMap.set("comment", des);

            String responseString = apiClient.createPackageOrder(paramsMap);
            JSONObject responseJSON = new JSONObject(responseString);
            // Same envelope as the product list: "success" plus a "data" object, parsed here into
            // one PackageOrder.
            if (responseJSON.getBoolean("success")) {
                JSONObject dataJSON = responseJSON.getJSONObject("data");
                Gson gson = new Gson();
                PackageOrder packageOrder = gson.fromJson(dataJSON.toString(), PackageOrder.class);
                showOrderResult(packageOrder);
            } else {
                // A false success, or any exception below, gives null, which showOrderResult turns
                // into the failure toast.
                showOrderResult(null);
            }
        } catch (Exception e) {
            showOrderResult(null);
        }
    }

    @UiThread
    void showOrderResult(PackageOrder packageOrder) {
        // Always closes the dialog opened in onButtonClick, on success or failure.
        dismissLoadingDialog();

        if (packageOrder != null) {
            // The image URL comes from the chosen package, not the server reply, so the
            // confirmation screen can show the picture.
            packageOrder.getDisplay().setPackageImgUrl(packageInfo.getImgURL());
            PackagePayConfirmActivity_.createIntentBuilder(this)
                    .extra("packageOrder", packageOrder)
                    .start();
        } else {
            showToast("创建礼包失败");
        }
    }

    @Touch(R.id.sendFriendsCardRootLayout)
    void onRootTouch(View v, MotionEvent event) {
        // Only the first touch-down hides the keyboard; later move and up events are ignored.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hideSoftInput(v);
        }
    }
}
