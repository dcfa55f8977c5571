/*
 * Butter Knife binder for NotReceivePackageFragment. bind finds the view with id notreceived_rlv
 * in the source, casts it and stores it in mNotreceivedRlv. It then returns an unbinder that holds
 * the fragment until unbind clears that field.
 */
package com.dallavan.android.ui.activity.ztbpackage.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class NotReceivePackageFragment$$ViewBinder<T extends NotReceivePackageFragment> implements ViewBinder<T> {
  protected NotReceivePackageFragmentUnbinder<T> createUnbinder(T target) {
    return new NotReceivePackageFragmentUnbinder<>(target);
  }

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    NotReceivePackageFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is used in the error raised when the inflated layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.notreceived_rlv, "field 'mNotreceivedRlv'");
    target.mNotreceivedRlv = finder.castView(view, R.id.notreceived_rlv, "field 'mNotreceivedRlv'");
    return unbinder;
  }

  protected static class NotReceivePackageFragmentUnbinder<T extends NotReceivePackageFragment> implements Unbinder {
    private T fragment;

    protected NotReceivePackageFragmentUnbinder(T fragment) {this.fragment = fragment;}

    protected void unbindViews(T target) {
      target.mNotreceivedRlv = null;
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
