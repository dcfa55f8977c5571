/*
 * Lists the CardNoCoupon plans from the "selectplan" argument and lets the user move a single
 * check mark between them. Each new pick is reported to the OnPlanSelectedListener set by the
 * host. A non-empty list gets a row click handler, while an empty or missing list shows an
 * empty-state layout instead.
 */
package com.dallavan.android.ui.activity.coupon.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dallavan.android.R;
import com.dallavan.android.bean.coupon.CardNoCoupon;
import com.dallavan.android.ui.adpter.UseNoCouponAdapter;
import com.dallavan.android.ui.base.BaseFragment;

import java.util.ArrayList;

/**
 * 选择不用优惠券的套餐
 */

public class SelectPlanFragment extends BaseFragment {

    @BindView(R.id.select_rlv)
    RecyclerView mSelectPlanRlv;

    /**
     * Index of the checked plan, or -1 before any pick; the click handler uses it to uncheck the
     * previous row.
     */
    private int selectedPosition = -1;
    private ArrayList<CardNoCoupon> plans;

    /**
     * Optional; when it is null, picks still move the check mark but are not reported.
     */
    private OnPlanSelectedListener listener;

    public interface OnPlanSelectedListener{
        void onPlanSelected(CardNoCoupon card);
    }

    public static SelectPlanFragment newInstance(String tag) {
        SelectPlanFragment fragment = new SelectPlanFragment();
        Bundle args = new Bundle();
        if (tag != null) {
            args.putString("fragment_tag", tag);
            fragment.setArguments(args);
        }
        return fragment;
    }

    public void setListener(OnPlanSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select;
    }

    @Override
    public void initInjector() {
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void initViews() {
        getToolbarLl().setVisibility(View.GONE);
        getToolbarShadow().setVisibility(View.GONE);

        // Without arguments the RecyclerView gets no adapter at all.
        if (getArguments() != null) {
            plans = getArguments().getParcelableArrayList("selectplan");
            final UseNoCouponAdapter mUseNoCouponAdapter = new UseNoCouponAdapter(R.layout.rlv_item_cardnocoupon, plans);
            mSelectPlanRlv.setHasFixedSize(true);
            mSelectPlanRlv.setLayoutManager(new LinearLayoutManager(getActivity()));
            mSelectPlanRlv.setAdapter(mUseNoCouponAdapter);
            if (plans != null && !plans.isEmpty()) {
                mSelectPlanRlv.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Tapping the checked row again does nothing. Otherwise, with row 0
                        // checked and row 2 tapped, row 2 is checked, row 0 unchecked and the
                        // listener gets plan 2. The whole list is then redrawn and
                        // selectedPosition becomes 2.
                        if (selectedPosition != position) {
                            plans.get(position).setCheck(true);
                            if (selectedPosition != -1) {
                                plans.get(selectedPosition).setCheck(false);
                            }
                            if (listener != null) {
                                listener.onPlanSelected(plans.get(position));
                            }
                            adapter.notifyDataSetChanged();
                            selectedPosition = position;
                        }
                    }
                });
            } else {//显示空条目
                // No click handler is added here, so the empty view cannot be picked.
                View emptyView = LayoutInflater.from(activity).inflate(R.layout.rlv_empty_selectplan, null, false);
                mUseNoCouponAdapter.setEmptyView(emptyView);
            }

        }

    }

}
