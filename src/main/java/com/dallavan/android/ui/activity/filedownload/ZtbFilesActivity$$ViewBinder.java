/*
 * Binds and releases ZtbFilesActivity's pager. bind finds the required view with id viewpager in
 * the source, casts it to ViewPager and stores it in mViewPager, then returns an unbinder that
 * holds the target so it can null that field later.
 */
package com.dallavan.android.ui.activity.filedownload;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class ZtbFilesActivity$$ViewBinder<T extends ZtbFilesActivity> implements ViewBinder<T> {
  /** Creates a unbinder for the specified target. Override for custom implementations. */
  protected ZtbFilesActivityUnbinder<T> createUnbinder(T target) {
    return new ZtbFilesActivityUnbinder<>(target);
  }

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ZtbFilesActivityUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // The quoted field name is used in the error message if the id is missing from the source or
    // the view is not a ViewPager.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'mViewPager'");

    return unbinder;
  }

  /** Provides unbinding functionality for {@link ZtbFilesActivity}. */
  protected static class ZtbFilesActivityUnbinder<T extends ZtbFilesActivity> implements Unbinder {
    private T target;

    protected ZtbFilesActivityUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.mViewPager = null;
    }

    /**
     * Each unbinder works only once: the first call clears mViewPager and drops its target, so a
     * second call throws IllegalStateException.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);
      this.target = null;
    }
  }
}
