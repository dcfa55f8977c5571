/*
 * Shows a paged list of bill records: the records for one card when the intent carries a "cardID"
 * extra, and the general order record otherwise. initViews builds the list and asks the presenter
 * for page 1. Load-more on the refresh layout asks for the following page. The presenter answers
 * through returnBillList (replace), returnBillMoreList (append) and returnOnFooterRefreshComplete,
 * while mPageNum and mCardId are shared by all these steps.
 */
package com.dallavan.android.ui.activity.bill;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.dallavan.android.R;
import com.dallavan.android.bean.MyBillBean;
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.ui.adpter.MyBillAdapter;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.widget.viewrecycler.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.umeng.analytics.MobclickAgent;

public class BillActivity extends BaseActivity implements BillContract.BillView {
    @Inject
    BillPresenter<BillContract.BillView> mPresenter;

    @BindView(R.id.bill_rlv)
    RecyclerView mBillRlv;

    @BindView(R.id.bill_tlrl)
    TwinklingRefreshLayout mBillTlrl;
    @BindView(R.id.bill_title_tv)
    TextView mBillTitleTv;

    private ArrayList<MyBillBean> mBillList;
    private MyBillAdapter mAdapter;
    /**
     * Holds the last page requested. It starts at 1, goes up before each load-more request and
     * goes back down when that request returns nothing.
     */
    private int mPageNum = 1;
    /**
     * When null or empty, every load uses the general-list calls; any other value sends every load
     * to the card calls.
     */
    private String mCardId;

    private void setupRecycler() {
        mBillList = new ArrayList<>();
        // The adapter gets the same list object that the return callbacks fill, so they change
        // that list and pass it back through setNewData.
        mAdapter = new MyBillAdapter(R.layout.rlv_item_my_bill, mBillList);
        mBillRlv.setHasFixedSize(true);
        mBillRlv.setNestedScrollingEnabled(false);
        mBillRlv.setLayoutManager(new FullyLinearLayoutManager(this));
        mBillRlv.setAdapter(mAdapter);
        // Requests the next page when the list is refreshed from the layout
        mBillTlrl.setOnRefreshListener(new RefreshListenerAdapter(){
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The increment comes before the request so that the call asks for the next page.
                mPageNum++;
                if (!TextUtils.isEmpty(mCardId)) {
                    mPresenter.loadMoreCardBills(mCardId, mPageNum);
                } else {
                    mPresenter.loadMoreBills(mPageNum);
                }
            }
        });
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_bill;
    }
    @Override
    public void initInjector() {
        getActivityComponent().injectBillActivity(this);
        mPresenter.attachView(this);
    }

    @Override
    public void initViews() {
        // EventBus rejects registering the same subscriber twice, so the check protects a repeated
        // initViews call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mCardId = getIntent().getStringExtra("cardID");
        // setupRecycler creates mBillList and uses the bound views, so it must run before any load
        // whose result fills that list.
        setupRecycler();
        if (!TextUtils.isEmpty(mCardId)) {
            mPresenter.loadCardBills(mCardId, mPageNum);
        } else {
            mPresenter.loadBills(mPageNum);
            // Only the general list sets a title; with a card id the layout's own text stays.
            mBillTitleTv.setText("支付订单");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Both codes do the same thing. For a card list they reset the cursor to 1 and reload the
        // first page, which replaces the shown entries. Without a card id they do nothing.
        if (event.getCode() == 29) {
            if (!TextUtils.isEmpty(mCardId)) {
                mPageNum = 1;
                mPresenter.loadCardBills(mCardId, 1);
            }
        }
        if (event.getCode() == 7) {
            if (!TextUtils.isEmpty(mCardId)) {
                mPageNum = 1;
                mPresenter.loadCardBills(mCardId, 1);
            }
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的账单");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("我的账单");
        MobclickAgent.onResume(this);
    }
    @Override
    public void returnBillList(List<MyBillBean> list) {
        Log.d("returnBillList", "returnBillList: " + (list != null ? list.size() : 0));
        // A null list leaves the current entries alone. Otherwise the page replaces whatever
        // is already shown.
        if (list != null) {
            mBillList.clear();
            mBillList.addAll(list);
            mAdapter.setNewData(mBillList);
        }
    }

    @Override
    public void returnBillMoreList(List<MyBillBean> list) {

        Log.d("returnBillList", "returnBillListmore: " + (list != null ? list.size() : 0));
        if (mBillList != null && list != null && list.size() > 0) {
            mBillList.addAll(list);
            mAdapter.setNewData(mBillList);
        } else {
            // This keeps the cursor on the last page that had data. For example, on page 3 a
            // load-more sets it to 4, an empty reply puts it back to 3, and the next load-more
            // asks for 4 again.
            mPageNum--;
        }
    }

    @Override
    public void returnOnFooterRefreshComplete(){
        // The presenter calls this after every successful reply, first-page loads included.
        mBillTlrl.finishLoadmore();
    }
}
