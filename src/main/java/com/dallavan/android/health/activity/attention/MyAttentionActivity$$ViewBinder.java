/*
 * Wires MyAttentionActivity's tab strip and pager fields to the views with the matching ids, and
 * clears them again on unbind. bind creates the unbinder before the lookups so it holds the
 * target; unbind nulls the same two fields and can succeed only once per bind.
 */
package com.dallavan.android.health.activity.attention;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class MyAttentionActivity$$ViewBinder<T extends MyAttentionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewBindingUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // and castView checks the found view against the field's type.
    target.mTab = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.myattention_tab, "field 'mTab'"), R.id.myattention_tab, "field 'mTab'");
    target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.myattention_viewpager, "field 'mViewPager'"), R.id.myattention_viewpager, "field 'mViewPager'");
    return unbinder;
  }

  protected ViewBindingUnbinder<T> createUnbinder(T target) {
    return new ViewBindingUnbinder<>(target);
  }

  protected static class ViewBindingUnbinder<T extends MyAttentionActivity> implements Unbinder {
    private T target;

    protected ViewBindingUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.mTab = null;
      target.mViewPager = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
