/*
 * ButterKnife binding for PlanRechargeFuActivity. bind looks up the recycler view and the title
 * text by ID in the source, casts them and assigns them to the activity's fields. It returns an
 * unbinder that later nulls those same two fields.
 */
package com.dallavan.android.ui.activity.planrecharge;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class PlanRechargeFuActivity$$ViewBinder<T extends PlanRechargeFuActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup uses the required-view variant, and passes the field name as the description
    // used in the error raised when no view has that ID.
    target.mPlanRechargeRlv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.plan_recharge_rlv, "field 'mPlanRechargeRlv'"), R.id.plan_recharge_rlv, "field 'mPlanRechargeRlv'");
    target.mPlanrechargeTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.planrecharge_title_tv, "field 'mPlanrechargeTitleTv'"), R.id.planrecharge_title_tv, "field 'mPlanrechargeTitleTv'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends PlanRechargeFuActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding happens only once: target is cleared after its views are released, so a second
      // call throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.mPlanRechargeRlv = null;
      target.mPlanrechargeTitleTv = null;

    }
  }
}
