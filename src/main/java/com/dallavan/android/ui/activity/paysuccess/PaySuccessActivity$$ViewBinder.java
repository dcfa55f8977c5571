/*
 * Wires PaySuccessActivity's annotated fields to the views in its layout and attaches click
 * listeners for its two buttons, returning an unbinder that reverses this. bind looks up each view
 * by id through the Finder, casts it to the field's type and stores it on the target. It also
 * records the two button views on the unbinder so their listeners can be removed later. unbind may
 * run only once; a second call throws.
 */
package com.dallavan.android.ui.activity.paysuccess;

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

public class PaySuccessActivity$$ViewBinder<T extends com.dallavan.android.ui.activity.paysuccess.PaySuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each button view can be recorded on it as soon as that
    // button is bound.
    com.dallavan.android.ui.activity.paysuccess.PaySuccessActivity$$ViewBinder.PaySuccessActivityUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the layout lacks the id, so a missing view surfaces here rather
    // than as a null field later.
    target.mPaysuccessTimeTv = finder.castView(finder.findRequiredView(source, R.id.paysuccess_time_tv, "field 'mPaysuccessTimeTv'"), R.id.paysuccess_time_tv, "field 'mPaysuccessTimeTv'");
    target.mPaysuccessOrderTv = finder.castView(finder.findRequiredView(source, R.id.paysuccess_order_tv, "field 'mPaysuccessOrderTv'"), R.id.paysuccess_order_tv, "field 'mPaysuccessOrderTv'");
    target.mPaySuccessInfoTv = finder.castView(finder.findRequiredView(source, R.id.pay_success_info_tv, "field 'mPaySuccessInfoTv'"), R.id.pay_success_info_tv, "field 'mPaySuccessInfoTv'");
    View view;
    // The description names both the field and the click method, so a lookup failure points at
    // both bindings that depend on this id.
    view = finder.findRequiredView(source, R.id.pay_success_sendred_btn, "field 'mPaySuccessSendredBtn' and method 'setPaySuccessSendredBtnClick'");
    target.mPaySuccessSendredBtn = finder.castView(view, R.id.pay_success_sendred_btn, "field 'mPaySuccessSendredBtn'");
    unbinder.sendRedBtnView = view;
    // DebouncingOnClickListener collapses rapid repeat taps into one call, so the red-packet
    // request is not fired twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setPaySuccessSendredBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pay_success_join_btn, "field 'mPaySuccessJoinBtn' and method 'setPaySuccessJoinBtnClick'");
    target.mPaySuccessJoinBtn = finder.castView(view, R.id.pay_success_join_btn, "field 'mPaySuccessJoinBtn'");
    unbinder.joinBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setPaySuccessJoinBtnClick();
      }
    });
    target.mPaySuccessInfoNoscrolllistview = finder.castView(finder.findRequiredView(source, R.id.pay_success_info_noscrolllistview, "field 'mPaySuccessInfoNoscrolllistview'"), R.id.pay_success_info_noscrolllistview, "field 'mPaySuccessInfoNoscrolllistview'");
    target.mBannerRv = finder.castView(finder.findRequiredView(source, R.id.paysuccess_banner_rv, "field 'mBannerRv'"), R.id.paysuccess_banner_rv, "field 'mBannerRv'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder while reusing bind.
   */
  protected PaySuccessActivityUnbinder<T> createUnbinder(T target) {
    return new PaySuccessActivityUnbinder<T>(target);
  }

  protected static class PaySuccessActivityUnbinder<T extends com.dallavan.android.ui.activity.paysuccess.PaySuccessActivity> implements Unbinder {
    private T target;

    /**
     * Kept only so unbindViews can clear the listener that captures the target.
     */
    View sendRedBtnView;

    View joinBtnView;

    protected PaySuccessActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Clearing the reference makes any later unbind call hit the guard above.
      this.target = null;
    }

    protected void unbindViews(T target) {
      target.mPaysuccessTimeTv = null;
      target.mPaysuccessOrderTv = null;
      target.mPaySuccessInfoTv = null;
      // Removing the listener drops the anonymous class that holds the activity, so the button no
      // longer keeps it reachable.
      sendRedBtnView.setOnClickListener(null);
      target.mPaySuccessSendredBtn = null;
      joinBtnView.setOnClickListener(null);
      target.mPaySuccessJoinBtn = null;
      target.mPaySuccessInfoNoscrolllistview = null;
      target.mBannerRv = null;
    }
  }
}
