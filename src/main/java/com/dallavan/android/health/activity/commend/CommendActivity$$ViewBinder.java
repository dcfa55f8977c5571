/*
 * Binds CommendActivity's content FrameLayout for ButterKnife and returns an unbinder that clears
 * it again; bind looks the view up in the given source by id and casts it, so a missing or wrongly
 * typed view fails there with the field name in the message.
 */
package com.dallavan.android.health.activity.commend;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class CommendActivity$$ViewBinder<T extends CommendActivity> implements ViewBinder<T> {

  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    BindingUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.commend_content, "field 'mContent'");
    target.mContent = (FrameLayout) finder.castView(view, R.id.commend_content, "field 'mContent'");
    return unbinder;
  }

  protected static class BindingUnbinder<T extends CommendActivity> implements Unbinder {
    private T target;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.mContent = null;
    }

    @Override public final void unbind() {
      // A second unbind call throws because target was nulled the first time, so each binding can
      // be cleared only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }
  }
}
