/*
 * Looks up the fragment's recycler, toolbar and toolbar container by resource id and stores them
 * in its package-visible fields. It returns an unbinder that later clears them. The "field '...'"
 * strings name the target field in the error raised when a required view is absent or has the
 * wrong type.
 */
package com.dallavan.android.health.fragment.doctor;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class DoctorFragment$$ViewBinder<T extends DoctorFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewBinderUnbinder<T> viewBinderUnbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.doctor_recycler, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.doctor_recycler, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mTool'");
    target.mTool = finder.castView(view, R.id.toolbar, "field 'mTool'");
    view = finder.findRequiredView(source, R.id.toolbar_ll, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.toolbar_ll, "field 'mLayout'");
    return viewBinderUnbinder;
  }

  /**
   * Protected, so a subclass binder can return an unbinder that clears further fields.
   */
  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<>(target);
  }

  protected static class ViewBinderUnbinder<T extends DoctorFragment> implements Unbinder {
    private T target;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first call nulls target, so a second unbind always throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.mRecycler = null;
      target.mTool = null;
      target.mLayout = null;
    }
  }
}
