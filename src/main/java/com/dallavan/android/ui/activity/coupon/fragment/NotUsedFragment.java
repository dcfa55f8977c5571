/*
 * Shows the user's unused coupons and starts redeeming one when a row is tapped. initInjector
 * injects the presenter and attaches this fragment as its view. initViews then reads the "coupons"
 * argument and wires the adapter's child-click listener. A tap either opens the coupon's URL in
 * WebViewClientActivity or stores the row index and asks the presenter for vouchers. showVoucher,
 * the presenter's callback, uses that index to build the dialog.
 */
package com.dallavan.android.ui.activity.coupon.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallavan.android.R;
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.bean.coupon.AvailableCoupon;
import com.dallavan.android.bean.coupon.CardCoupon;
import com.dallavan.android.bean.coupon.VoucherList;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.ui.adpter.CouponsNoUsedAdapter;
import com.dallavan.android.ui.base.BaseFragment;
import com.dallavan.android.widget.dialog.SelectSelectCardDialog;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 未使用优惠券fragment
 */

public class NotUsedFragment extends BaseFragment implements VoucherContract.VoucherView {

    @BindView(R.id.coupon_rlv)
    RecyclerView mNotusedRlv;

    private ArrayList<AvailableCoupon> coupons;

    @Inject
    VoucherPresenterImpl<VoucherContract.VoucherView> mPresenter;

    /**
     * Row of the coupon last sent to useVoucher, or -1 until then. showVoucher reads it, so it
     * must be set before the presenter answers.
     */
    private int selectedPosition = -1;

    /**
     * The Bundle is attached only when tag is non-null. The "coupons" list that initViews reads is
     * not put here, so the caller adds it.
     */
    public static NotUsedFragment newInstance(String tag) {
        NotUsedFragment fragment = new NotUsedFragment();
        Bundle args = new Bundle();
        if (tag != null) {
            args.putString("fragment_tag", tag);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Same layout as OveredFragment; both bind the RecyclerView with id coupon_rlv.
        return R.layout.fragment_coupon;
    }

    @Override
    public void initInjector() {
        getActivityComponent().injectNotUsedFragment(this);
        mPresenter.attachView(this);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void initViews() {
        getToolbarLl().setVisibility(View.GONE);
        getToolbarShadow().setVisibility(View.GONE);
       // A missing list leaves the RecyclerView with no adapter and no click handling.
       coupons = getArguments().getParcelableArrayList("coupons");
        if (coupons != null) {
            final CouponsNoUsedAdapter mCouponsNoUsedAdapter = new CouponsNoUsedAdapter(R.layout.rlv_item_notusedcoupon, coupons);
            mNotusedRlv.setHasFixedSize(true);
            ((DefaultItemAnimator) mNotusedRlv.getItemAnimator()).setSupportsChangeAnimations(false);
            mNotusedRlv.setLayoutManager(new LinearLayoutManager(activity));
            mNotusedRlv.setAdapter(mCouponsNoUsedAdapter);
            mCouponsNoUsedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.notused_ll1:
                        case R.id.notused_ll2: //点击条目
                            // Both row halves act the same. A coupon whose user URL contains "99"
                            // opens that URL and sends no voucher request. Any other coupon,
                            // including one with a null URL, stores its index and requests
                            // vouchers by its ID.
                            if (coupons.get(position).getUserUrl()!=null && coupons.get(position).getUserUrl().contains("99")){
                                Intent intent = new Intent(activity, WebViewClientActivity.class);
                                intent.putExtra("url", coupons.get(position).getUserUrl());
                                startActivity(intent);
                            }else {
                                selectedPosition=position;
                                mPresenter.useVoucher(coupons.get(position).getVoucherID());
                            }
                            break;
                        case R.id.coupon_dec_ll: //点击描述
                            // The expand flag lives on the coupon item, so redrawing only that row
                            // shows the change; tapping row 2 twice expands it, then collapses it.
                            coupons.get(position).setExpand(!coupons.get(position).isExpand());
                            adapter.notifyItemChanged(position);
                            break;
                    }

                }
            });
        }

    }

    @Override
    public void showVoucher(VoucherList list) {
        // A null list shows nothing. Otherwise the coupon at selectedPosition supplies the ID,
        // balance and minimum amount, and the dialog gets the voucher list and the
        // PlanRechargeNeed as arguments.
        if (list!=null){
            SelectSelectCardDialog selectDialog = new SelectSelectCardDialog();
            PlanRechargeNeed planRechargeNeed = new PlanRechargeNeed();
            CardCoupon cardCoupon = new CardCoupon();
            cardCoupon.setCouponID(coupons.get(selectedPosition).getVoucherID());
            cardCoupon.setBalance(coupons.get(selectedPosition).getMoneyX());
            cardCoupon.setMinMoney(coupons.get(selectedPosition).getMinMoney());
            planRechargeNeed.setCardCoupon(cardCoupon);
            Bundle bundle = new Bundle();
            bundle.putParcelable("selectCoupon", list);
            bundle.putSerializable("planRechargeNeed", planRechargeNeed);
            selectDialog.setArguments(bundle);
            selectDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
            FragmentManager mFragmentMan = getFragmentManager();
            FragmentTransaction mFragTransaction = mFragmentMan.beginTransaction();
            mFragTransaction.add(selectDialog, "selectCouponDialog");
            // Allows the dialog to be added even after the fragment's state was saved, though the
            // transaction may then be lost on restore.
            mFragTransaction.commitAllowingStateLoss();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause ends and onResume starts the analytics page timing under the same page name.
        com.umeng.analytics.MobclickAgent.onPageEnd("未使用优惠券");
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("未使用优惠券");
    }
}
