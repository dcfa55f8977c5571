/*
 * Binds the activity's recycler view field to the plan-recharge view when bind is called, and
 * returns an unbinder that sets that field back to null. The unbinder keeps the target until
 * unbind runs; unbind clears the view and drops the target.
 */
package com.dallavan.android.ui.activity.planrecharge;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class PlanRechargeActivity$$ViewBinder<T extends PlanRechargeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    PlanRechargeUnbinder<T> unbinder = createUnbinder(target);
    target.mPlanRechargeRlv = finder.castView(finder.findRequiredView(source, R.id.plan_recharge_rlv, "field 'mPlanRechargeRlv'"), R.id.plan_recharge_rlv, "field 'mPlanRechargeRlv'");
    return unbinder;
  }

  protected PlanRechargeUnbinder<T> createUnbinder(T target) {
    return new PlanRechargeUnbinder<>(target);
  }

  protected static class PlanRechargeUnbinder<T extends PlanRechargeActivity> implements Unbinder {
    private T target;

    protected PlanRechargeUnbinder(T target) {
      this.target = target;
    }

    protected void clearViews(T target) {
      target.mPlanRechargeRlv = null;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A second unbind call fails here, because the first call set target to null after clearing
      // the views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }
  }
}
