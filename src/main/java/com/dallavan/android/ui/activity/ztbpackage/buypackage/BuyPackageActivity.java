/*
 * Shows purchasable packages in a RecyclerView, with a header radio group that picks the recipient
 * type and a footer button that moves on to the next step. The presenter fetches the products and
 * hands them back through returnBuyPackageData, which fills the adapter and checks the first item.
 * Item clicks move a single checked mark, tracked in selectedPosition. The footer opens the family
 * or employee send screen with the selected product's ID and activityNo. The activity registers on
 * EventBus in initViews and unregisters in onDestroy; incoming event codes trigger a refetch or
 * close the screen.
 */
package com.dallavan.android.ui.activity.ztbpackage.buypackage;

import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dallavan.android.R;
import com.dallavan.android.bean.ztbpackage.SelectProduct;
import com.dallavan.android.ui.activity.ztbpackage.sendemploy.SendEmployActivity;
import com.dallavan.android.ui.activity.ztbpackage.sendfamily.SendFamilyActivity;
import com.dallavan.android.ui.adpter.BuyPackageAdapter;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.event.MessageEvent;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyPackageActivity extends BaseActivity implements BuyPackageContract.BuyPackageView {

    /**
     * initViews calls fetchProducts, so injection and attachView in initInjector must already have
     * run.
     */
    @Inject BuyPackagePresenter<BuyPackageContract.BuyPackageView> presenter;
    @BindView(R.id.buypackage_rlv) RecyclerView mBuypackageRlv;
    private BuyPackageAdapter adapter;
    /**
     * Index into the adapter data of the checked product; the footer button reads its ID from
     * here, and new data resets it to 0.
     */
    private int selectedPosition = 0;
    // 0: send to family, 1: send to employees
    private int selectedType = 0;
    /**
     * Replaced in initViews by the "activityNo" intent extra when there is one (My packages sends
     * none). Both send screens receive it unchanged.
     */
    private String activityNo = "0";

    @Override public int getLayoutId() {
        return R.layout.activity_buypackage;
    }

    @Override public void initInjector() {
        getActivityComponent().injectBuyPackageActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        // EventBus refuses to register the same subscriber twice, so the check keeps a repeated
        // initViews from failing.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        if (getIntent().hasExtra("activityNo")) activityNo = getIntent().getStringExtra("activityNo");
        initAdapter();
        presenter.fetchProducts();
    }

    private void initAdapter() {
        // The adapter starts empty; rows arrive later through returnBuyPackageData.
        adapter = new BuyPackageAdapter(R.layout.rlv_buy_package_item, new ArrayList<>());
        View headerView = LayoutInflater.from(this).inflate(R.layout.rlv_buypackage_header, null, false);
        RadioGroup group = (RadioGroup) headerView.findViewById(R.id.buypackage_header_type_radiogroup);
        RadioButton radioButton0 = (RadioButton) headerView.findViewById(R.id.buypackage_header_family_radiobtn);
        // The family button is checked before the listener is attached, which matches the default
        // selectedType of 0.
        radioButton0.setChecked(true);

        View footerView = LayoutInflater.from(this).inflate(R.layout.rlv_buypackage_footer, null, false);
        Button button = (Button) footerView.findViewById(R.id.buypackage_footer_btn);
        // Dispatches on selectedType; any value other than 0 or 1 does nothing.
        button.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (selectedType == 0) {
                    openSendFamliyActivity();
                } else if (selectedType == 1) {
                    openSendEmployActivity();
                }
            }
        });

        // The header and footer belong to the adapter, so they scroll with the product rows.
        adapter.addHeaderView(headerView);
        adapter.addFooterView(footerView);

        mBuypackageRlv.setLayoutManager(new LinearLayoutManager(this));
        mBuypackageRlv.setHasFixedSize(true);
        mBuypackageRlv.setNestedScrollingEnabled(false);
        mBuypackageRlv.setAdapter(adapter);

        // The adapter parameter shadows the field but refers to the same list. Example: with
        // selectedPosition 0, tapping position 2 checks item 2, unchecks item 0, refreshes the
        // list and sets selectedPosition to 2.
        mBuypackageRlv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row that is already checked changes nothing, so a product can't be
                // unchecked this way.
                if (selectedPosition != position) {
                    List<SelectProduct> products = adapter.getData();
                    products.get(position).setCheck(true);
                    products.get(selectedPosition).setCheck(false);
                    adapter.notifyDataSetChanged();
                    selectedPosition = position;
                }
            }
        });

        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                // Any other id leaves selectedType unchanged.
                switch (checkedId) {
                    case R.id.buypackage_header_family_radiobtn:
                        selectedType = 0;
                        break;
                    case R.id.buypackage_header_emptoy_radiobtn:
                        selectedType = 1;
                        break;
                }
            }
        });
    }

    @Override protected void onDestroy() {
        // The presenter is detached and the EventBus subscription dropped before the activity is
        // torn down.
        presenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Codes 15 and 7 reload the product list, code 21 closes the screen, and any other code is
        // ignored.
        if (event.getCode() == 15) {
            presenter.fetchProducts();
        } else if (event.getCode() == 21) {
            finish();
        } else if (event.getCode() == 7) {
            presenter.fetchProducts();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("购买礼包");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("购买礼包");
        MobclickAgent.onResume(this);
    }

    @Override public void openSendEmployActivity() {
        // Without this guard, get(selectedPosition) on an empty list would throw before any
        // products have loaded.
        if (adapter.getData().isEmpty()) return;
        Intent intent = new Intent(this, SendEmployActivity.class);
        intent.putExtra("ID", adapter.getData().get(selectedPosition).getID());
        intent.putExtra("activityNo", activityNo);
        startActivity(intent);
    }

    @Override public void openSendFamliyActivity() {
        if (adapter.getData().isEmpty()) return;
        Intent intent = new Intent(this, SendFamilyActivity.class);
        intent.putExtra("ID", adapter.getData().get(selectedPosition).getID());
        intent.putExtra("activityNo", activityNo);
        startActivity(intent);
    }

    @Override public void returnBuyPackageData(List<SelectProduct> products) {
        // A null or empty list leaves the current rows in place. Otherwise the first product is
        // checked and selectedPosition is reset to match, so a stale index from the old list is
        // never used.
        if (products != null && !products.isEmpty()) {
            products.get(0).setCheck(true);
            selectedPosition = 0;
            adapter.setNewData(products);
        }
    }
}
