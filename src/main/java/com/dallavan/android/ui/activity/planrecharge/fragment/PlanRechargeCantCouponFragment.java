/*
 * Shows, in one vertical list, the vouchers passed in through the fragment arguments under the key
 * "cantcoupon", and lets each row expand or collapse its description. newInstance only stores a
 * tag, so the caller must add the voucher list to the same arguments before the view is built.
 * initViews then hides the toolbar, fills the adapter and, if there are items, wires the expand
 * toggle. The expand state lives on each DisableVoucher object, and only the clicked row is
 * redrawn. A missing or empty list shows the no-coupon empty view instead.
 */
package com.dallavan.android.ui.activity.planrecharge.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.android.R;
import com.dallavan.android.bean.coupon.DisableVoucher;
import com.dallavan.android.ui.adpter.CantCouponsAdapter;
import com.dallavan.android.ui.base.BaseFragment;

import java.util.ArrayList;

/**
 * 代充规则不适用优惠券
 */
public class PlanRechargeCantCouponFragment extends BaseFragment {

    @BindView(R.id.select_rlv)
    RecyclerView mSelectRlv;

    private ArrayList<DisableVoucher> disableVouchers;

    public static PlanRechargeCantCouponFragment newInstance(String fragmentTag) {
        PlanRechargeCantCouponFragment fragment = new PlanRechargeCantCouponFragment();
        Bundle bundle = new Bundle();
        // With a null tag no Bundle is attached, so getArguments() stays null and initViews builds
        // no list unless arguments are set elsewhere.
        if (fragmentTag != null) {
            bundle.putString("fragment_tag", fragmentTag);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initViews() {
        getToolbarLl().setVisibility(View.GONE);
        getToolbarShadow().setVisibility(View.GONE);
        if (getArguments() != null) {
            // May be null when the key is absent; the adapter is still created with it, and the
            // empty view covers that case.
            disableVouchers = getArguments().getParcelableArrayList("cantcoupon");
            BaseQuickAdapter<DisableVoucher, BaseViewHolder> adapter = new CantCouponsAdapter(R.layout.rlv_item_cant_coupon, disableVouchers);
            mSelectRlv.setHasFixedSize(true);
            ((DefaultItemAnimator) mSelectRlv.getItemAnimator()).setSupportsChangeAnimations(false);
            mSelectRlv.setLayoutManager(new LinearLayoutManager(getContext()));
            mSelectRlv.setAdapter(adapter);

            // The click listener is only needed when there are rows; otherwise the empty view is
            // set.
            if (disableVouchers != null && !disableVouchers.isEmpty()) {
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                        switch (view.getId()) {
                            case R.id.cant_coupon_dec_ll:
                                // Flips the flag on the voucher object itself, so the state
                                // survives when the row is rebound.
                                disableVouchers.get(position).setExpand(!disableVouchers.get(position).isExpand());
                                adapter.notifyItemChanged(position);
                                break;
                            default:
                                break;
                        }
                    }
                });
            } else {
                // Inflated with no parent, since the adapter takes the view as its empty view.
                adapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.rlv_empty_nocoupon, null, false));
            }
        }
    }

    @Override
    protected void lazyLoad() {
    }
}
