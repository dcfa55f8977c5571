/*
 * Binds and releases the fragment's RecyclerView field. bind finds the required view with id
 * advice_recycler in the source, casts it, assigns it to mRecycler and returns an unbinder that
 * later sets that field back to null.
 */
package com.dallavan.android.health.fragment.advice;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class AdviceFragment$$ViewBinder<T extends AdviceFragment> implements ViewBinder<T> {

  protected static class ViewBinderUnbinder<T extends AdviceFragment> implements Unbinder {
    private T target;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.mRecycler = null;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so each unbinder works once and a second call
      // throws.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);
      target = null;
    }
  }

  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    target.mRecycler = finder.castView(finder.findRequiredView(source, R.id.advice_recycler, "field 'mRecycler'"), R.id.advice_recycler, "field 'mRecycler'");
    return unbinder;
  }
}
