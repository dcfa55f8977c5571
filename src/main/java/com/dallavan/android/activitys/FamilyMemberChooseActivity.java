/*
 * Lets the user pick one family member for the product passed in the "product" extra, then opens
 * payment with a card built from that pair. initViews adds a header and footer to the list, hides
 * the submit button and starts loadMembers. loadMembers fetches the members off the UI thread and
 * hands them to showMembers on the UI thread. showMembers refills the same members list that was
 * passed to the adapter at setup instead of passing a new one. Adding a member, from the toolbar
 * or the empty state, uses request code 3, and a successful result reloads the list.
 */
package com.dallavan.android.activitys;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallavan.android.App_;
import com.dallavan.android.R;
import com.dallavan.android.activitys.base.BaseActivity;
import com.dallavan.android.activitys.views.ListViewStateFrameLayout;
import com.dallavan.android.adapters.FamilyMemberAdapter;
import com.dallavan.android.api.ApiService;
import com.dallavan.android.beans.Card.Card;
import com.dallavan.android.beans.FamilyMember;
import com.dallavan.android.beans.Product.Product;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.json.JSONArray;
import org.json.JSONObject;

@EActivity(R.layout.activity_family_member_choose)
public class FamilyMemberChooseActivity extends BaseActivity {

    /**
     * Set to an ApiServiceImpl by FamilyMemberChooseActivity_ before onCreate runs; loadMembers
     * calls it from a background thread.
     */
    @RestService ApiService familyApi;

    @ViewById(R.id.toolbar_icon) Toolbar toolbar;
    @ViewById(R.id.familyMemberChooseListView) ListView listView;
    @ViewById(R.id.listViewDataStateLayout) ListViewStateFrameLayout stateLayout;

    /**
     * Serializable product from the launching intent; goToPayment reads its ID and forwards the
     * object unchanged to the payment screen.
     */
    @Extra("product") Product product;

    private FamilyMemberAdapter adapter;
    /**
     * This one list object is passed to setData in initViews and is later cleared and refilled in
     * place by showMembers.
     */
    private List<FamilyMember> members = new ArrayList<>();

    @AfterViews
    void initViews() {
        setupToolbar();

        adapter = new FamilyMemberAdapter(this);
        adapter.setData(members);
        // Header and footer are added before setAdapter, which older platform versions require.
        // The false argument makes them unselectable, and the header shifts every item position by
        // one.
        listView.addHeaderView(LayoutInflater.from(this).inflate(R.layout.list_family_member_choose_header, null), null, false);
        listView.addFooterView(LayoutInflater.from(this).inflate(R.layout.list_family_member_choose_footer, null), null, false);
        listView.setAdapter(adapter);
        // Runs after the footer is attached because the submit button is looked up inside the
        // list. The button stays hidden until a load succeeds.
        setupSubmitButton();
        // showMembers closes this dialog on every path of loadMembers that ends normally or with
        // an Exception.
        showLoadingDialog(null);

        loadMembers();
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
        ((TextView) toolbar.findViewById(R.id.toolbarIconTitleTv)).setText(R.string.choose_family_member);
        ImageButton menuButton = (ImageButton) toolbar.findViewById(R.id.toolbarIconMenuIB);
        menuButton.setImageResource(R.mipmap.add_family);
        menuButton.setVisibility(View.VISIBLE);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 3 must match @OnActivityResult(3) so that a successful add triggers
                // a reload.
                AddFamilyMemberActivity_.intent(FamilyMemberChooseActivity.this).startForResult(3);
            }
        });
    }

    private void setupSubmitButton() {
        Button submitBtn = (Button) listView.findViewById(R.id.listFamilyMemberChooseSubmitBtn);
        submitBtn.setVisibility(View.GONE);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPayment();
            }
        });
    }

    @ItemClick(R.id.familyMemberChooseListView)
    void onMemberClick(int position) {
        // the list has a header, so item positions are shifted by one
        adapter.setSelectedPosition(position-1);
        adapter.notifyDataSetChanged();
    }

    @OnActivityResult(3)
    void onAddMemberResult(int resultCode, Intent data) {
        // Any other result, such as the cancelled result from backing out, leaves the current list
        // as it is.
        if (resultCode == RESULT_OK){
            showLoadingDialog(null);
            loadMembers();
        }
    }

    /**
     * Expects a body shaped like {success, data: {peoples: [...]}}. A false success flag, a
     * missing key, a JSON error or a network exception all end in showMembers(null).
     */
    @Background
    void loadMembers() {
        try {
            String response = familyApi.getFamilyMembers();
            JSONObject object = new JSONObject(response);
            if (object.getBoolean("success")) {
                JSONArray memArray = object.getJSONObject("data").getJSONArray("peoples");
                // TypeToken keeps the List<FamilyMember> element type, which a plain List.class
                // would lose to erasure.
                List<FamilyMember> ftmList = new Gson().fromJson(memArray.toString(), new TypeToken<List<FamilyMember>>() {
                }.getType());
                showMembers(ftmList);
            } else {
                showMembers(null);
            }
        } catch (Exception e) {
            showMembers(null);
        }
    }

    @UiThread
    void showMembers(List<FamilyMember> members) {
        dismissLoadingDialog();
        if (members != null){
            this.members.clear();
            this.members.addAll(members);
            adapter.notifyDataSetChanged();
            // Shown after any successful load, even one that returned zero members.
            listView.findViewById(R.id.listFamilyMemberChooseSubmitBtn).setVisibility(View.VISIBLE);
        }
        updateEmptyState(adapter.getCount());
    }

    /**
     * Worked cases: a count of 3 gives state 0; a count of 0 with a logged-in user gives action
     * state 1, whose button opens the add screen with request code 3; a count of 0 otherwise gives
     * state 2.
     */
    private void updateEmptyState(int count) {
        if (count > 0){
            stateLayout.setListViewState(0);
        }else if (App_.getInstance().loggedIn){
            stateLayout.setActionState(1, getString(R.string.add_family_member), new ListViewStateFrameLayout.ActionClickListener() {
                @Override
                public void onActionClick() {
                    AddFamilyMemberActivity_.intent(FamilyMemberChooseActivity.this).startForResult(3);
                }
            });
        }else{
            stateLayout.setListViewState(2);
        }
    }

    /**
     * Builds a Card from the product and the member currently selected in the adapter, with type 1
     * and ID 0, and passes both as extras to the payment screen.
     */
    private void goToPayment() {
        Card card = new Card();
        card.setProductID(product.getID());
        card.setPeopleID(adapter.getSelectedMember().getID());
        card.setType(1);
        card.setID(0);
        ProductPayMoneyActivity_.intent(this).extra("product", product).extra("card", card).start();
    }
}
