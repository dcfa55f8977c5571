/*
 * Binds MoreCourseActivity's mRecycler to the view with id more_course_rlv through a ButterKnife
 * Finder. bind returns an Unbinder that later sets that field back to null. The unbinder holds the
 * activity only until unbind, and a second unbind throws.
 */
package com.dallavan.android.health.activity.morecourse;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class MoreCourseActivity$$ViewBinder<T extends com.dallavan.android.health.activity.morecourse.MoreCourseActivity> implements ViewBinder<T> {

  /**
   * Overridable, so a subclass can return its own ActivityUnbinder.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, naming field 'mRecycler', when the id is absent from the source;
    // castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.more_course_rlv, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.more_course_rlv, "field 'mRecycler'");
    return unbinder;
  }

  /** Simple unbinder that holds onto its target until {@link #unbind()} is called. */
  protected static class ActivityUnbinder<T extends com.dallavan.android.health.activity.morecourse.MoreCourseActivity>
      implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.mRecycler = null;
    }

    @Override public final void unbind() {
      // Because target is nulled after the first call, any repeat call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
