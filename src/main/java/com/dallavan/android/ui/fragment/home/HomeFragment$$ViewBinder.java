/*
 * Binds the fragment's RecyclerView field to the view with id home_rlv found in the given source,
 * and returns an unbinder that holds the fragment and sets that field back to null.
 */
package com.dallavan.android.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    target.mHomeRlv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.home_rlv, "field 'mHomeRlv'"), R.id.home_rlv, "field 'mHomeRlv'");
    return unbinder;
  }

  protected static class FragmentUnbinder<T extends HomeFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.mHomeRlv = null;
    }

    @Override public final void unbind() {
      T target = this.target;
      // The stored target doubles as the bound flag, so each bind allows exactly one unbind; a
      // second call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
