/*
 * Shows the user's red packet: its amount, its expiry date, and a link in the instruction text,
 * with a button to claim it and a toolbar button that opens the claimed list. initViews shows a
 * zero amount with claiming disabled, opens a loading dialog and starts loadRedPack. That method
 * parses the JSON reply on a worker thread and passes either the packet or a message to
 * onRedPackLoaded on the UI thread. Claiming follows the same path through takeRedPack and
 * onTakeResult, which closes the dialog and shows the server's message.
 */
package com.dallavan.android.activitys;

import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dallavan.android.R;
import com.dallavan.android.activitys.base.BaseActivity;
import com.dallavan.android.api.ApiService;
import com.dallavan.android.beans.RedPackage.RedPack;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.json.JSONObject;

@EActivity(R.layout.activity_hongbao_detail)
public class HongbaoDetailActivity extends BaseActivity {

    //ui
    @ViewById(R.id.toolbar_text)
    Toolbar toolbar;

    @ViewById(R.id.hongbaoDetailTotalAmtTv)
    TextView totalAmountText;

    @ViewById(R.id.hongbaoDetailExpireDateTv)
    TextView expireDateText;

    @ViewById(R.id.hongbaoDetailTakenBtn)
    Button takenButton;

    @ViewById(R.id.hongbaoDetailTakenInstructionTv)
    TextView takenInstructionText;

    //service
    @RestService
    ApiService apiService;

    /**
     * The toolbar and placeholder values are set before the load starts, so the screen is
     * consistent while the dialog is shown and before any result arrives.
     */
    @AfterViews
    void initViews() {
        initToolbar();

        resetAmountView();
        showLoadingDialog(null);
        loadRedPack();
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
        TextView toolbarTitleTv = (TextView) toolbar.findViewById(R.id.toolbarTextTitleTv);
        toolbarTitleTv.setText(R.string.my_red_package);

        // The right-hand toolbar button is shown and labelled here; its clicks go to onButtonClick
        // through the @Click binding.
        Button rightTextMenuBtn = (Button) toolbar.findViewById(R.id.toolbarTextMenuBtn);
        rightTextMenuBtn.setVisibility(View.VISIBLE);
        rightTextMenuBtn.setText(R.string.red_package_taken_list);
    }

    private void resetAmountView() {
        // The placeholder uses the same format string as a real amount, with 0f. Claiming stays
        // disabled until a packet loads, and INVISIBLE keeps the expiry line's space in the
        // layout.
        totalAmountText.setText(String.format(getString(R.string.red_package_amt), 0f));
        takenButton.setEnabled(false);
        expireDateText.setVisibility(View.INVISIBLE);
    }

    private void showRedPack(final RedPack redPack) {
        totalAmountText.setText(String.format(getString(R.string.red_package_amt), redPack.getRedPackAmt()));
        // Claiming is enabled only once a packet has been shown.
        takenButton.setEnabled(true);
        expireDateText.setVisibility(View.VISIBLE);
        expireDateText.setText(String.format(getString(R.string.red_package_expire_date), redPack.getEndDate()));

        // The last two characters of the current instruction text become the link, so that text
        // must be at least two characters long or setSpan throws.
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(takenInstructionText.getText());
        URLSpan urlSpan = new URLSpan("https://wx.mutualaid.example/site/hygy");
        spanBuilder.setSpan(urlSpan, spanBuilder.length() - 2, spanBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // SPAN_PRIORITY orders this span ahead of the URLSpan on the same range, and
        // LinkMovementMethod sends a tap to the first clickable span it finds. A tap therefore
        // opens the packet's readme in WebViewClientActivity.
        spanBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true); // 设置下划线
                ds.setColor(ActivityCompat.getColor(HongbaoDetailActivity.this, R.color.colorPrimary));
            }

            @Override
            public void onClick(View widget) {
                // The readme link and screen title are passed as the "url" and "title" extras.
                WebViewClientActivity_.intent(HongbaoDetailActivity.this)
                        .extra("url", redPack.getRedPackReadme())
                        .extra("title", getString(R.string.my_red_package))
                        .start();
            }
        }, spanBuilder.length() - 2, spanBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE | Spanned.SPAN_PRIORITY);
        takenInstructionText.setText(spanBuilder);
        // Without LinkMovementMethod the spans would still be drawn, but taps on them would do
        // nothing.
        takenInstructionText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Click({R.id.toolbarTextMenuBtn, R.id.hongbaoDetailTakenBtn})
    void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.toolbarTextMenuBtn:
                HongbaoTakenListActivity_.intent(this).start();
                break;
            case R.id.hongbaoDetailTakenBtn:
                // The dialog opened here is closed by onTakeResult, whatever the outcome.
                showLoadingDialog(null);
                takeRedPack();
                break;
            default:
                break;
        }
    }

    @Background
    void loadRedPack() {
        try {
            // The reply must be a JSON object with a boolean "success". On success, its "data"
            // object is turned into a RedPack by Gson and passed with an empty message; otherwise
            // the reply's "message" is passed. Any exception, including network errors, a missing
            // key or bad JSON, leads to a fixed fallback message. In every case onRedPackLoaded is
            // called exactly once, so the dialog always closes.
            String response = apiService.getRedPackDetail();
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("success")) {
                onRedPackLoaded(new Gson().fromJson(json.getJSONObject("data").toString(), RedPack.class), "");
            } else {
                onRedPackLoaded(null, json.optString("message"));
            }
        } catch (Exception e) {
            onRedPackLoaded(null, "出错了!");
        }
    }

    @UiThread
    void onRedPackLoaded(RedPack redPack, String msg) {
        // The dialog is dismissed first, so it closes on both paths; a null packet means failure,
        // and the message is shown instead.
        dismissLoadingDialog();
        if (redPack != null) {
            showRedPack(redPack);
        } else {
            showToast(msg);
        }
    }

    @Background
    void takeRedPack() {
        try {
            // Same parsing as loadRedPack, but only "success" and "message" are read. Exceptions
            // map to a fixed message, so onTakeResult always runs and closes the dialog opened in
            // onButtonClick.
            String response = apiService.receiveRedPack();
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("success")) {
                onTakeResult(true, json.optString("message"));
            } else {
                onTakeResult(false, json.optString("message"));
            }
        } catch (Exception e) {
            onTakeResult(false, "领取出错了!");
        }
    }

    @UiThread
    void onTakeResult(boolean result, String msg) {
        dismissLoadingDialog();
        if (result) {
            showToast(msg);
        } else {
            showToast(msg);
        }
    }
}
