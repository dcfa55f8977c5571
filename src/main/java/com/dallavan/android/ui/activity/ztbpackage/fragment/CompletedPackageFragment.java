/*
 * Lists completed packages that the caller passes in the fragment arguments under "completed". It
 * hides the inherited toolbar and its shadow. A click on a row's child view opens
 * PackageDetailActivity with that item. lazyLoad loads nothing, and page views are reported to
 * Umeng analytics between onResume and onPause.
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
import com.dallavan.android.ui.adpter.CompletedPackageAdpter;
import com.dallavan.android.ui.base.BaseFragment;
import com.dallavan.android.widget.viewrecycler.FullyLinearLayoutManager;

import java.util.ArrayList;

public class CompletedPackageFragment extends BaseFragment {

    @BindView(R.id.completed_rlv) RecyclerView mCompletedRlv;
    private CompletedPackageAdpter adapter;

    @Override public int getLayoutId() {
        return R.layout.fragment_completed;
    }

    @Override public void initInjector() {}

    @Override
    public void initViews() {
        getToolbarLl().setVisibility(View.GONE);
        getToolbarShadow().setVisibility(View.GONE);
        // The raw list goes to the adapter as is; it must be stored under the key "completed", or
        // the adapter receives whatever getParcelableArrayList returns for a missing key.
        ArrayList packages =
                getArguments().getParcelableArrayList("completed");
        adapter = new CompletedPackageAdpter(R.layout.rlv_item_completed, packages);
        mCompletedRlv.setHasFixedSize(true);
        mCompletedRlv.setLayoutManager(new FullyLinearLayoutManager(activity));
        mCompletedRlv.setAdapter(adapter);
        // Reacts to clicks on a row's child views rather than the row itself; position picks the
        // adapter item.
        mCompletedRlv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                openPackageDetail(position);
            }
        });
    }

    public static CompletedPackageFragment newInstance(String fragmentTag) {
        CompletedPackageFragment fragment = new CompletedPackageFragment();
        Bundle bundle = new Bundle();
        // The bundle is attached only when fragmentTag is non-null; otherwise the fragment has no
        // arguments at all.
        if (fragmentTag != null) {
            bundle.putString("fragment_tag", fragmentTag);
            fragment.setArguments(bundle);
        }
        return fragment;
    }
    
    private void openPackageDetail(int position){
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

    }
    @Override
    public void onPause() {
        super.onPause();
        // Ends the page timing started in onResume; the two names must match for Umeng to pair
        // them.
        MobclickAgent.onPageEnd("已领取礼包");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("已领取礼包");
    }
}
