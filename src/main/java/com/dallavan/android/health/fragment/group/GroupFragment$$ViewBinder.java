/*
 * Binds the fragment's recycler view field from its layout and returns an unbinder that clears
 * that field again. bind looks up the required view by id, and the unbinder nulls the field and
 * accepts only one unbind call.
 */
package com.dallavan.android.health.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class GroupFragment$$ViewBinder<T extends GroupFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    target.mRecycler = finder.castView(finder.findRequiredView(source, R.id.doctor_recycler, "field 'mRecycler'"), R.id.doctor_recycler, "field 'mRecycler'");
    return unbinder;
  }

  protected GroupFragmentUnbinder<T> createUnbinder(T target) {
    return new GroupFragmentUnbinder<>(target);
  }

  protected static class GroupFragmentUnbinder<T extends GroupFragment> implements Unbinder {
    private T target;

    protected GroupFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so a second call throws here instead of
      // touching a cleared fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.mRecycler = null;
    }
  }
}
