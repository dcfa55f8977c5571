/*
 * Lists the cards from the "selectcard" argument and lets the user move a single check mark
 * between them. Each new pick is reported to the OnCardSelectedListener set by the host. A
 * non-empty list gets a row click handler, while an empty or missing list shows an empty-state
 * layout instead.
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
import com.dallavan.android.bean.coupon.CardByCoupon;
import com.dallavan.android.ui.adpter.UseCouponAdapter;
import com.dallavan.android.ui.base.BaseFragment;

import java.util.ArrayList;

/**
 * 选择优惠券的卡
 */

public class SelectCardFragment extends BaseFragment {

    @BindView(R.id.select_rlv)
    RecyclerView mSelectCardRlv;

    /**
     * Index of the checked card, or -1 before any pick; the click handler uses it to uncheck the
     * previous row.
     */
    private int selectedPosition = -1;
    private ArrayList<CardByCoupon> cards;

    /**
     * Optional; when it is null, picks are still shown but not reported.
     */
    private OnCardSelectedListener listener;

    public interface OnCardSelectedListener{
        void onCardSelected(CardByCoupon card);
    }

    public static SelectCardFragment newInstance(String tag) {
        SelectCardFragment fragment = new SelectCardFragment();
        Bundle args = new Bundle();
        if (tag != null) {
            args.putString("fragment_tag", tag);
            fragment.setArguments(args);
        }
        return fragment;
    }

    public void setListener(OnCardSelectedListener listener) {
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

        // Without arguments nothing is set up, not even an adapter.
        if (getArguments() != null) {
            cards = getArguments().getParcelableArrayList("selectcard");
            final UseCouponAdapter mUseCouponAdapter = new UseCouponAdapter(R.layout.rlv_item_cardcoupon, cards);
            mSelectCardRlv.setHasFixedSize(true);
            mSelectCardRlv.setLayoutManager(new LinearLayoutManager(getActivity()));
            mSelectCardRlv.setAdapter(mUseCouponAdapter);
            if (cards!=null && !cards.isEmpty()){
                mSelectCardRlv.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Tapping the row that is already checked does nothing. Otherwise, with
                        // row 1 checked and row 3 tapped, row 3 is checked, row 1 unchecked and
                        // the listener gets card 3. The whole list is then redrawn and
                        // selectedPosition becomes 3.
                        if (selectedPosition != position) {
                            cards.get(position).setCheck(true);
                            if (selectedPosition != -1) {
                                cards.get(selectedPosition).setCheck(false);
                            }
                            if (listener != null){
                                listener.onCardSelected(cards.get(position));
                            }
                            adapter.notifyDataSetChanged();
                            selectedPosition = position;
                        }
                    }
                });
            }else {//显示空条目
                // No click handler is added in this case, so the empty view cannot be selected.
                View emptyView= LayoutInflater.from(activity).inflate(R.layout.rlv_empty_selectcard,null,false);
                mUseCouponAdapter.setEmptyView(emptyView);
            }

        }

    }

}
