/*
 * Binds ZtbPackageActivity's views by id and wires its buy button to setPackageBuyBtnClick through
 * a debouncing listener. The returned unbinder later clears those fields and the listener. bind
 * must run after the activity's layout is set, or the required views cannot be found.
 */
package com.dallavan.android.ui.activity.ztbpackage;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.dallavan.android.R;

public class ZtbPackageActivity$$ViewBinder<T extends com.dallavan.android.ui.activity.ztbpackage.ZtbPackageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ZtbPackageUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mZtbPackageStl = finder.castView((View) finder.findRequiredView(source, R.id.ztb_package_stl, "field 'mZtbPackageStl'"), R.id.ztb_package_stl, "field 'mZtbPackageStl'");
    target.mZtbPackageViewpager = finder.castView((View) finder.findRequiredView(source, R.id.ztb_package_viewpager, "field 'mZtbPackageViewpager'"), R.id.ztb_package_viewpager, "field 'mZtbPackageViewpager'");
    // The buy button view is kept in the unbinder so that unbind can remove its click listener.
    view = (View) finder.findRequiredView(source, R.id.package_buy_btn, "field 'mPackageBuyBtn' and method 'setPackageBuyBtnClick'");
    target.mPackageBuyBtn = finder.castView(view, R.id.package_buy_btn, "field 'mPackageBuyBtn'");
    unbinder.view = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so rapid taps
    // do not open the buy screen several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPackageBuyBtnClick();
      }
    });
    return unbinder;
  }

  protected ZtbPackageUnbinder<T> createUnbinder(T target) {
    return new ZtbPackageUnbinder<>(target);
  }

  protected static class ZtbPackageUnbinder<T extends com.dallavan.android.ui.activity.ztbpackage.ZtbPackageActivity> implements Unbinder  {
    private T target;

    View view;

    protected ZtbPackageUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the listener as well as the fields, so the button no longer holds a reference back to
     * the activity.
     */
    protected void unbindViews(T target) {
      target.mZtbPackageStl = null;
      target.mZtbPackageViewpager = null;
      view.setOnClickListener(null);
      target.mPackageBuyBtn = null;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }
  }
}
