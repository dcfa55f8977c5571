/*
 * Binds CouponActivity's sliding tab layout and view pager into its fields through the Finder.
 * Neither view gets a listener, so the unbinder keeps no views and only nulls the two fields. The
 * unbinder holds the activity until unbind runs once, and a second call throws
 * IllegalStateException.
 */
package com.dallavan.android.ui.activity.coupon;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.dallavan.android.R;

public class CouponActivity$$ViewBinder<T extends CouponActivity> implements ViewBinder<T> {
    protected CouponActivityUnbinder<T> createUnbinder(T target) {
        return new CouponActivityUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        CouponActivityUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // The view is required, so a missing id fails at bind time instead of leaving mCouponStl
        // null.
        view = finder.findRequiredView(source, R.id.coupon_stl, "field 'mCouponStl'");
        target.mCouponStl = finder.castView(view, R.id.coupon_stl, "field 'mCouponStl'");

        view = finder.findRequiredView(source, R.id.coupon_viewpager, "field 'mCouponViewpager'");
        target.mCouponViewpager = finder.castView(view, R.id.coupon_viewpager, "field 'mCouponViewpager'");

        return unbinder;
    }


    protected static class CouponActivityUnbinder<T extends CouponActivity> implements Unbinder {
        private T activity;


        protected CouponActivityUnbinder(T target) {
            this.activity = target;
        }

        /**
         * Only field references are cleared here, since no listeners were attached.
         */
        protected void unbindViews(T target) {

            target.mCouponStl = null;
            target.mCouponViewpager = null;
        }

        @Override
        public final void unbind() {
            T target = activity;
            // A null activity means unbind already ran, so the second call fails.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbindViews(target);

            // Dropping the reference lets the activity be collected and arms the guard for
            // repeated calls.
            this.activity = null;
        }
    }
}
