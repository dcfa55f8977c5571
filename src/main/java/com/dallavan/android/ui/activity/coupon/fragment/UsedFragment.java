/*
 * Shows a list of used coupons with the shared toolbar hidden. initViews reads a parcelable list
 * from the arguments under "usercoupons" and gives it to a UsedCouponsAdapter on mUsedRlv. Tapping
 * an item's used_dec_ll child expands or collapses that item. onResume and onPause report page
 * start and end to Umeng analytics.
 */
package com.dallavan.android.ui.activity.coupon.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.android.R;
import com.dallavan.android.bean.coupon.UsedCoupon;
import com.dallavan.android.ui.adpter.UsedCouponsAdapter;
import com.dallavan.android.ui.base.BaseFragment;

import java.util.ArrayList;

import com.umeng.analytics.MobclickAgent;

public class UsedFragment extends BaseFragment {

    @BindView(R.id.coupon_rlv)
    RecyclerView mUsedRlv;

    /**
     * If param1 is null, no Bundle is attached. Otherwise param1 is stored under "fragment_tag".
     */
    public static UsedFragment newInstance(String param1) {
        UsedFragment fragment = new UsedFragment();
        Bundle args = new Bundle();
        if (param1 != null) {
            args.putString("fragment_tag", param1);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void initViews() {
        getToolbarLl().setVisibility(View.GONE);
        getToolbarShadow().setVisibility(View.GONE);
        ArrayList<UsedCoupon> coupons = getArguments().getParcelableArrayList("usercoupons");
        // If that list is absent, mUsedRlv gets no adapter or layout manager and stays empty.
        if (coupons != null) {
            final BaseQuickAdapter<UsedCoupon, BaseViewHolder> adapter = new UsedCouponsAdapter(R.layout.rlv_item_used, coupons);
            mUsedRlv.setHasFixedSize(true);
            ((DefaultItemAnimator) mUsedRlv.getItemAnimator()).setSupportsChangeAnimations(false);
            mUsedRlv.setLayoutManager(new LinearLayoutManager(activity));
            mUsedRlv.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int childId = view.getId();
                    switch (childId) {
                        // Flips isExpand on the coupon at the tapped position, for example from
                        // false to true. notifyItemChanged then rebinds only that row. Taps on
                        // other child ids do nothing.
                        case R.id.used_dec_ll:
                            coupons.get(position).setExpand(!coupons.get(position).isExpand());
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
        // onPause ends the same page name that onResume starts, so each visible period is recorded
        // as one page view.
        MobclickAgent.onPageEnd("已使用优惠券");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("已使用优惠券");
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    public void initInjector() {

    }

}
