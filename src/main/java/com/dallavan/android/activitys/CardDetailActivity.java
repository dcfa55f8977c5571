/*
 * Shows one card's details. On start it configures the toolbar and an expandable list with a fixed
 * header and footer, hides the list behind a loading dialog, and fetches the card for cardId
 * through ApiService off the main thread. It then binds the parsed CardExtraData to the header,
 * the toolbar title and the adapter. The adapter is the only holder of the loaded data, and every
 * click handler reads it back through adapter.getCardExtraData(), so those handlers depend on a
 * load having set it. Child taps and the adapter's share option start other screens with values
 * copied from the card.
 */
package com.dallavan.android.activitys;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.dallavan.android.CardUrls;
import com.dallavan.android.R;
import com.dallavan.android.activitys.base.BaseActivity;
import com.dallavan.android.adapters.CardDetailAdapter;
import com.dallavan.android.api.ApiService;
import com.dallavan.android.beans.Card.Card;
import com.dallavan.android.beans.Card.CardExtraData;
import com.dallavan.android.beans.Product.Product;

import java.text.DecimalFormat;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.json.JSONObject;

@EActivity(R.layout.activity_card_detail)
public class CardDetailActivity extends BaseActivity implements CardDetailAdapter.OptionClickListener {
    @RestService
    ApiService cardApi;

    @ViewById(R.id.toolbar_text)
    Toolbar toolbar;

    @ViewById(R.id.cardDetailListView)
    ExpandableListView cardListView;

    @Extra("cardID")
    int cardId;

    private CardDetailAdapter adapter;
    /**
     * Grouping with at most two decimals and no trailing zeros, e.g. 1234.5678 formats as
     * "1,234.57" and 50.0 as "50".
     */
    private DecimalFormat moneyFormat = new DecimalFormat("###,##0.##");

    @AfterViews
    void init() {
        setupToolbar();

        adapter = new CardDetailAdapter(this);
        // The adapter starts empty, so the list shows nothing until showCardDetail supplies data.
        adapter.setCardExtraData(null);
        adapter.setOptionClickListener(this);

        View view = LayoutInflater.from(this).inflate(R.layout.list_card_detail_header, null);
        // The header and footer are non-selectable and are added before setAdapter, which older
        // platform versions require; bindHeader later finds the header's views through
        // cardListView.
        cardListView.addHeaderView(view, null, false);

        view = LayoutInflater.from(this).inflate(R.layout.list_card_detail_footer, null);
        cardListView.addFooterView(view, null, false);

        cardListView.setAdapter(adapter);
        cardListView.setGroupIndicator(null);
        cardListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Consuming group clicks stops taps from collapsing groups, so the groups expanded
                // in showCardDetail stay open.
                return true;
            }
        });
        cardListView.setOnChildClickListener(new ChildClickListener());
        // The list stays hidden until bindHeader makes it visible, and it stays hidden if loading
        // fails.
        cardListView.setVisibility(View.GONE);
        showLoadingDialog(null);
        loadCardDetail();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView titleTv = (TextView) toolbar.findViewById(R.id.toolbarTextTitleTv);
        // The title stays blank until showCardDetail replaces it with the product name.
        titleTv.setText("");
    }

    @Background
    void loadCardDetail() {
        // A network or parse exception, a missing key, or a false success flag all fall through to
        // showCardDetail(null), so the loading dialog is dismissed on failure as well.
        try {
            String json = cardApi.getCardDetail(cardId);
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getBoolean("success")) {
                // Only the data object is handed to Gson, so CardExtraData mirrors that object's
                // fields rather than the whole response.
                CardExtraData extraData = (new Gson()).fromJson(jsonObject.getJSONObject("data").toString(), CardExtraData.class);
                showCardDetail(extraData);
                return;
            }
        } catch (Exception e) {
        }

        showCardDetail(null);
    }

    @UiThread
    void showCardDetail(CardExtraData extraData) {
        // The dialog is dismissed first so a null result still clears it, leaving the hidden list
        // and the blank title.
        dismissLoadingDialog();

        if (extraData == null)
            return;

        TextView titleTv = (TextView) toolbar.findViewById(R.id.toolbarTextTitleTv);
        titleTv.setText(extraData.getCard().getProductName());

        // bindHeader also makes the list visible.
        bindHeader(extraData);

        adapter.setCardExtraData(extraData);
        adapter.notifyDataSetChanged();

        // This runs after notifyDataSetChanged so getGroupCount reflects the new data; every group
        // is expanded and, because group clicks are consumed, stays expanded.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            cardListView.expandGroup(i);
        }
    }

    private void bindHeader(CardExtraData extraData) {
        cardListView.setVisibility(View.VISIBLE);
        TextView productTv = (TextView) cardListView.findViewById(R.id.listCardDetailHeaderCardDescTV);
        productTv.setText(String.format("%s %s", extraData.getCard().getPeopleName(), extraData.getCard().getProductName()));

        Picasso.with(this).load(extraData.getCard().getImgURL())
                .placeholder(R.mipmap.default_card)
                .into((ImageView) cardListView.findViewById(R.id.listCardDetailHeaderProductImageIV));

        TextView productMaxMoneyTv = (TextView) cardListView.findViewById(R.id.listCardDetailHeaderProductMaxMoneyTv);
        // The getBaoe value is divided by 10000 before formatting, e.g. 12345678 becomes 1234.5678
        // and is shown as "1,234.57" inside the product_max_money_desc format.
        productMaxMoneyTv.setText(String.format(getString(R.string.product_max_money_desc),  moneyFormat.format(extraData.getCard().getBaoe() / 10000.0)));

        TextView userCountTv = (TextView) cardListView.findViewById(R.id.listCardDetailHeaderProductJoinUserNumberTv);
        userCountTv.setText(String.format(getString(R.string.card_join_user_number), extraData.getCard().getUserNumber()));
    }

    @Override
    public void onShareOptionSelected(int requestType) {
        // Type 0 does nothing; any other value opens the share screen with the product id and the
        // share payload from the loaded data.
        switch (requestType) {
            case 0:
                break;
            default:
                ShareToFriendsActivity_.intent(this)
                        .extra("productId", adapter.getCardExtraData().getCard().getProductID())
                        .extra("share_data", adapter.getCardExtraData().getShare())
                        .start();
                break;
        }
    }

    /**
     * Builds a Product from the card's product fields and a Card holding only the product id and
     * this cardId, with people id and type set to 0, and passes both to the payment screen.
     */
    private void openProductPay() {
        Product product = new Product();
        product.setID(adapter.getCardExtraData().getCard().getProductID());
        product.setSologan(adapter.getCardExtraData().getCard().getProductSologan());
        product.setMaxMoney(adapter.getCardExtraData().getCard().getProductMaxMoney());
        product.setTarget(adapter.getCardExtraData().getCard().getProductTarget());
        product.setImgURL(adapter.getCardExtraData().getCard().getImgURL());

        Card card = new Card();
        card.setProductID(adapter.getCardExtraData().getCard().getProductID());
        card.setPeopleID(0);
        card.setType(0);
        card.setID(cardId);

        ProductPayMoneyActivity_.intent(this).extra("product", product).extra("card", card).start();
    }

    private class ChildClickListener implements ExpandableListView.OnChildClickListener {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            // The group and child indices pick the target. In group 1, child 0 pays, child 1 shows
            // bills for cardId, and any later child opens the card's page from CardUrls. In group
            // 0, child 1 opens member selection with the product. Group 3 uses the entry at
            // childPosition. Other groups and children do nothing.
            switch (groupPosition) {
                case 1:
                    switch (childPosition) {
                        case 0:
                            openProductPay();
                            break;
                        case 1:
                            CardBillListActivity_.intent(CardDetailActivity.this).extra("cardID", cardId).start();
                            break;
                        default:
                            WebViewClientActivity_.intent(CardDetailActivity.this)
                                    .extra("title", adapter.getCardExtraData().getCard().getProductName())
                                    .extra("url", CardUrls.getCardUrl(adapter.getCardExtraData().getCard().getID()))
                                    .start();
                            break;
                    }
                    break;
                case 0:
                    if (childPosition == 1) {
                        Product product = new Product();
                        product.setID(adapter.getCardExtraData().getCard().getProductID());
                        product.setSologan(adapter.getCardExtraData().getCard().getProductSologan());
                        product.setMaxMoney(adapter.getCardExtraData().getCard().getProductMaxMoney());
                        product.setTarget(adapter.getCardExtraData().getCard().getProductTarget());
                        product.setImgURL(adapter.getCardExtraData().getCard().getImgURL());

                        FamilyMemberChooseActivity_.intent(CardDetailActivity.this).extra("product", product).start();
                    }
                    break;
                case 3:
                    // The entry comes from getGroup1's data list at childPosition. A "text" type
                    // (case-insensitive) opens the product detail screen; any other type opens a
                    // web view titled with the entry's text, loading its extra value as the URL.
                    if (adapter.getCardExtraData().getGroup1().getData().get(childPosition).getType().equalsIgnoreCase("text")) {
                        ProductDetailActivity_.intentBuilder(CardDetailActivity.this).extra("productID", Integer.valueOf(adapter.getCardExtraData().getCard().getProductID())).extra("productName", adapter.getCardExtraData().getCard().getProductName()).start();
                    } else {
                        WebViewClientActivity_.intent(CardDetailActivity.this)
                                .extra("title", adapter.getCardExtraData().getGroup1().getData().get(childPosition).getText())
                                .extra("url", adapter.getCardExtraData().getGroup1().getData().get(childPosition).getExtra())
                                .start();
                    }
                    break;
            }
            // Returning false leaves the click unconsumed by this listener.
            return false;
        }
    }
}
