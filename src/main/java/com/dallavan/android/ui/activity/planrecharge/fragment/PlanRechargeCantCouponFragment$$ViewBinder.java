/*
 * Binds the fragment's RecyclerView field to the view with id select_rlv found in the given
 * source, and returns an unbinder that later nulls that field again. The unbinder is created
 * before the field is assigned and holds the fragment until unbind is called once.
 */
package com.dallavan.android.ui.activity.planrecharge.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class PlanRechargeCantCouponFragment$$ViewBinder<T extends PlanRechargeCantCouponFragment> implements ViewBinder<T> {
  /**
   * Protected factory, so a subclass can supply its own unbinder that clears further fields.
   */
  protected PlanRechargeCantCouponFragment$$ViewBinder.CantCouponFragmentUnbinder<T> createUnbinder(T target) {
    return new CantCouponFragmentUnbinder<>(target);
  }

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    PlanRechargeCantCouponFragment$$ViewBinder.CantCouponFragmentUnbinder<T> unbinder1 = createUnbinder(target);
    // The lookup is required, so a layout without select_rlv fails here instead of leaving the
    // field null.
    target.mSelectRlv = (RecyclerView)finder.castView((View) finder.findRequiredView(source, R.id.select_rlv, "field 'mSelectRlv'"), R.id.select_rlv, "field 'mSelectRlv'");
    return unbinder1;
  }

  protected static class CantCouponFragmentUnbinder<T extends PlanRechargeCantCouponFragment> implements Unbinder {
    private T target;

    protected CantCouponFragmentUnbinder(T target) {
      this.target = target;
    }

    protected void clearTarget(T target) {
      target.mSelectRlv = null;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A second unbind finds target already nulled and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearTarget(target);
      // Dropping the reference lets the fragment be collected and marks the bindings as cleared.
      this.target = null;
    }
  }
}
