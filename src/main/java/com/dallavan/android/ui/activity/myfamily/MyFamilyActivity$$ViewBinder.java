/*
 * Binds the activity's RecyclerView field to its view and clears it again. bind finds the required
 * view by id in the source, casts it into mMyfamilyRlv, and returns an unbinder that holds the
 * activity. unbind nulls that field and then drops the held activity.
 */
package com.dallavan.android.ui.activity.myfamily;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class MyFamilyActivity$$ViewBinder<T extends MyFamilyActivity> implements ViewBinder<T> {
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.myfamily_rlv, "field 'mMyfamilyRlv'");
    target.mMyfamilyRlv = finder.castView(view, R.id.myfamily_rlv, "field 'mMyfamilyRlv'");

    return unbinder;
  }

  protected static class ActivityUnbinder<T extends MyFamilyActivity>
      implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.mMyfamilyRlv = null;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws, so each binding can be cleared
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Clearing the target only after unbindViews lets the field be nulled through the still-held
      // activity.
      this.target = null;
    }
  }
}
