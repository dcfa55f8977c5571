/*
 * Binds the fragment's recycler view from the livecourse_recyclerview id and returns an unbinder
 * that nulls that field again, allowing one unbind only.
 */
package com.dallavan.android.health.fragment.livecourse;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class LiveCourseFragment$$ViewBinder<T extends LiveCourseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    // findRequiredView fails if the id is absent from the inflated layout, and the description
    // string names the field in that error.
    target.mRecycler = finder.castView(finder.findRequiredView(source, R.id.livecourse_recyclerview, "field 'mRecycler'"), R.id.livecourse_recyclerview, "field 'mRecycler'");
    return unbinder;
  }

  protected LiveCourseFragmentUnbinder<T> createUnbinder(T target) {
    return new LiveCourseFragmentUnbinder<>(target);
  }

  protected static class LiveCourseFragmentUnbinder<T extends LiveCourseFragment> implements Unbinder {
    private T target;

    protected LiveCourseFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The unbinder drops its target after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.mRecycler = null;
    }
  }
}
