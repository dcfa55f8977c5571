/*
 * Paged list of the users who have joined one product, identified by the productID extra, with the
 * userNumber extra shown in the toolbar title. Pull-to-refresh calls loadFirstPage and load-more
 * calls loadNextPage. Each fetches a page on a background thread, parses data.users with Gson and
 * hands the list, or null on any failure, to a UI-thread callback. The callbacks share joinUsers,
 * which the adapter displays, and page, the number of the next page to request. After each load,
 * the state layout is set from whether any rows exist and whether the network is available.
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
import com.dallavan.android.adapters.JoinUserAdapter;
import com.dallavan.android.api.ApiService;
import com.dallavan.android.beans.Product.ProductJoinUser;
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
import org.json.JSONObject;

/**
 * 全部加入的用户界面
 */

@EActivity(R.layout.activity_all_join_user)
public class AllJoinUserActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {

    @ViewById(R.id.toolbar_text)
    Toolbar toolbar;
    @ViewById(R.id.allJoinUserListView)
    ListView listView;
    @ViewById(R.id.allJoinUserPtrl)
    PullToRefreshLayout refreshLayout;
    @ViewById(R.id.listViewDataStateLayout)
    ListViewStateFrameLayout stateLayout;

    @Extra("productID")
    int productId;

    /**
     * 商品当前已加入人数
     */
    @Extra("userNumber")
    int userNumber;

    @RestService
    ApiService apiService;

    private JoinUserAdapter adapter;
    /**
     * This is the next page number for loadNextPage. It is 1 until the first page arrives and is
     * advanced after each successful load.
     */
    private int page = 1;

    private List<ProductJoinUser> joinUsers = new ArrayList<>();

    @AfterViews
    void initViews() {
        setupToolbar();
        adapter = new JoinUserAdapter(this);
        adapter.setData(joinUsers);
        // The header is added before setAdapter and is not selectable. It sits at list position 0,
        // so each adapter row is one position further down the list.
        listView.addHeaderView(LayoutInflater.from(this).inflate(R.layout.list_all_join_user_header, null), null, false);
        listView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);
        // This starts a refresh as soon as the screen opens, so the first page can load without a
        // pull. onRefresh, registered just above, is what loads it.
        refreshLayout.autoRefresh();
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
        ((TextView) toolbar.findViewById(R.id.toolbarTextTitleTv))
                .setText(String.format(getString(R.string.all_join_user_title), userNumber));
    }

    @Background
    void loadFirstPage() {
        // Always page 1, independent of the page field, so a refresh restarts paging.
        int firstPage = 1;
        try {
            String result = apiService.getProductJoinUsers(firstPage, productId);
            JSONObject jsonObject = new JSONObject(result);
            // A false flag, a missing data.users path, or a network or parse exception all end in
            // null, which the callback treats as failure.
            if (jsonObject.getBoolean("success")) {
                onFirstPageLoaded(
                        new Gson().<List<ProductJoinUser>>fromJson(jsonObject.getJSONObject("data")
                                        .getJSONArray("users").toString(),
                                new TypeToken<List<ProductJoinUser>>() {
                                }.getType()));
            } else {
                onFirstPageLoaded(null);
            }
        } catch (Exception e) {
            onFirstPageLoaded(null);
        }
    }

    @UiThread
    void onFirstPageLoaded(List<ProductJoinUser> joinUsers) {
        // Old rows are dropped only after a successful result, so a failed refresh keeps them.
        if (joinUsers != null) {
            this.joinUsers.clear();
            // Resetting to 1 and then incrementing leaves page at 2, the next page to fetch after
            // page 1.
            page = 1;
            page++;
            this.joinUsers.addAll(joinUsers);
            adapter.setData(this.joinUsers);
            adapter.notifyDataSetChanged();
            // The success path passes 0 and the failure path 1. The state view below is decided by
            // the row count either way.
            refreshLayout.refreshFinish(0);
        } else {
            refreshLayout.refreshFinish(1);
        }
        updateStateView(adapter.getCount());
    }

    @Background
    void loadNextPage() {
        try {
            // This uses the current page, so a failed load leaves page unchanged and the next
            // load-more asks for the same page again.
            String result = apiService.getProductJoinUsers(page, productId);
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getBoolean("success")) {
                onNextPageLoaded(new Gson()
                        .<List<ProductJoinUser>>fromJson(jsonObject.getJSONObject("data").getJSONArray("users").toString(),
                                new TypeToken<List<ProductJoinUser>>() {
                                }.getType()));
            } else {
                onNextPageLoaded(null);
            }
        } catch (Exception e) {
            onNextPageLoaded(null);
        }
    }

    @UiThread
    void onNextPageLoaded(List<ProductJoinUser> joinUsers) {
        if (joinUsers != null) {
            page++;
            this.joinUsers.addAll(joinUsers);
            adapter.setData(this.joinUsers);
            adapter.notifyDataSetChanged();
            // Scrolls to the first new row, counting the header at position 0. For example, 20 old
            // rows plus 10 new gives a count of 30 and position 30 - 10 + 1 = 21.
            listView.smoothScrollToPosition(adapter.getCount() - joinUsers.size() + 1);
            refreshLayout.loadMoreFinish(0);
        } else {
            refreshLayout.loadMoreFinish(1);
        }
        // An empty but successful page still advances page even though no rows are added.
        updateStateView(adapter.getCount());
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        loadFirstPage();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        loadNextPage();
    }

    /**
     * Uses state 0 whenever there are rows. With none, it uses 1 or 2 depending on App_'s
     * networkAvailable flag.
     */
    private void updateStateView(int listViewDataItemNumber) {
        if (listViewDataItemNumber > 0) {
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
