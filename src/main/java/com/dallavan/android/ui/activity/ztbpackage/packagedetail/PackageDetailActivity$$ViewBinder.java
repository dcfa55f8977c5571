/*
 * Wires PackageDetailActivity's views to its fields and its send button to a click handler, and
 * returns an object that undoes that wiring. bind looks up each view by id in the source, casts it
 * into the matching field, keeps the button view in the unbinder and attaches a listener that
 * calls setPackagedetailSendfriendBtnClick. unbind is meant to follow bind once: it clears the
 * fields and the listener, and a second call throws.
 */
package com.dallavan.android.ui.activity.ztbpackage.packagedetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class PackageDetailActivity$$ViewBinder<T extends PackageDetailActivity> implements ViewBinder<T> {
  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<>(target);
  }

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    target.mPackagedetailTitleTv = finder.castView(finder.findRequiredView(source, R.id.packagedetail_title_tv, "field 'mPackagedetailTitleTv'"), R.id.packagedetail_title_tv, "field 'mPackagedetailTitleTv'");
    target.mPackagedetailRlv = finder.castView(finder.findRequiredView(source, R.id.packagedetail_rlv, "field 'mPackagedetailRlv'"), R.id.packagedetail_rlv, "field 'mPackagedetailRlv'");
    View view;
    // One lookup serves both the field and the click binding, and the view is kept in the unbinder
    // so unbind can detach its listener even after the field has been nulled.
    view = finder.findRequiredView(source, R.id.packagedetail_sendfriend_btn, "field 'mPackagedetailSendfriendBtn' and method 'setPackagedetailSendfriendBtnClick'");
    target.mPackagedetailSendfriendBtn = finder.castView(view, R.id.packagedetail_sendfriend_btn, "field 'mPackagedetailSendfriendBtn'");
    unbinder.sendFriendBtn = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not open
    // the share dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPackagedetailSendfriendBtnClick();
      }
    });
    return unbinder;
  }

  protected static class ViewBinderUnbinder<T extends PackageDetailActivity> implements Unbinder {
    private T target;

    View sendFriendBtn;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    protected void unbindFields(T target) {
      target.mPackagedetailTitleTv = null;
      target.mPackagedetailRlv = null;
      sendFriendBtn.setOnClickListener(null);
      target.mPackagedetailSendfriendBtn = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target doubles as the bound flag: null means unbind already ran, so a second call fails
      // here instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }
  }
}
