/*
 * Shows one product's details in an expandable list with a header and a footer, and starts the
 * join flow for that product. setupViews builds the toolbar and list and then calls fetchDetail.
 * fetchDetail loads JSON for productId off the main thread and passes the parsed ProductExtraData,
 * or null on any failure, to showDetail. showDetail fills the header and the adapter. The
 * adapter's data is the shared state that the share button, the join button and every click
 * listener read. The join button either opens the existing card or checks in turn for a bound
 * mobile number and an ID check. Activity results with request codes 18 and 17 continue that check
 * until openPayment.
 */
package com.dallavan.android.activitys;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.dallavan.android.App_;
import com.dallavan.android.R;
import com.dallavan.android.activitys.base.BaseActivity;
import com.dallavan.android.activitys.views.JoinUsersLayout;
import com.dallavan.android.adapters.ProductDetailAdapter;
import com.dallavan.android.api.ApiService;
import com.dallavan.android.beans.Card.Card;
import com.dallavan.android.beans.Product.ProductExtraData;
import com.dallavan.android.beans.Product.ProductMenuItem;
import com.dallavan.android.beans.Product.ProductOptionItem;
import com.dallavan.android.util.CallHelper;

import java.text.DecimalFormat;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.json.JSONObject;

@EActivity(R.layout.activity_product_detail)
public class ProductDetailActivity extends BaseActivity {

    @ViewById(R.id.toolbar_icon)
    Toolbar toolbar;

    @ViewById(R.id.productDetailListView)
    ExpandableListView listView;

    @ViewById(R.id.productDetailJoinBtn)
    Button joinButton;

    @Extra("productID")
    int productId;

    @Extra("productName")
    String productName;

    @RestService
    ApiService productApi;

    /**
     * Holds the loaded ProductExtraData; its getData() stays null until showDetail receives a
     * non-null detail, and the click handlers use that as the loaded/not-loaded signal.
     */
    private ProductDetailAdapter adapter;
    /**
     * Grouping separators, at least one integer digit and up to two decimals; for example 1234567
     * / 10000.0 = 123.4567 formats as "123.46", and 15000 / 10000.0 = 1.5 formats as "1.5".
     */
    private DecimalFormat moneyFormat = new DecimalFormat("###,##0.##");

    @AfterViews
    void setupViews() {

        setupToolbar();
        adapter = new ProductDetailAdapter(this);
        // Starts the adapter with null data so the list has nothing to show until the fetch
        // completes.
        adapter.setData(null);

        // Header and footer are added before setAdapter, which older ExpandableListView versions
        // require; passing false makes them non-selectable.
        listView.addHeaderView(LayoutInflater.from(this).inflate(R.layout.list_product_detail_header, null), null, false);
        listView.addFooterView(LayoutInflater.from(this).inflate(R.layout.list_product_detail_footer, null), null, false);
        listView.setAdapter(adapter);
        // Null removes the default expand/collapse arrow drawn next to each group.
        listView.setGroupIndicator(null);
        // GroupClickListener consumes group taps so the groups expanded in showDetail stay open.
        listView.setOnGroupClickListener(new GroupClickListener());
        listView.setOnChildClickListener(new ChildClickListener());

        // With null, showDetail only dismisses the loading dialog and leaves the list as it is;
        // fetchDetail then loads the real data in the background.
        showDetail(null);
        fetchDetail();
    }

    private void setupToolbar() {

        setToolbar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView toolbarTextView = (TextView) toolbar.findViewById(R.id.toolbarIconTitleTv);
        toolbarTextView.setText(productName);

        ImageButton shareIB = (ImageButton) toolbar.findViewById(R.id.toolbarIconMenuIB);
        shareIB.setVisibility(View.VISIBLE);
        shareIB.setImageResource(R.mipmap.share);
        shareIB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The share action does nothing until detail data has loaded, because both extras
                // come from adapter.getData().
                if(adapter.getData() != null) {
                    ShareToFriendsActivity_.intent(ProductDetailActivity.this)
                            .extra("share_data", adapter.getData().getShare())
                            .extra("productId", adapter.getData().getProduct().getID())
                            .start();
                }
            }
        });
    }

    /**
     * Fills the header and footer views found through listView with values from detail; it expects
     * detail and detail.getProduct() to be non-null.
     */
    private void bindHeader(ProductExtraData detail) {

        Picasso.with(this)
                .load(detail.getProduct().getImgURL())
                .placeholder(R.mipmap.default_loading)
                .into((ImageView)listView.findViewById(R.id.listProductDetailHeaderImageIV));

        listView.findViewById(R.id.listProductDetailHeaderImageIV).setOnClickListener(new ProductLinkClickListener());

        String maxMoney;
        // Equal start and max amounts use the single-value string; otherwise the range string gets
        // both amounts, each divided by 10000.0 and formatted with moneyFormat.
        if(detail.getProduct().getMaxMoney() == detail.getProduct().getStartMoney()) {
            maxMoney = String.format(getString(R.string.product_max_money), moneyFormat.format(detail.getProduct().getMaxMoney() / 10000.0));
        } else {
            maxMoney = String.format(getString(R.string.product_max_money1),
                    moneyFormat.format(detail.getProduct().getStartMoney() / 10000.0),
                    moneyFormat.format(detail.getProduct().getMaxMoney() / 10000.0));
        }
        ((TextView) listView.findViewById(R.id.listProductDetailHeaderMaxMoneyTv)).setText(maxMoney);
        // The max-money and arrange texts open the web pages from group1 items 0 and 1 through
        // HeaderClickListener.
        listView.findViewById(R.id.listProductDetailHeaderMaxMoneyTv).setOnClickListener(new HeaderClickListener());

        ((TextView) listView.findViewById(R.id.listProductDetailHeaderArrangeTv)).setText(detail.getProduct().getArrange());
        listView.findViewById(R.id.listProductDetailHeaderArrangeTv).setOnClickListener(new HeaderClickListener());

        ((TextView) listView.findViewById(R.id.listProductDetailHeaderTargetTv)).setText(detail.getProduct().getTarget());
        ((TextView) listView.findViewById(R.id.listProductDetailHeaderEffectDateTv)).setText(String.format(getString(R.string.product_watching_days), detail.getProduct().getWatchingDays()));

        SpannableStringBuilder builder = new SpannableStringBuilder(String.format(getString(R.string.raise_funds_detail), detail.getProduct().getFinishMoney()));
        // Colors from offset 6 to the end of the formatted text, so the raise_funds_detail result
        // must be at least 6 characters long or setSpan throws.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.productBaseMoneyColor)), 6, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) listView.findViewById(R.id.listProductDetailHeaderRaiseFundsTv)).setText(builder);

        SpannableStringBuilder builder1 = new SpannableStringBuilder(getString(R.string.product_medical_care_ready_money));
        // Same coloring from offset 10, applied to the fixed product_medical_care_ready_money
        // string.
        builder1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.productBaseMoneyColor)), 10, builder1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView readyMoneyTv = (TextView) listView.findViewById(R.id.listProductDetailHeaderMedicalCareReadyMoneyTv);
        readyMoneyTv.setText(builder1);
        // This line of text is shown only when the product ID is exactly -1.
        readyMoneyTv.setVisibility(detail.getProduct().getID() == -1? View.VISIBLE : View.GONE);

        ((JoinUsersLayout) listView.findViewById(R.id.listProductDetailHeaderJoinUserLayout)).setJoinUsers(detail.getLast5users(), detail.getProduct().getUserNumber());// 设置头像
        ((TextView) listView.findViewById(R.id.listProductDetailHeaderJoinUserNumberTv)).setText(String.format(getString(R.string.all_join_user_detail), detail.getProduct().getUserNumber()));
        // The avatar strip and the user-count text both open the full participant list.
        listView.findViewById(R.id.listProductDetailHeaderJoinUserLayout).setOnClickListener(new JoinUsersClickListener());
        listView.findViewById(R.id.listProductDetailHeaderJoinUserNumberTv).setOnClickListener(new JoinUsersClickListener());

        TextView commentTv = (TextView) listView.findViewById(R.id.listProductDetailFooterCommentViewTv);
        commentTv.setText(String.format(getString(R.string.view_all_product_comment), detail.getProduct().getCommentNum())); // 设置 几条留言
        commentTv.setOnClickListener(new ProductCommentClickListener());

        ((TextView) listView.findViewById(R.id.listProductDetailFooterRunningDescTv)).setText(detail.getFooter());
    }

    /**
     * Runs on a worker thread through the ProductDetailActivity_ override; every path ends in one
     * showDetail call, and showDetail is posted to the UI thread.
     */
    @Background
    void fetchDetail() {

        try {

            String jsonString = productApi.getProductDetail(productId);
            JSONObject jsonObject = new JSONObject(jsonString);
            // getBoolean throws if "success" is missing; like network or Gson errors, that lands
            // in the catch and ends as showDetail(null).
            if(jsonObject.getBoolean("success")) {
                showDetail(new Gson().fromJson(jsonObject.getJSONObject("data").toString(), ProductExtraData.class));
            } else {
                showDetail(null);
            }
        } catch (Exception e) {
            showDetail(null);
        }
    }

    @UiThread
    void showDetail(ProductExtraData detail) {

        dismissLoadingDialog();
        if(detail != null) {

            listView.setVisibility(View.VISIBLE);
            bindHeader(detail);
            // A positive card ID means the user already has a card for this product; onJoinClick
            // uses the same test to choose between the card screen and the payment flow.
            joinButton.setText(detail.getCardID() > 0? R.string.already_join_in : R.string.join_in_now);

            adapter.setData(detail);
            adapter.notifyDataSetChanged();

            // Expands every group after the data change; GroupClickListener then keeps them
            // expanded.
            for(int i = 0; i < adapter.getGroupCount(); i++) {
                listView.expandGroup(i);
            }
        }
    }

    @Click(R.id.productDetailJoinBtn)
    void onJoinClick(View view) {

        switch (view.getId()) {

            case R.id.productDetailJoinBtn:

                // Taps before the detail loads are ignored, which also protects openPayment from
                // null data.
                if(adapter.getData() == null) {
                    break;
                }
                if(adapter.getData().getCardID() > 0) {
                    CardDetailActivity_
                            .intent(this)
                            .extra("cardID", adapter.getData().getCardID())
                            .start();
                } else {
                    // Payment opens directly only when both statuses equal 1; if the mobile status
                    // is not 1, the mobile step (request 18) comes first, otherwise the ID-card
                    // step (request 17).
                    if(App_.getInstance().user.getStatusMobile() == 1 && App_.getInstance().user.getStatusSFZ() == 1) {// 已绑定手机并已通过验证
                        openPayment();
                    } else {

                        if (App_.getInstance().user.getStatusMobile() != 1) {
                            ModifyUserMobileActivity_
                                    .intent(this).startForResult(18);
                        } else {
                            ModifyUserNameAndIDCardActivity_
                                    .intentBuilder(this).startForResult(17);
                        }
                    }
                }

                break;
        }
    }

    @OnActivityResult(18)
    void onMobileResult(int resultCode) {

        if(resultCode == RESULT_OK) {
            if (App_.getInstance().user.getStatusSFZ() == 1) {
                openPayment();
            } else {
                ModifyUserNameAndIDCardActivity_.intentBuilder(this).startForResult(17);
            }
        }
    }

    @OnActivityResult(17)
    void onIdCardResult(int resultCode) {

        if (resultCode == RESULT_OK) {
            openPayment();
        }
    }

    /**
     * Relies on adapter data still being loaded, as it was when onJoinClick started the flow; the
     * Card carries only the product ID, and the other three IDs are set to 0.
     */
    private void openPayment() {

        Card card = new Card();
        card.setProductID(adapter.getData().getProduct().getID());
        card.setPeopleID(0);
        card.setType(0);
        card.setID(0);

        ProductPayMoneyActivity_
                .newBuilder(this)
                .extra("product", adapter.getData().getProduct())
                .extra("card", card)
                .start();
    }

    private class GroupClickListener implements ExpandableListView.OnGroupClickListener {

        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

            // Returning true consumes the tap, so a group cannot be collapsed by the user.
            return true;
        }
    }

    private class ChildClickListener implements ExpandableListView.OnChildClickListener {

        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

            // The group position selects the data list: position 0 reads group2, 2 reads group4
            // and 3 reads group5; position 1 and any other position do nothing.
            switch (groupPosition) {
                case 0:
                    // Opens the link only when the item's extra URL is non-empty.
                    if(!TextUtils.isEmpty(((ProductOptionItem) adapter.getData().getGroup2().getData().get(childPosition)).getExtra())) {
                        WebViewClientActivity_
                                .intent(ProductDetailActivity.this)
                                .extra("title", adapter.getData().getProduct().getName())
                                .extra("url", ((ProductOptionItem) adapter.getData().getGroup2().getData().get(childPosition)).getExtra())
                                .start();
                    }

                    break;

                case 2:
                    if(childPosition == 0) {
                        WebViewClientActivity_
                                .intent(ProductDetailActivity.this)
                                .extra("title", adapter.getData().getProduct().getName())
                                .extra("url", ((ProductOptionItem) adapter.getData().getGroup4().getData().get(childPosition)).getExtra())
                                .start();
                    } else {
                        // Dials the item's after text with hyphens removed; for example "12-34"
                        // becomes "1234".
                        CallHelper.dial(ProductDetailActivity.this, ((ProductOptionItem) adapter.getData().getGroup4().getData().get(childPosition)).getAfter().replace("-", ""));
                    }
                    break;

                case 3:

                    ProductOptionItem item = (ProductOptionItem) adapter.getData().getGroup5().getData().get(childPosition);
                    // Toggles the item's own expanded flag and then redraws the list; this is a
                    // per-item flag, separate from the group expansion.
                    item.setIsExpand(!item.isExpand());
                    adapter.notifyDataSetChanged();

                    break;
            }
            // Returning false leaves the click unconsumed for other handling.
            return false;
        }
    }

    private class HeaderClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.listProductDetailHeaderMaxMoneyTv:

                    // Assumes group1 holds at least two items; index 0 serves the max-money text
                    // and index 1 the arrange text.
                    WebViewClientActivity_
                            .intent(ProductDetailActivity.this)
                            .extra("title", adapter.getData().getProduct().getName())
                            .extra("url", ((ProductMenuItem) adapter.getData().getGroup1().getData().get(0)).getExtra())
                            .start();

                    break;
                case R.id.listProductDetailHeaderArrangeTv:
                    WebViewClientActivity_
                            .intent(ProductDetailActivity.this)
                            .extra("title", adapter.getData().getProduct().getName())
                            .extra("url", ((ProductMenuItem) adapter.getData().getGroup1().getData().get(1)).getExtra())
                            .start();

                    break;
            }
        }
    }

    private class JoinUsersClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // Passes both the product ID and the user count, so the next screen gets the total
            // without refetching.
            AllJoinUserActivity_
                    .intent(ProductDetailActivity.this)
                    .extra("productID", adapter.getData().getProduct().getID())
                    .extra("userNumber", adapter.getData().getProduct().getUserNumber())
                    .start();
        }
    }

    private class ProductLinkClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            WebViewClientActivity_
                    .intent(ProductDetailActivity.this)
                    .extra("title", adapter.getData().getProduct().getName())
                    .extra("url", adapter.getData().getProduct().getDetailLink())
                    .start();
        }
    }

    private class ProductCommentClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            ProductUserCommentActivity_
                    .intent(ProductDetailActivity.this)
                    .extra("productID", adapter.getData().getProduct().getID())
                    .start();
        }
    }
}
