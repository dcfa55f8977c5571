/*
 * Shows expired coupons as a read-only list. initViews takes the list from the "expirecoupons"
 * argument, and a tap on a row's description toggles whether that row is expanded. The fragment
 * has no presenter, and onResume and onPause mark analytics page start and end.
 */
package com.dallavan.android.ui.activity.coupon.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallavan.android.R;
import com.dallavan.android.bean.coupon.ExpireCoupon;
import com.dallavan.android.ui.adpter.ExpireCouponsAdapter;
import com.dallavan.android.ui.base.BaseFragment;

import java.util.ArrayList;

/**
 * 已过期优惠券fragment
 */

public class OveredFragment extends BaseFragment {

    @BindView(R.id.coupon_rlv)
    RecyclerView mOveredRlv;


    /**
     * An arguments Bundle is attached only for a non-null tag; the caller adds the "expirecoupons"
     * list to it.
     */
    public static OveredFragment newInstance(String tag) {
        OveredFragment fragment = new OveredFragment();
        Bundle args = new Bundle();
        if (tag != null) {
            args.putString("fragment_tag", tag);
            fragment.setArguments(args);
        }
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon;
    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    public void initViews() {
        getToolbarLl().setVisibility(View.GONE);
        getToolbarShadow().setVisibility(View.GONE);
        // Declared final so the click listener can read it; a missing list leaves the RecyclerView
        // without an adapter.
        final ArrayList<ExpireCoupon> expireCoupons = getArguments().getParcelableArrayList("expirecoupons");
        if (expireCoupons != null) {
            final ExpireCouponsAdapter mExpireCouponsAdapter = new ExpireCouponsAdapter(R.layout.rlv_item_overed, expireCoupons);
            mOveredRlv.setHasFixedSize(true);
            ((DefaultItemAnimator) mOveredRlv.getItemAnimator()).setSupportsChangeAnimations(false);
            mOveredRlv.setLayoutManager(new LinearLayoutManager(activity));
            mOveredRlv.setAdapter(mExpireCouponsAdapter);
            mExpireCouponsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.over_dec_ll: //点击描述
                            // The flag is kept on the ExpireCoupon item, so notifyItemChanged
                            // re-renders just that row from it; taps on other child ids are
                            // ignored.
                            expireCoupons.get(position).setExpand(!expireCoupons.get(position).isExpand());
                            adapter.notifyItemChanged(position);
                            break;
                    }
                }
            });
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("过期优惠券");
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("过期优惠券");
    }

    @Override
    public void initInjector() {

    }
}
