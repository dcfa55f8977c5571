/*
 * Lets the user pick a top-up amount for a card and product passed as extras, creates an order on
 * the server, and continues to ProductPayConfirmActivity with that order. The adapter reports the
 * chosen price through onPriceSelected into selectedAmount. The footer pay button sends that
 * amount through rechargeWithAmount, which enforces a minimum of 10 before recharge runs off the
 * UI thread. Tapping list position 3 opens an input dialog for a ticket code: exchangeTicket
 * redeems it, and onExchangeResult can start the same recharge with the redeemed amount. Keyboard
 * callbacks from SoftKeyBoardStatusView scroll the list when the keyboard appears.
 */
package com.dallavan.android.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dallavan.android.R;
import com.dallavan.android.activitys.base.BaseActivity;
import com.dallavan.android.activitys.views.InputDialog;
import com.dallavan.android.activitys.views.SoftKeyBoardStatusView;
import com.dallavan.android.adapters.ProductPayMoneyAdapter;
import com.dallavan.android.api.ApiService;
import com.dallavan.android.beans.Card.Card;
import com.dallavan.android.beans.Product.Product;
import com.dallavan.android.bean.product.ProductOrder;

import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.util.MultiValueMap;
import org.json.JSONObject;

@EActivity(R.layout.activity_product_pay_money)
public class ProductPayMoneyActivity
        extends BaseActivity
        implements SoftKeyBoardStatusView.SoftKeyBoardListener, ProductPayMoneyAdapter.PriceSelectListener {

    @Extra("product")
    Product product;

    @Extra("card")
    Card card;

    @ViewById(R.id.softKeyBoardStatusView)
    SoftKeyBoardStatusView softKeyBoardStatusView;

    @ViewById(R.id.toolbar_text)
    Toolbar toolbar;

    @ViewById(R.id.productPayMoneyListView)
    ListView listView;

    private ProductPayMoneyAdapter adapter;
    /**
     * Amount used by the pay button. It stays at 30 until the adapter calls onPriceSelected.
     */
    private float selectedAmount = 30;

    @AfterViews
    void setupViews() {
        setupToolbar();
        adapter = new ProductPayMoneyAdapter(this, this);
        adapter.setProduct(product);
        // The header and footer are added as non-selectable, so item clicks reach onDialogAction
        // only from adapter rows.
        listView.addHeaderView(LayoutInflater.from(this).inflate(R.layout.list_product_pay_money_header, null), null, false);
        listView.addFooterView(LayoutInflater.from(this).inflate(R.layout.list_product_pay_money_footer, null), null, false);
        listView.setAdapter(adapter);
        // setupFooter must follow addFooterView because it finds the prompt and the pay button
        // inside the footer row.
        setupFooter();
    }

    private void setupToolbar() {
        initToolbar(toolbar);
        softKeyBoardStatusView.setSoftKeyBoardListener(this);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) toolbar.findViewById(R.id.toolbarTextTitleTv)).setText(R.string.choose_money);
    }

    private void setupFooter() {
        TextView promptTv = (TextView) listView.findViewById(R.id.listProductPayMoneyFooterPayPromptTv);
        // The prompt text must hold at least six characters, or the span ranges below start at a
        // negative index and setSpan throws.
        SpannableStringBuilder sp = new SpannableStringBuilder(promptTv.getText());
        // the last six characters of the prompt link to the member convention
        sp.setSpan(new URLSpan("https://wx.mutualaid.example/site/hygy"), sp.length() - 6, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // This second span over the same range removes the underline, uses the primary color, and
        // on tap opens the convention page in WebViewClientActivity with a title.
        sp.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(ProductPayMoneyActivity.this, R.color.colorPrimary));
            }

            @Override
            public void onClick(View widget) {
                WebViewClientActivity_.intent(ProductPayMoneyActivity.this).extra("title", getString(R.string.member_convention)).extra("url", "https://wx.mutualaid.example/site/hygy").start();
            }
        }, sp.length() - 6, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        promptTv.setText(sp);
        // LinkMovementMethod is what makes the spans receive taps; without it the text would only
        // be styled.
        promptTv.setMovementMethod(LinkMovementMethod.getInstance());
        listView.findViewById(R.id.listProductPayMoneyFooterPayBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opened here is closed either by rechargeWithAmount when the amount is
                // too small or by onOrderCreated.
                showLoadingDialog(null);
                rechargeWithAmount(selectedAmount);
            }
        });
    }


    /**
     * ListView positions count the header row as 0, so position 3 is the third adapter row. Only
     * that row opens the ticket-code dialog.
     */
    @ItemClick(R.id.productPayMoneyListView)
    void onDialogAction(int position) {
        if (position == 3) {
            new InputDialog(this, new InputDialog.InputListener() {
                @Override
                public void onInput(String code) {
                    showLoadingDialog(null);
                    exchangeTicket(code);
                }
            });
        }
    }

    /**
     * Amounts below 10 are refused on the UI thread. For example, 5 shows a toast, while 10 or the
     * default 30 goes on to recharge.
     */
    private void rechargeWithAmount(float amount) {
        if (amount >= 10) {
            recharge(amount);
        } else {
            dismissLoadingDialog();
            showToast("充值金额不能低于10元");
        }
    }

    @Background
    void recharge(float amount) {
        try {
            MultiValueMap<String, Object> params = new org.springframework.util.LinkedMultiValueMap<>();
            params.set("productID", String.valueOf(card.getProductID()));
            params.set("peopleID", String.valueOf(card.getPeopleID()));
            params.set("cardType", String.valueOf(card.getType()));
            params.set("cardID", String.valueOf(card.getID()));
            params.set("money", String.valueOf(amount));
            String response = apiService.createProductOrder(params);
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("success")) {
                onOrderCreated(new Gson().fromJson(jsonObject.getJSONObject("data").toString(), ProductOrder.class));
                return;
            }
        } catch (Exception ignored) {
        }
        onOrderCreated(null);
    }

    @UiThread
    void onOrderCreated(ProductOrder productOrder) {
        dismissLoadingDialog();
        if (productOrder != null) {
            productOrder.getDisplay().setProductImgUrl(TextUtils.isEmpty(product.getCardImgURL()) ? product.getImgURL() : product.getCardImgURL());
            ProductPayConfirmActivity_.intent(this).extra("productOrder", productOrder).start();
        } else {
            showToast("创建订单失败");
        }
    }

    @Background
    void exchangeTicket(String code) {
        try {
            String response = apiService.exchangeTicket(code);
            JSONObject object = new JSONObject(response);
            if (object.getBoolean("success")) {
                onExchangeResult(object.getJSONObject("data").optDouble("amt"), "");
            } else {
                onExchangeResult(0, object.optString("message"));
            }
        } catch (Exception e) {
            onExchangeResult(0, e.getLocalizedMessage());
        }
    }

    @UiThread
    void onExchangeResult(final double amount, String errMessage) {
        if (amount > 0) {
            dismissLoadingDialog();
            new AlertDialog.Builder(this)
                    .setTitle(String.format(getString(R.string.exchange_ticket_success), amount))
                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (amount >= 10) {
                                showLoadingDialog(null);
                                rechargeWithAmount((float) amount);
                            }
                        }
                    }).show();
        } else {
            dismissLoadingDialog();
            showToast(errMessage);
        }
    }

    @RestService
    ApiService apiService;


    @Override
    public void onLayoutChanged(int left, int top, int right, int bottom) {

    }

    @Override
    public void onKeyBoardShow(int keyBoardHeight) {
        Message m = new Message();
        m.what = 0;
        m.obj = keyBoardHeight;
        handleMessage(m);
    }

    @Override
    public void onKeyBoardHide(int oldKeyboardHeight) {
        Message m = new Message();
        m.what = 1;
        handleMessage(m);
    }

    @UiThread
    void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                listView.smoothScrollToPosition(adapter.getCount() - 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPriceSelected(float price) {
        this.selectedAmount = price;
    }
}
