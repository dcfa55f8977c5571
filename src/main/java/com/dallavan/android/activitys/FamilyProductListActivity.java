/*
 * Lists the products available to one family member, chosen by the "peopleID" extra, and opens the
 * plan recharge screen for the product the user taps. loadProducts runs off the UI thread. It
 * fetches the member's products, then the whole family list to find that member's entry, and hands
 * the products to showProducts on the UI thread. The member JSON found there is kept in a field
 * and read later by onProductClick for the name and ID card.
 */
package com.dallavan.android.activitys;

import android.content.Intent;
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
import com.dallavan.android.adapters.FamilyProductAdapter;
import com.dallavan.android.api.ApiService;
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.beans.Product.Product;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeActivity;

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
import org.json.JSONArray;
import org.json.JSONObject;

@EActivity(R.layout.activity_family_product_list)
public class FamilyProductListActivity extends BaseActivity {

    @RestService
    ApiService familyApi;

    @ViewById(R.id.toolbar_text)
    Toolbar toolbar;
    @ViewById(R.id.familyProductListView)
    ListView listView;
    @ViewById(R.id.listViewDataStateLayout)
    ListViewStateFrameLayout stateLayout;

    /**
     * Stays 0 if the extra is absent. It is used both as the request parameter and as the key
     * matched against each member's ID.
     */
    @Extra("peopleID")
    int peopleId;

    private FamilyProductAdapter adapter;
    /** The member from the family list, for the recharge's name and ID card. */
    private JSONObject member = new JSONObject();

    @AfterViews
    void initViews() {
        setupToolbar();
        adapter = new FamilyProductAdapter(this);
        // Starts with an empty list, so getCount is zero until showProducts passes in real data.
        adapter.setData(new ArrayList<Product>());
        // Unselectable header; click positions from the list count it.
        listView.addHeaderView(LayoutInflater.from(this).inflate(R.layout.list_family_product_header, null), null, false);
        listView.setAdapter(adapter);

        loadProducts();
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
        ((TextView) toolbar.findViewById(R.id.toolbarTextTitleTv)).setText(R.string.apply_with_family);
    }

    /**
     * Expects {success, data: {products: [...]}}. A false flag or any exception in the product
     * fetch calls showProducts(null).
     */
    @Background
    void loadProducts() {
        try {
            String response = familyApi.getFamilyProducts(peopleId);
            JSONObject object = new JSONObject(response);
            if (object.getBoolean("success")) {
                JSONArray proArray = object.getJSONObject("data").getJSONArray("products");

                List<Product> productList = new Gson().fromJson(proArray.toString(), new TypeToken<List<Product>>() {
                }.getType());
                // The member lookup has its own try so that a failure there still shows the
                // products. On failure, member stays as it was, an empty object on first load, and
                // optString then yields empty strings.
                try {
                    JSONArray people = new JSONObject(familyApi.getFamilyMembers()).getJSONObject("data").getJSONArray("peoples");
                    for (int i = 0; i < people.length(); i++) {
                        // There is no break, so if several entries share the ID the last match
                        // wins; with no match, member is unchanged.
                        if (people.getJSONObject(i).getInt("ID") == peopleId) member = people.getJSONObject(i);
                    }
                } catch (Exception ignored) {
                }
                showProducts(productList);
            } else {
                showProducts(null);
            }
        } catch (Exception e) {
            showProducts(null);
        }
    }

    @UiThread
    void showProducts(List<Product> products) {
        // Null leaves the previous products in place; the empty state is still refreshed from the
        // current count.
        if (products != null){
            adapter.setData(products);
            adapter.notifyDataSetChanged();
        }
        updateEmptyState(adapter.getCount());
    }

    /**
     * Unlike the member screen, the logged-in empty case here uses plain state 1 with no action
     * button.
     */
    private void updateEmptyState(int count) {
        if (count > 0){
            stateLayout.setListViewState(0);
        }else if (App_.getInstance().loggedIn){
            stateLayout.setListViewState(1);
        }else{
            stateLayout.setListViewState(2);
        }
    }

    @ItemClick(R.id.familyProductListView)
    void onProductClick(Product product) {
        PlanRechargeNeed need = new PlanRechargeNeed();
        need.setID(peopleId);
        need.setName(member.optString("name"));
        need.setIdCard(member.optString("idCard"));
        need.setProductID(product.getID());
        need.setSologan(product.getSologan());
        need.setTarget(product.getTarget());
        need.setProductType(product.getType());
        need.setBaseMoney(product.getBaseMoney());
        need.setType("card_join");
        startActivity(new Intent(this, PlanRechargeActivity.class).putExtra("planRechargeNeed", need));
    }
}
