/*
 * Shows the paged bill history of one card, identified by the cardID extra, in a pull-to-refresh
 * list under a header. The activity listens to its PullToRefreshLayout: onRefresh reloads page 1
 * through loadBills, and onLoadMore fetches page pageIndex through loadMoreBills. Both run in the
 * background and parse the "hzMoneyTranses" array with Gson. They hand the list, or null on
 * failure, to refreshBills or appendBills on the UI thread. Those methods change the shared bills
 * list, finish the refresh gesture, advance pageIndex and update the state layout.
 */
package com.dallavan.android.activitys;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallavan.android.App_;
import com.dallavan.android.R;
import com.dallavan.android.activitys.base.BaseActivity;
import com.dallavan.android.activitys.views.ListViewStateFrameLayout;
import com.dallavan.android.adapters.CardBillAdapter;
import com.dallavan.android.api.ApiService;
import com.dallavan.android.beans.Card.BillMoneyTrans;
import com.dallavan.android.pullrefresh.pullableview.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.json.JSONArray;
import org.json.JSONObject;

@EActivity(R.layout.activity_card_bill_list)
public class CardBillListActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {
    @RestService
    ApiService service;

    @ViewById(R.id.toolbar_text)
    Toolbar toolbar;

    @ViewById(R.id.cardBillListView)
    ListView listView;

    @ViewById(R.id.cardBillListPtrl)
    PullToRefreshLayout refreshLayout;

    @ViewById(R.id.listViewDataStateLayout)
    ListViewStateFrameLayout stateLayout;

    /**
     * Filled from the "cardID" extra. It stays 0 if the extra is absent.
     */
    @Extra("cardID")
    int cardId;

    private CardBillAdapter adapter;

    /**
     * The next page loadMoreBills asks for. A successful refresh sets it to 2, and each successful
     * append adds 1.
     */
    private int pageIndex = 1;

    /**
     * The adapter is given this same list, and refresh and append change it in place.
     */
    private List<BillMoneyTrans> bills = new ArrayList<>();

    @AfterViews
    void initViews() {
        initToolbar();


        adapter = new CardBillAdapter(this);
        adapter.setData(bills);

        View headerView =
                LayoutInflater.from(this).inflate(R.layout.list_card_bill_header, null);
        // Added before setAdapter, with false so the header cannot be selected.
        listView.addHeaderView(headerView, null, false);

        listView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);
        // No load is called directly here. Data arrives through the listener methods below.
        refreshLayout.autoRefresh();
    }

    private void initToolbar() {
        setupToolbar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView toolbarTextTitle = (TextView) toolbar.findViewById(R.id.toolbarTextTitleTv);
        toolbarTextTitle.setText(R.string.bill);
    }

    @Background
    void loadBills() {
        // A refresh always asks for page 1, whatever pageIndex is, so it restarts paging.
        int firstPage = 1;
        try {
            String billsResponse = service.getCardBills(cardId, firstPage);
            JSONObject billsObject = new JSONObject(billsResponse);
            if (billsObject.getBoolean("success")) {
                JSONArray transesArray =
                        billsObject.getJSONObject("data").getJSONArray("hzMoneyTranses");
                Gson gson = new Gson();
                List<BillMoneyTrans> transes =
                        gson.fromJson(transesArray.toString(), new TypeToken<List<BillMoneyTrans>>() {
                        }.getType());
                refreshBills(transes);
            } else {
                // null means failure here. An empty list would be a successful answer with no
                // rows.
                refreshBills(null);
            }

        } catch (Exception e) {
            refreshBills(null);
        }
    }

    @UiThread
    void refreshBills(List<BillMoneyTrans> bills) {
        if (bills != null) {
            // Setting 1 and then adding 1 leaves pageIndex at 2, so the first load-more requests
            // page 2.
            pageIndex = 1;
            pageIndex++;
            // clear followed by addAll replaces the rows, so refreshing never duplicates them.
            this.bills.clear();
            this.bills.addAll(bills);
            adapter.setData(this.bills);
            adapter.notifyDataSetChanged();
            refreshLayout.refreshFinish(0);
        } else {
            // On failure the old rows stay and only the refresh gesture is closed, with 1 rather
            // than the 0 used on success.
            refreshLayout.refreshFinish(1);
        }

        // The state comes from the adapter count, so after a failed refresh any earlier rows stay
        // visible with state 0.
        updateStateView(adapter.getCount());
    }

    @Background
    void loadMoreBills() {
        try {
            // pageIndex is read here on the background thread. Example: after a refresh it is 2,
            // and after two successful appends this request uses 4.
            String billsResponse = service.getCardBills(cardId, pageIndex);
            JSONObject billsObject = new JSONObject(billsResponse);
            if (billsObject.getBoolean("success")) {
                JSONArray transesArray =
                        billsObject.getJSONObject("data").getJSONArray("hzMoneyTranses");
                Gson gson = new Gson();
                List<BillMoneyTrans> transes =
                        gson.fromJson(transesArray.toString(), new TypeToken<List<BillMoneyTrans>>() {
                        }.getType());
                appendBills(transes);
            } else {
                appendBills(null);
            }

        } catch (Exception e) {
            appendBills(null);
        }
    }

    @UiThread
    void appendBills(List<BillMoneyTrans> bills) {
        if (bills != null) {
            // pageIndex advances even when the page comes back empty. An empty page 3 still makes
            // the next request page 4.
            pageIndex++;
            this.bills.addAll(bills);
            adapter.setData(this.bills);
            adapter.notifyDataSetChanged();
            refreshLayout.loadMoreFinish(0);
        } else {
            // A failed page leaves pageIndex unchanged, so the next load-more retries the same
            // page.
            refreshLayout.loadMoreFinish(1);
        }

        updateStateView(adapter.getCount());
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Both listener callbacks only dispatch, and the work runs in the @Background methods.
        loadBills();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        loadMoreBills();
    }

    // State 0 shows the list; an empty list picks state 1 or 2 by network availability
    private void updateStateView(int count) {
        if (count > 0) {
            stateLayout.setListViewState(0);
        } else {
            if (App_.getInstance().networkAvailable) {
                stateLayout.setListViewState(1);
            } else {
                stateLayout.setListViewState(2);
            }
        }
    }
}
