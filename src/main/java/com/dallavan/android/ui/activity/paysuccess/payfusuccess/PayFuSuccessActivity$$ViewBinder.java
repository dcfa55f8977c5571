/*
 * Connects PayFuSuccessActivity's view fields to the views in its inflated layout through
 * ButterKnife's ViewBinder contract, and routes taps on its two buttons to the activity's click
 * methods. bind looks up each view by id, casts it to the field's type and stores it on the
 * target. The unbinder it returns keeps the two clickable views, so that unbind can detach their
 * listeners and null every field. bind needs the layout to exist already, and each unbinder can be
 * unbound only once.
 */
package com.dallavan.android.ui.activity.paysuccess.payfusuccess;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class PayFuSuccessActivity$$ViewBinder<T extends PayFuSuccessActivity> implements ViewBinder<T> {
	@Override
	@SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
	public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that the button views can be recorded on it as they are
    // found.
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws rather than returning null when the id is absent, and the
    // description string names the field in that error.
    view = finder.findRequiredView(source, R.id.paysuccess_time_tv, "field 'mPaysuccessTimeTv'");
    target.mPaysuccessTimeTv = finder.castView(view, R.id.paysuccess_time_tv, "field 'mPaysuccessTimeTv'");
    view = finder.findRequiredView(source, R.id.paysuccess_order_tv, "field 'mPaysuccessOrderTv'");
    target.mPaysuccessOrderTv = finder.castView(view, R.id.paysuccess_order_tv, "field 'mPaysuccessOrderTv'");
    view = finder.findRequiredView(source, R.id.pay_success_title_tv, "field 'mPaySuccessTitleTv'");
    target.mPaySuccessTitleTv = finder.castView(view, R.id.pay_success_title_tv, "field 'mPaySuccessTitleTv'");
    view = finder.findRequiredView(source, R.id.pay_success_info_tv, "field 'mPaySuccessInfoTv'");
    target.mPaySuccessInfoTv = finder.castView(view, R.id.pay_success_info_tv, "field 'mPaySuccessInfoTv'");
    view = finder.findRequiredView(source, R.id.pay_success_money_tv, "field 'mPaySuccessMoneyTv'");
    target.mPaySuccessMoneyTv = finder.castView(view, R.id.pay_success_money_tv, "field 'mPaySuccessMoneyTv'");
    view = finder.findRequiredView(source, R.id.pay_success_sendred_btn, "field 'mPaySuccessSendredBtn' and method 'setPaySuccessSendredBtnClick'");
    target.mPaySuccessSendredBtn = finder.castView(view, R.id.pay_success_sendred_btn, "field 'mPaySuccessSendredBtn'");
    // Kept on the unbinder so this button's click listener can be removed during unbind.
    unbinder.sendRedView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.setPaySuccessSendredBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pay_success_join_btn, "field 'mPaySuccessJoinBtn' and method 'setPaySuccessJoinBtnClick'");
    target.mPaySuccessJoinBtn = finder.castView(view, R.id.pay_success_join_btn, "field 'mPaySuccessJoinBtn'");
    unbinder.joinView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.setPaySuccessJoinBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.payfusuccess_banner_rv, "field 'mBannerRv'");
    target.mBannerRv = finder.castView(view, R.id.payfusuccess_banner_rv, "field 'mBannerRv'");
    return unbinder;
  }

  /** Creates a new unbinder instance bound to {@code target}. */
  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<T>(target);
  }

  protected static class ViewBinderUnbinder<T extends PayFuSuccessActivity> implements Unbinder {
    private T target;

    View sendRedView;
    View joinView;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of touching
      // fields again.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }

    /**
     * Listeners are removed from the stored button views as well as the fields being nulled, so
     * those views no longer keep the activity reachable through the listener closures.
     */
    protected void unbindViews(T target) {
      target.mPaysuccessTimeTv = null;
      target.mPaysuccessOrderTv = null;
      target.mPaySuccessTitleTv = null;
      target.mPaySuccessInfoTv = null;
      target.mPaySuccessMoneyTv = null;
      sendRedView.setOnClickListener(null);
      target.mPaySuccessSendredBtn = null;
      joinView.setOnClickListener(null);
      target.mPaySuccessJoinBtn = null;
      target.mBannerRv = null;
    }
  }
}
