/*
 * Butter Knife binder for BuyPackageActivity. bind finds the view with id buypackage_rlv in the
 * source, casts it and stores it in mBuypackageRlv. It then returns an unbinder that holds the
 * activity until unbind clears that field.
 */
package com.dallavan.android.ui.activity.ztbpackage.buypackage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class BuyPackageActivity$$ViewBinder<T extends BuyPackageActivity> implements ViewBinder<T> {
  protected BuyPackageActivityUnbinder<T> createUnbinder(T target) {
    return new BuyPackageActivityUnbinder<>(target);
  }

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    BuyPackageActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is used in the error raised when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.buypackage_rlv, "field 'mBuypackageRlv'");
    target.mBuypackageRlv = finder.castView(view, R.id.buypackage_rlv, "field 'mBuypackageRlv'");
    return unbinder;
  }

  protected static class BuyPackageActivityUnbinder<T extends BuyPackageActivity> implements Unbinder {
    private T activity;

    protected BuyPackageActivityUnbinder(T activity) {this.activity = activity;}

    protected void unbindViews(T target) {
      target.mBuypackageRlv = null;
    }

    @Override public final void unbind() {
      T target = this.activity;
      // A second unbind finds the reference already cleared and throws, so unbind may run only
      // once per bind.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);

      this.activity = null;
    }
  }
}
