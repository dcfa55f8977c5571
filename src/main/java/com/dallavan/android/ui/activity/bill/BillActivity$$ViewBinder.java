/*
 * Copies the three views that BillActivity declares with @BindView into its fields, and returns an
 * unbinder that clears them again. bind looks up each view in the source by id, casts it to the
 * field's type and assigns it. The unbinder holds the activity only until unbind runs.
 */
package com.dallavan.android.ui.activity.bill;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dallavan.android.R;

public class BillActivity$$ViewBinder<T extends BillActivity> implements ViewBinder<T> {
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, naming the quoted field, when the id is missing from the view tree,
    // so binding has to run after the layout is set.
    view = finder.findRequiredView(source, R.id.bill_rlv, "field 'mBillRlv'");
    target.mBillRlv = finder.castView(view, R.id.bill_rlv, "field 'mBillRlv'");
    view = finder.findRequiredView(source, R.id.bill_tlrl, "field 'mBillTlrl'");
    target.mBillTlrl = finder.castView(view, R.id.bill_tlrl, "field 'mBillTlrl'");
    view = finder.findRequiredView(source, R.id.bill_title_tv, "field 'mBillTitleTv'");
    target.mBillTitleTv = finder.castView(view, R.id.bill_title_tv, "field 'mBillTitleTv'");
    return unbinder;
  }

  protected static class BindingUnbinder<T extends BillActivity> implements Unbinder {
    private T target;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A second unbind finds the target already cleared and throws instead of nulling the fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      target.mBillRlv = null;
      target.mBillTlrl = null;
      target.mBillTitleTv = null;
    }
  }
}
