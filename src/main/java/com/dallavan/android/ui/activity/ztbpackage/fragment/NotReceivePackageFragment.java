/*
 * Lists packages not yet received. The first list comes from the fragment arguments under
 * "notReceive"; later an EventBus message with code 41 replaces it. The fragment registers on
 * EventBus in initViews and unregisters in onDestroy. As in the completed list, a click on a row's
 * child view opens PackageDetailActivity with that item, and page views are reported to Umeng.
 */
package com.dallavan.android.ui.activity.ztbpackage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dallavan.android.R;
import com.dallavan.android.ui.activity.ztbpackage.packagedetail.PackageDetailActivity;
import com.dallavan.android.ui.adpter.NotReceivePackageAdapter;
import com.dallavan.android.ui.base.BaseFragment;
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.widget.viewrecycler.FullyLinearLayoutManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotReceivePackageFragment extends BaseFragment {
    @BindView(R.id.notreceived_rlv) RecyclerView mNotreceivedRlv;
    private NotReceivePackageAdapter adapter;

    @Override public int getLayoutId() {
        return R.layout.fragment_notreceived;
    }

    @Override public void initInjector() {}

    @Override
    public void initViews() {
        // EventBus refuses to register the same subscriber twice, so the check keeps a repeated
        // initViews from failing.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        getToolbarLl().setVisibility(View.GONE);
        getToolbarShadow().setVisibility(View.GONE);
        // The raw list goes to the adapter as is; the caller must store it under the key
        // "notReceive".
        ArrayList packages =
                getArguments().getParcelableArrayList("notReceive");
        adapter = new NotReceivePackageAdapter(R.layout.rlv_item_notreceived, packages);
        mNotreceivedRlv.setHasFixedSize(true);
        mNotreceivedRlv.setLayoutManager(new FullyLinearLayoutManager(activity));
        mNotreceivedRlv.setAdapter(adapter);
        mNotreceivedRlv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                openPackageDetail(position);
            }
        });
    }

    public static NotReceivePackageFragment newInstance(String fragmentTag) {
        NotReceivePackageFragment fragment = new NotReceivePackageFragment();
        Bundle bundle = new Bundle();
        // Unlike the completed list, the bundle is always attached, even when fragmentTag is null.
        bundle.putString("fragment_tag", fragmentTag);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void openPackageDetail(int position) {
        Intent intent = new Intent(activity, PackageDetailActivity.class);
        // The whole item is sent as the "packagedetail" extra, so its type must be one an Intent
        // extra can carry.
        intent.putExtra("packagedetail", adapter.getItem(position));
        startActivity(intent);
    }

    @Override protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops further code 41 events from reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Registration happens before the adapter is created in initViews, so the null check
        // covers an event that arrives in between. Other codes are ignored.
        if (event.getCode() == 41) {
            if (adapter != null) {
                adapter.setNewData(event.getData());
            }
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Ends the page timing started in onResume; the two names must match for Umeng to pair
        // them.
        MobclickAgent.onPageEnd("未领取礼包");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("未领取礼包");
    }
}
