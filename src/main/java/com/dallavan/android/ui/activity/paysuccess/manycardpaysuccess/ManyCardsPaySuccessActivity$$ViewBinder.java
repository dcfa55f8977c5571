/*
 * Wires the multi-product payment-success screen's views and button clicks for ButterKnife. bind
 * looks up each required view by id in source and casts it into the matching activity field. For
 * the two buttons it also installs debouncing listeners that call the activity's click handlers.
 * bind returns a BindingUnbinder that keeps those two button views, so unbind can later remove
 * their listeners and null every bound field. unbind works once per bind; a second call throws.
 */
package com.dallavan.android.ui.activity.paysuccess.manycardpaysuccess;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;
import com.dallavan.android.widget.NoScrollListview;

public class ManyCardsPaySuccessActivity$$ViewBinder<T extends ManyCardsPaySuccessActivity> implements ViewBinder<T> {

  /** Clears the views and click listeners set by {@link #bind}. */
  protected static class BindingUnbinder<T extends ManyCardsPaySuccessActivity> implements Unbinder {
    private T target;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.mPaysuccessTimeTv = null;
      target.mPaysuccessOrderTv = null;
      // The button views were stored on this unbinder by bind. Clearing their listeners drops the
      // anonymous listeners, which hold a reference to the target.
      sendRedBtnView.setOnClickListener(null);
      target.mPaySuccessSendredBtn = null;
      joinBtnView.setOnClickListener(null);
      target.mPaySuccessJoinBtn = null;
      target.mPaySuccessInfoNoscrolllistview = null;
      target.mBannerRv = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so a repeat call fails here instead of touching a
      // released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.unbindViews(target);

      this.target = null;
    }

    View sendRedBtnView;
    View joinBtnView;
  }

  /**
   * Overriding this lets a subclass supply an unbinder whose unbindViews clears further bindings.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    BindingUnbinder<T> unbinder = createUnbinder(target);

    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error. castView casts the view to the field's declared type.
    target.mPaysuccessTimeTv = finder.castView(finder.findRequiredView(source, R.id.paysuccess_time_tv, "field 'mPaysuccessTimeTv'"), R.id.paysuccess_time_tv, "field 'mPaysuccessTimeTv'");
    target.mPaysuccessOrderTv = finder.castView(finder.findRequiredView(source, R.id.paysuccess_order_tv, "field 'mPaysuccessOrderTv'"), R.id.paysuccess_order_tv, "field 'mPaysuccessOrderTv'");
    View view;
    view = finder.findRequiredView(source, R.id.pay_success_sendred_btn, "field 'mPaySuccessSendredBtn' and method 'setPaySuccessSendredBtnClick'");
    target.mPaySuccessSendredBtn = finder.castView(view, R.id.pay_success_sendred_btn, "field 'mPaySuccessSendredBtn'");
    // Kept so unbindViews can remove this listener when the bindings are cleared.
    unbinder.sendRedBtnView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not send the
    // red-packet request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPaySuccessSendredBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pay_success_join_btn, "field 'mPaySuccessJoinBtn' and method 'setPaySuccessJoinBtnClick'");
    target.mPaySuccessJoinBtn = finder.castView(view, R.id.pay_success_join_btn, "field 'mPaySuccessJoinBtn'");
    unbinder.joinBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPaySuccessJoinBtnClick();
      }
    });
    target.mPaySuccessInfoNoscrolllistview = finder.castView(finder.findRequiredView(source, R.id.pay_success_info_noscrolllistview, "field 'mPaySuccessInfoNoscrolllistview'"), R.id.pay_success_info_noscrolllistview, "field 'mPaySuccessInfoNoscrolllistview'");
    target.mBannerRv = finder.castView(finder.findRequiredView(source, R.id.paysuccess_banner_rv, "field 'mBannerRv'"), R.id.paysuccess_banner_rv, "field 'mBannerRv'");
    return unbinder;
  }
}
