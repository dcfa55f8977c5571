package com.dallavan.android.ui.activity.planrecharge.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class PlanRechargeUseCouponFragment$$ViewBinder<T extends PlanRechargeUseCouponFragment> implements ViewBinder<T> {
  protected PlanRechargeUseCouponFragment$$ViewBinder.UseCouponFragmentUnbinder<T> createUnbinder(T target) {
    return new UseCouponFragmentUnbinder<>(target);
  }

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    PlanRechargeUseCouponFragment$$ViewBinder.UseCouponFragmentUnbinder<T> unbinder1 = createUnbinder(target);
    // findRequiredView throws if the layout lacks select_rlv.
    target.mSelectRlv = (RecyclerView)finder.castView((View) finder.findRequiredView(source, R.id.select_rlv, "field 'mSelectRlv'"), R.id.select_rlv, "field 'mSelectRlv'");
    return unbinder1;
  }

  protected static class UseCouponFragmentUnbinder<T extends PlanRechargeUseCouponFragment> implements Unbinder {
    private T target;

    protected UseCouponFragmentUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the view field so the fragment no longer references it after unbind.
     */
    protected void clearTarget(T target) {
      target.mSelectRlv = null;
    }

    @Override public final void unbind() {
      T target = this.target;
      // Unbinding twice throws instead of being silently ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearTarget(target);
      this.target = null;
    }
  }
}
