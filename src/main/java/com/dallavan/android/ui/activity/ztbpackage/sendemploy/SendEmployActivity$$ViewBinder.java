/*
 * Binds the RecyclerView with id sendemploy_rlv from the activity's layout into its mSendemployRlv
 * field. It returns an Unbinder that later nulls that field. bind looks the view up as required,
 * so a layout without that id fails at bind time instead of leaving the field null. createUnbinder
 * can be overridden to supply another Unbinder subclass.
 */
package com.dallavan.android.ui.activity.ztbpackage.sendemploy;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class SendEmployActivity$$ViewBinder<T extends SendEmployActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sendemploy_rlv, "field 'mSendemployRlv'");
    target.mSendemployRlv = finder.castView(view, R.id.sendemploy_rlv, "field 'mSendemployRlv'");
    return unbinder;
  }

  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<>(target);
  }

  protected static class ViewBinderUnbinder<T extends SendEmployActivity> implements Unbinder {
    private T target;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after clearing, so a second unbind call hits this check and throws
      // instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.mSendemployRlv = null;
    }
  }
}
