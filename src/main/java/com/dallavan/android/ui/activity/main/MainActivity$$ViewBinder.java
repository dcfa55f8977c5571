/*
 * Connects MainActivity's tab bar and frame layout fields to the views with ids main_tbl and
 * main_fl inside the given source, with the finder reporting the field name if either view is
 * absent. bind returns an Unbinder that holds the activity; its unbind nulls both fields and then
 * drops the activity, so it can be called only once.
 */
package com.dallavan.android.ui.activity.main;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.CommonTabLayout;
import com.dallavan.android.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    target.mMainTbl = (CommonTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.main_tbl, "field 'mMainTbl'"), R.id.main_tbl, "field 'mMainTbl'");
    target.mMainFl = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.main_fl, "field 'mMainFl'"), R.id.main_fl, "field 'mMainFl'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.mMainTbl = null;
      target.mMainFl = null;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
