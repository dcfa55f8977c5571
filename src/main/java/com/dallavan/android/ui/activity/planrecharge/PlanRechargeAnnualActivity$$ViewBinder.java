/*
 * Butter Knife binder for PlanRechargeAnnualActivity. bind looks up the required view with id
 * plan_recharge_rlv in the given source, casts it, and stores it in mPlanRechargeRlv. It then
 * returns an unbinder that remembers the activity. unbind nulls that field and forgets the
 * activity, so a second unbind throws IllegalStateException.
 */
package com.dallavan.android.ui.activity.planrecharge;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class PlanRechargeAnnualActivity$$ViewBinder<T extends com.dallavan.android.ui.activity.planrecharge.PlanRechargeAnnualActivity> implements ViewBinder<T> {
    protected PlanRechargeAnnualActivityUnbinder<T> createUnbinder(T target) {
        return new PlanRechargeAnnualActivityUnbinder<T>(target);
    }

    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        PlanRechargeAnnualActivityUnbinder<T> unbinder = createUnbinder(target);

        // findRequiredView fails when the id is absent from the source, and the field description
        // string is used in that error message.
        target.mPlanRechargeRlv = finder.castView((View) finder.findRequiredView(source, R.id.plan_recharge_rlv, "field 'mPlanRechargeRlv'"), R.id.plan_recharge_rlv, "field 'mPlanRechargeRlv'");

        return unbinder;
    }

    protected static class PlanRechargeAnnualActivityUnbinder<T extends com.dallavan.android.ui.activity.planrecharge.PlanRechargeAnnualActivity> implements Unbinder {
        private T target;

        protected PlanRechargeAnnualActivityUnbinder(T target) {
            this.target = target;
        }

        protected void unbindViews(T target) {
            target.mPlanRechargeRlv = null;
        }

        @Override public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            this.target = null;
        }
    }
}
