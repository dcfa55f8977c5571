/*
 * Lists the usable coupons passed in the arguments under "usecoupon" and lets the user check at
 * most one, reporting each choice through CouponMoneyListener with the voucher id, its amount and
 * its use limit. If the arguments also hold a "coponID" equal to a coupon's voucher id, that
 * coupon is checked and reported while initViews runs. For that report to arrive,
 * setCouponListener must be called before the view is built. The check and expand states live on
 * the AvailableCoupon objects, and selectedPosition records the checked row between clicks.
 */
package com.dallavan.android.ui.activity.planrecharge.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dallavan.android.R;
import com.dallavan.android.bean.coupon.AvailableCoupon;
import com.dallavan.android.ui.adpter.ChooseCouponsAdapter;
import com.dallavan.android.ui.base.BaseFragment;

import java.util.ArrayList;

/**
 * 代充可使用优惠券
 */
public class PlanRechargeUseCouponFragment extends BaseFragment {

    @BindView(R.id.select_rlv)
    RecyclerView mSelectRlv;

    private ArrayList<AvailableCoupon> usableCoupons;
    /**
     * Holds -1 while nothing is checked, both before any preselection and before the first click.
     */
    private int selectedPosition = -1;//记录上一次选中的位置
    private CouponMoneyListener couponListener;//选择优惠券金额

    //声明选中优惠券金额接口
    public interface CouponMoneyListener {
        /**
         * Called for the preselected coupon and again on each change of selection.
         */
        public void chooseCouponMoney(String voucherid, double voucherDouble, String useLimit);
    }

    public static PlanRechargeUseCouponFragment newInstance(String fragmentTag) {
        PlanRechargeUseCouponFragment fragment = new PlanRechargeUseCouponFragment();
        Bundle bundle = new Bundle();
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
            usableCoupons = getArguments().getParcelableArrayList("usecoupon");
            String coponID = getArguments().getString("coponID");
            // Preselection needs both a non-empty id and a list; otherwise nothing starts out
            // checked.
            if (!(TextUtils.isEmpty(coponID)) && usableCoupons != null) {
                //遍历选中上一次选中的位置
                for (int i = 0; i < usableCoupons.size(); i++) {
                    // Only the first coupon whose id matches is checked, because the loop breaks
                    // after it.
                    if (coponID.equals(usableCoupons.get(i).getVoucherID())) {
                        selectedPosition = i;
                        usableCoupons.get(i).setCheck(true);
                        //回调选中的优惠券金额
                        if (couponListener != null) {
                            couponListener.chooseCouponMoney(usableCoupons.get(i).getVoucherID(), usableCoupons.get(i).getMoneyX(), usableCoupons.get(i).getUseLimit());
                        }
                        break;
                    }
                }
            }

            BaseQuickAdapter<AvailableCoupon, BaseViewHolder> adapter = new ChooseCouponsAdapter(R.layout.rlv_item_choose_coupon, usableCoupons);
            mSelectRlv.setHasFixedSize(true);
            ((DefaultItemAnimator) mSelectRlv.getItemAnimator()).setSupportsChangeAnimations(false);
            mSelectRlv.setLayoutManager(new LinearLayoutManager(getContext()));
            mSelectRlv.setAdapter(adapter);

            // Selection and expand handlers are only registered when there are coupons to click.
            if (usableCoupons != null && !usableCoupons.isEmpty()) {
                //单选
                mSelectRlv.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        //判断是否选中的为上一次的位置，如果不是，上一次的就变为false.即本次为true
                        if (position != selectedPosition) {
                            ((AvailableCoupon) adapter.getItem(position)).setCheck(true);
                            // Example: with row 2 checked, a click on row 0 checks row 0, unchecks
                            // row 2, reports row 0 and sets selectedPosition to 0.
                            if (selectedPosition != -1) {
                                ((AvailableCoupon) adapter.getItem(selectedPosition)).setCheck(false);
                            }
                            //回调选中的优惠券金额
                            if (couponListener != null) {
                                couponListener.chooseCouponMoney(usableCoupons.get(position).getVoucherID(), usableCoupons.get(position).getMoneyX(), usableCoupons.get(position).getUseLimit());
                            }
                            // A full refresh is used because two rows change: the newly checked
                            // row and the one that was checked before.
                            adapter.notifyDataSetChanged();
                            // Updated last, after the old row has been unchecked using the
                            // previous value.
                            selectedPosition = position;
                        }
                    }
                });
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                        switch (view.getId()) {
                            case R.id.choose_coupon_dec_ll:
                                // Toggles the expand flag on the coupon, and notifyItemChanged
                                // redraws only that row.
                                usableCoupons.get(position).setExpand(!usableCoupons.get(position).isExpand());
                                adapter.notifyItemChanged(position);
                                break;
                            default:
                                break;
                        }
                    }
                });
            } else {
                adapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.rlv_empty_nocoupon, null, false));
            }
        }
    }

    /**
     * Must be set before initViews runs for a preselected coupon to be reported; clicks made later
     * use whatever listener is set at that time.
     */
    public void setCouponListener(CouponMoneyListener couponListener) {
        this.couponListener = couponListener;
    }

    @Override
    protected void lazyLoad() {
    }
}
