/*
 * Binds four views from the source into a MessageDetailActivity's fields and returns an unbinder
 * that later nulls them. bind looks up each id with findRequiredView, casts it with castView to
 * the field's type, and stores it on the target. The returned ViewUnbinder keeps the target until
 * unbind clears the same four fields. unbind works once per bind: a second call finds the stored
 * target gone and throws.
 */
package com.dallavan.android.ui.activity.messagedetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dallavan.android.R;

public class MessageDetailActivity$$ViewBinder<T extends MessageDetailActivity> implements ViewBinder<T> {
  /**
   * The binder builds its unbinder through this protected method rather than calling the
   * constructor inline.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup is required, and the quoted field name goes into the failure message if the id
    // is missing or the view has the wrong type.
    target.mMessagedetailTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.messagedetail_title_tv, "field 'mMessagedetailTitleTv'"), R.id.messagedetail_title_tv, "field 'mMessagedetailTitleTv'");
    target.mMessagedetailRlv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.messagedetail_rlv, "field 'mMessagedetailRlv'"), R.id.messagedetail_rlv, "field 'mMessagedetailRlv'");
    target.mMessagedetailScroll = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.messagedetail_scroll, "field 'mMessagedetailScroll'"), R.id.messagedetail_scroll, "field 'mMessagedetailScroll'");
    target.mMessagedetailTlrl = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.messagedetail_tlrl, "field 'mMessagedetailTlrl'"), R.id.messagedetail_tlrl, "field 'mMessagedetailTlrl'");
    return unbinder;
  }

  protected static class ViewUnbinder<T extends MessageDetailActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      // Dropping the target is what makes a second unbind throw instead of nulling the fields
      // again.
      this.target = null;
    }

    protected void unbindFields(T target) {
      target.mMessagedetailTitleTv = null;
      target.mMessagedetailRlv = null;
      target.mMessagedetailScroll = null;
      target.mMessagedetailTlrl = null;
    }
  }
}
