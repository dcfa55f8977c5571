/*
 * Wires GoBaiWangPayActivity's close image and update button. bind finds each view by id in
 * source, casts it into the matching target field, remembers the raw view on a ViewUnbinder and
 * attaches a debounced listener that forwards clicks to setCancleIvClick or onViewClicked. The
 * returned unbinder later clears those listeners, nulls both fields and refuses a second call.
 */
package com.dallavan.android.ui.activity.paysuccess.redpackage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class GoBaiWangPayActivity$$ViewBinder<T extends com.dallavan.android.ui.activity.paysuccess.redpackage.GoBaiWangPayActivity> implements ViewBinder<T> {
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // If the layout has no view with this id, the finder fails with an error naming
    // mBaiwangcancleIv and setCancleIvClick.
    view = finder.findRequiredView(source, R.id.baiwangcancle_iv, "field 'mBaiwangcancleIv' and method 'setCancleIvClick'");
    target.mBaiwangcancleIv = finder.castView(view, R.id.baiwangcancle_iv, "field 'mBaiwangcancleIv'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCancleIvClick();
      }
    });
    view = finder.findRequiredView(source, R.id.baiwangupdate_btn, "field 'mBaiwangupdateBtn' and method 'onViewClicked'");
    target.mBaiwangupdateBtn = finder.castView(view, R.id.baiwangupdate_btn, "field 'mBaiwangupdateBtn'");
    unbinder.updateView = view;
    // Swallows taps that arrive before the previous one has been handled, so a double tap starts
    // only one product request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });

    return unbinder;
  }

  protected static class ViewUnbinder<T extends com.dallavan.android.ui.activity.paysuccess.redpackage.GoBaiWangPayActivity> implements Unbinder {
    private T target;

    View cancelView;
    View updateView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      cancelView.setOnClickListener(null);
      target.mBaiwangcancleIv = null;

      updateView.setOnClickListener(null);
      target.mBaiwangupdateBtn = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target doubles as the bound flag: null means unbind already ran, and a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
