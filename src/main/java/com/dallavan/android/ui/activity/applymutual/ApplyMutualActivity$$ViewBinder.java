/*
 * Binds ApplyMutualActivity's call-phone view. bind looks up the required view, stores it in the
 * activity's field, and sends debounced clicks to onViewClicked. The returned unbinder keeps that
 * view so that unbind can later remove the listener and null the field. A second call to unbind
 * throws IllegalStateException.
 */
package com.dallavan.android.ui.activity.applymutual;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class ApplyMutualActivity$$ViewBinder<T extends com.dallavan.android.ui.activity.applymutual.ApplyMutualActivity>
implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		ApplyMutualActivity$$ViewBinder.ApplyMutualUnbinder<T>
      unbinder = createUnbinder(target);
    View view;

    view = finder.findRequiredView(source, R.id.apply_call_phone, "field 'mApplyCallPhone' and method 'onViewClicked'");
    target.mApplyCallPhone = finder.castView(view, R.id.apply_call_phone, "field 'mApplyCallPhone'");
    // The view is kept on the unbinder because unbindViews must clear its listener later. If it
    // were not stored, unbind would dereference a null view.
    unbinder.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected ApplyMutualActivity$$ViewBinder.ApplyMutualUnbinder<T>
  createUnbinder(T target) {
    return new ApplyMutualActivity$$ViewBinder.ApplyMutualUnbinder<T>(target);
  }

  protected static class ApplyMutualUnbinder<T extends com.dallavan.android.ui.activity.applymutual.ApplyMutualActivity>
  implements Unbinder {
    private T target;

    View view;

    protected ApplyMutualUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      view.setOnClickListener(null);
      target.mApplyCallPhone = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target acts as the bound flag. It is nulled after the first unbind, so a repeated call
      // fails here instead of clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
