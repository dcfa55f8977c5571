/*
 * Butter Knife binder for CompletedPackageFragment. bind finds the view with id completed_rlv in
 * the source, casts it and stores it in mCompletedRlv. It then returns an unbinder that holds the
 * fragment until unbind clears that field.
 */
package com.dallavan.android.ui.activity.ztbpackage.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class CompletedPackageFragment$$ViewBinder<T extends CompletedPackageFragment> implements ViewBinder<T> {
  protected CompletedPackageFragmentUnbinder<T> createUnbinder(T target) {
    return new CompletedPackageFragmentUnbinder<>(target);
  }

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    CompletedPackageFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is used in the error raised when the inflated layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.completed_rlv, "field 'mCompletedRlv'");
    target.mCompletedRlv = finder.castView(view, R.id.completed_rlv, "field 'mCompletedRlv'");
    return unbinder;
  }

  protected static class CompletedPackageFragmentUnbinder<T extends CompletedPackageFragment> implements Unbinder {
    private T fragment;

    protected CompletedPackageFragmentUnbinder(T fragment) {this.fragment = fragment;}

    protected void unbindViews(T target) {
      target.mCompletedRlv = null;
    }

    @Override public final void unbind() {
      T target = this.fragment;
      // A second unbind finds the reference already cleared and throws, so unbind may run only
      // once per bind.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);

      this.fragment = null;
    }
  }
}
