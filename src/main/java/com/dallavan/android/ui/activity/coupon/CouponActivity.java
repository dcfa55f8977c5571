/*
 * Shows the user's coupons in three tabs: unused, used and expired. initViews registers with
 * EventBus and asks the presenter to load coupons. The presenter answers through
 * returnUserCouponData, which stores each non-null list and then rebuilds the fragments and tabs.
 * setupFragments passes each list to its fragment in a Bundle, and setupTabs labels each tab with
 * a count capped at "99+". EventBus codes 31 and 7 trigger a reload, and code 36 closes the
 * screen.
 */
package com.dallavan.android.ui.activity.coupon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.dallavan.android.R;
import com.dallavan.android.bean.coupon.AvailableCoupon;
import com.dallavan.android.bean.coupon.ExpireCoupon;
import com.dallavan.android.bean.coupon.UsedCoupon;
import com.dallavan.android.bean.coupon.UserCoupon;
import com.dallavan.android.ui.activity.coupon.fragment.NotUsedFragment;
import com.dallavan.android.ui.activity.coupon.fragment.OveredFragment;
import com.dallavan.android.ui.activity.coupon.fragment.UsedFragment;
import com.dallavan.android.ui.adpter.CouponsPagerAdapter;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.event.MessageEvent;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <h1>优惠券Activity</h1>
 */
public class CouponActivity extends BaseActivity implements CouponContract.CouponView {

    @BindView(R.id.coupon_stl)
    SlidingTabLayout mCouponStl;
    @BindView(R.id.coupon_viewpager)
    ViewPager mCouponViewpager;

    /**
     * Set by the component in initInjector, so it is null before that call.
     */
    @Inject
    CouponPresenterImpl<CouponContract.CouponView> presenter;

    //未使用优惠券集合
    private ArrayList<AvailableCoupon> availableCoupons;
    //已使用优惠券集合
    private ArrayList<UsedCoupon> usedCoupons;
    //过期优惠券集合
    private ArrayList<ExpireCoupon> expiredCoupons;

    /**
     * 初始化分页
     */
    private void setupFragments() {
        // The fragments are added in the same order as the tab names in setupTabs, so each title's
        // index lines up with its page.
        List<Fragment> fragments = new ArrayList<>();

        Fragment notUsedFragment = NotUsedFragment.newInstance("notused");
        Fragment usedFragment = UsedFragment.newInstance("used");
        Fragment overedFragment = OveredFragment.newInstance("overed");

        // Each list goes to its fragment under its own key, and a list that was never loaded is
        // stored as a null argument.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("coupons", availableCoupons);
        notUsedFragment.setArguments(bundle);

        Bundle bundleUsed = new Bundle();
        bundleUsed.putParcelableArrayList("usercoupons", usedCoupons);
        usedFragment.setArguments(bundleUsed);

        Bundle bundleExpired = new Bundle();
        bundleExpired.putParcelableArrayList("expirecoupons", expiredCoupons);
        overedFragment.setArguments(bundleExpired);

        fragments.add(notUsedFragment);
        fragments.add(usedFragment);
        fragments.add(overedFragment);
        setupTabs(fragments);
    }

    private void setupTabs(List<Fragment> fragments) {
        List<String> tabNames = new ArrayList<>();

        // The count text comes from the list size, so 5 items give "未使用(5)", 120 give "未使用(99+)",
        // and a null list gives "未使用(0)".
        if (availableCoupons != null) {
            String couponStr = "未使用(" + (availableCoupons.size() > 99 ? "99+" : availableCoupons.size()) + ")";
            tabNames.add(couponStr);
        } else {
            tabNames.add("未使用(0)");
        }

        if (usedCoupons != null) {
            String orderStr = "已使用(" + (usedCoupons.size() > 99 ? "99+" : usedCoupons.size()) + ")";
            tabNames.add(orderStr);
        } else {
            tabNames.add("已使用(0)");
        }

        if (expiredCoupons != null) {
            String refundStr = "已过期(" + (expiredCoupons.size() > 99 ? "99+" : expiredCoupons.size()) + ")";
            tabNames.add(refundStr);
        } else {
            tabNames.add("已过期(0)");
        }

        // A new adapter is built on each call, so every reload replaces the pages with fragments
        // holding the current lists.
        CouponsPagerAdapter pagerAdapter = new CouponsPagerAdapter(getSupportFragmentManager(), fragments, tabNames);
        mCouponViewpager.setAdapter(pagerAdapter);
        // The tab strip is attached only after the pager has its adapter, so it can read the page
        // titles.
        mCouponStl.setViewPager(mCouponViewpager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initInjector() {

        getActivityComponent().injectCouponActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        // This check prevents double registration if initViews runs again, because EventBus throws
        // when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        presenter.loadUserCoupons();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops events from reaching a destroyed activity and calling the
        // detached presenter.
        presenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Events are delivered on the main thread, because both handled actions end in view work.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Codes 31 and 7 reload the coupons, 36 closes the screen, and any other code is ignored.
        if (event.getCode() == 31) {
            presenter.loadUserCoupons();
        } else if (event.getCode() == 36) {
            finish();
        } else if (event.getCode() == 7) {
            presenter.loadUserCoupons();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void returnUserCouponData(UserCoupon userCoupon) {
        // A null response or a null list keeps the previous value, so a partial reply does not
        // erase a loaded list.
        if (null != userCoupon) {
            if (userCoupon.getAvailableVouchers() != null) {
                availableCoupons = userCoupon.getAvailableVouchers();
            }

            if (userCoupon.getExpiredVouchers() != null) {
                expiredCoupons = userCoupon.getExpiredVouchers();
            }

            if (userCoupon.getUsedVouchers() != null) {
                usedCoupons = userCoupon.getUsedVouchers();
            }
        }
        // This runs even for a null response, so the three tabs always appear, falling back to
        // counts of 0.
        setupFragments();
    }
}
