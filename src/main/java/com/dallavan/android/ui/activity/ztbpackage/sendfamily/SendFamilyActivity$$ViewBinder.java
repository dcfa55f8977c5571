/*
 * Binds the activity's RecyclerView field to the view with id sendfamily_rlv and returns an
 * Unbinder that clears it again. bind creates the unbinder before assigning the field. unbind
 * nulls the field and then forgets the target, so a second unbind call throws.
 */
package com.dallavan.android.ui.activity.ztbpackage.sendfamily;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class SendFamilyActivity$$ViewBinder<T extends SendFamilyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if the layout has no view with this id, and castView checks that the
    // view is a RecyclerView; the quoted field name labels those failures.
    target.mSendfamilyRlv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.sendfamily_rlv, "field 'mSendfamilyRlv'"), R.id.sendfamily_rlv, "field 'mSendfamilyRlv'");
    return unbinder;
  }

  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<>(target);
  }

  protected static class ViewBinderUnbinder<T extends SendFamilyActivity> implements Unbinder {
    private T target;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      target.mSendfamilyRlv = null;
    }
  }
}
