/*
 * Shows a title-less dialog for choosing a coupon for a recharge, with two tabbed pages for usable
 * and unusable coupons, each titled with its count. Arguments supply both lists, the recharge
 * amount, a second amount (loveMoney) and an already chosen coupon ID, which is looked up to
 * prefill the selection. The usable page reports picks through chooseCouponMoney, which overwrites
 * the stored ID, amount and limit. Confirming on the first page checks these against the recharge
 * amount, then passes them to the listener and closes the dialog. Switching pages toggles the
 * confirm button and its dashed divider.
 */
package com.dallavan.android.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.flyco.tablayout.SlidingTabLayout;
import com.dallavan.android.R;
import com.dallavan.android.bean.coupon.AvailableCoupon;
import com.dallavan.android.bean.coupon.DisableVoucher;
import com.dallavan.android.ui.activity.planrecharge.fragment.PlanRechargeCantCouponFragment;
import com.dallavan.android.ui.activity.planrecharge.fragment.PlanRechargeUseCouponFragment;
import com.dallavan.android.ui.adpter.CouponsPagerAdapter;
import com.dallavan.android.widget.HorDashedLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值选择优惠券
 */

public class PlanRechargeCouponDialog extends DialogFragment implements View.OnClickListener, PlanRechargeUseCouponFragment.CouponMoneyListener {

    private ChooseCouponListener listener;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Usable coupons from the arguments; they also decide whether the confirm button shows on the
     * first page.
     */
    private ArrayList<AvailableCoupon> availableCoupons;
    private HorDashedLine dividerLine;
    private Button confirmButton;
    /**
     * Prefilled from the "coponID" argument or set by the usable page; empty means nothing is
     * chosen.
     */
    private String selectedCouponId;
    /**
     * Stays 0 when the prefilled ID matches no usable coupon.
     */
    private double selectedCouponMoney;
    private String selectedCouponLimit;

    private double rechargeMoney;

    /**
     * Added to the coupon amount in the confirm check against rechargeMoney.
     */
    private double loveMoney;

    private void confirmSelection() {
        // Acts only on the first page while the button is visible; on the unusable page the click
        // is ignored.
        if (viewPager.getCurrentItem() == 0 && confirmButton.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(selectedCouponId)) {
                Toast.makeText(getActivity(), "您还没选择抵用券呢~", Toast.LENGTH_SHORT).show();
            } else if (selectedCouponMoney + loveMoney > rechargeMoney) {
                Toast.makeText(getActivity(), "实际支付金额不能少于优惠金额", Toast.LENGTH_SHORT).show();
            } else {
                if (listener != null) {
                    listener.chooseCouponMoney(selectedCouponId, selectedCouponMoney, selectedCouponLimit);
                }
                // Dismisses even without a listener, while the empty and over-amount cases keep
                // the dialog open.
                this.dismiss();
            }
        }
    }

    private void setupPages(ArrayList<AvailableCoupon> userCoupons,
                            ArrayList<DisableVoucher> disableCoupons,
                            String selectCouponId) {
        List<Fragment> fragments = new ArrayList<>();
        PlanRechargeUseCouponFragment useCouponFragment = PlanRechargeUseCouponFragment.newInstance("usecoupon");
        Fragment cantCouponFragment = PlanRechargeCantCouponFragment.newInstance("cantcoupon");
        // This dialog is the usable page's listener, so picks made there arrive in
        // chooseCouponMoney.
        useCouponFragment.setCouponListener(this);
        Bundle useCoupon = new Bundle();
        useCoupon.putParcelableArrayList("usecoupon", userCoupons);
        // Forwards the preselected ID under the same "coponID" key this dialog reads from its own
        // arguments.
        useCoupon.putString("coponID", selectCouponId);
        useCouponFragment.setArguments(useCoupon);
        Bundle cantCoupon = new Bundle();
        cantCoupon.putParcelableArrayList("cantcoupon", disableCoupons);
        cantCouponFragment.setArguments(cantCoupon);

        // Page order matters: index 0 is the usable page and index 1 the unusable one, which
        // onPageSelected and confirmSelection rely on.
        fragments.add(useCouponFragment);
        fragments.add(cantCouponFragment);

        List<String> titles = new ArrayList<>();
        // A null list shows a count of 0 instead of failing.
        if (userCoupons != null && !userCoupons.isEmpty()) {
            titles.add("可使用(" + userCoupons.size() + ")");
        } else {
            titles.add("可使用(0)");
        }

        if (disableCoupons != null && !disableCoupons.isEmpty()) {
            titles.add("不可使用(" + disableCoupons.size() + ")");
        } else {
            titles.add("不可使用(0)");
        }

        // Uses the child fragment manager because the pages live inside this dialog fragment.
        CouponsPagerAdapter pagerAdapter = new CouponsPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
    }

    public void setListener(ChooseCouponListener listener) {
        this.listener = listener;
    }

    @Override
    public void chooseCouponMoney(String couponId, double couponMoney, String limit) {
        this.selectedCouponId = couponId;
        this.selectedCouponMoney = couponMoney;
        this.selectedCouponLimit = limit;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_cancle_iv:
                this.dismiss();
                break;
            case R.id.selectcoupon_btn:
                confirmSelection();
                break;

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_select_coupon, container);
        ImageView closeImage = (ImageView) rootView.findViewById(R.id.select_cancle_iv);
        tabLayout = (SlidingTabLayout) rootView.findViewById(R.id.select_coupon_stl);
        viewPager = (ViewPager) rootView.findViewById(R.id.select_coupon_viewpager);
        confirmButton = (Button) rootView.findViewById(R.id.selectcoupon_btn);
        dividerLine = (HorDashedLine) rootView.findViewById(R.id.selectcoupon_btn_line);
        closeImage.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Button and divider visibility change only in this callback, so until the user switches
        // pages they keep the layout's visibility.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    // On the first page, the button and divider show only when there is at least
                    // one usable coupon.
                    confirmButton.setVisibility((availableCoupons != null && !availableCoupons.isEmpty()) ? View.VISIBLE : View.INVISIBLE);
                    dividerLine.setVisibility((availableCoupons != null && !availableCoupons.isEmpty()) ? View.VISIBLE : View.INVISIBLE);
                } else if (position == 1) {
                    confirmButton.setVisibility(View.INVISIBLE);
                    dividerLine.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Without arguments everything below is skipped, including building the pages.
        Bundle bundle = getArguments();
        if (bundle != null) {
            availableCoupons = bundle.getParcelableArrayList("userCoupons");
            ArrayList<DisableVoucher> disableCoupons = bundle.getParcelableArrayList("disableCoupons");
            rechargeMoney = bundle.getDouble("rechargeMoney");
            String couponId = bundle.getString("coponID");
            // The ID is kept even when no usable coupon matches it, leaving the amount at 0 and
            // the limit null.
            if (!TextUtils.isEmpty(couponId) && availableCoupons != null) {
                selectedCouponId = couponId;
                for (int i = 0; i < availableCoupons.size(); i++) {
                    // The first coupon with a matching voucher ID wins; its amount and use limit
                    // prefill the selection.
                    if (couponId.equals(availableCoupons.get(i).getVoucherID())) {
                        selectedCouponMoney = availableCoupons.get(i).getMoneyX();
                        selectedCouponLimit = availableCoupons.get(i).getUseLimit();
                        break;
                    }
                }
            }
            // Used only by the confirm check.
            loveMoney = bundle.getDouble("loveMoney");
            setupPages(availableCoupons, disableCoupons, couponId);
        }
        return rootView;
    }

    /**
     * Receives the confirmed coupon ID, amount and use limit.
     */
    public interface ChooseCouponListener {
        void chooseCouponMoney(String couponId, double couponMoney, String limit);
    }
}
