/*
 * Binds and releases UsedFragment's list view. bind finds the required view with id coupon_rlv in
 * the source, casts it to RecyclerView and stores it in mUsedRlv, then returns an unbinder that
 * holds the target so it can null that field later.
 */
package com.dallavan.android.ui.activity.coupon.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class UsedFragment$$ViewBinder<T extends UsedFragment> implements ViewBinder<T> {
  /** Creates a unbinder for the specified target. Override for custom implementations. */
  protected UsedFragmentUnbinder<T> createUnbinder(T target) {
    return new UsedFragmentUnbinder<>(target);
  }

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    UsedFragmentUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // The quoted field name is used in the error message if the id is missing from the source or
    // the view is not a RecyclerView.
    view = finder.findRequiredView(source, R.id.coupon_rlv, "field 'mUsedRlv'");
    target.mUsedRlv = (RecyclerView) finder.castView(view, R.id.coupon_rlv, "field 'mUsedRlv'");

    return unbinder;
  }

  /** Provides unbinding functionality for {@link UsedFragment}. */
  protected static class UsedFragmentUnbinder<T extends UsedFragment> implements Unbinder {
    private T target;

    protected UsedFragmentUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.mUsedRlv = null;
    }

    /**
     * Each unbinder works only once: the first call clears the fields and drops its target, so a
     * second call throws IllegalStateException.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);
      this.target = null;
    }
  }
}
