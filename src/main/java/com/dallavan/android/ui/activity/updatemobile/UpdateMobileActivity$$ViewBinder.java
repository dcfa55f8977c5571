/*
 * Binds the update-mobile screen's views to the activity's fields and click methods, and returns
 * an unbinder that later undoes this. bind finds each required view by its ID in source through
 * the Finder and casts it to the field's type. For the two buttons it also installs a
 * DebouncingOnClickListener that calls the activity's handler. The ViewUnbinder keeps both
 * clickable views so that unbind can clear their listeners along with the activity's fields, and
 * unbind may run only once.
 */
package com.dallavan.android.ui.activity.updatemobile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class UpdateMobileActivity$$ViewBinder<T extends UpdateMobileActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    target.mPhonenumberAuthenticationPhoneEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.phonenumber_authentication_phone_et, "field 'mPhonenumberAuthenticationPhoneEt'"), R.id.phonenumber_authentication_phone_et, "field 'mPhonenumberAuthenticationPhoneEt'");
    View view;
    // The description names both the field and the handler, so a failed lookup reports every
    // binding that depends on this ID.
    view = (View) finder.findRequiredView(source, R.id.phonenumber_authentication_send_btn, "field 'mPhonenumberAuthenticationSendBtn' and method 'phonenumberAuthenticationSendBtnClick'");
    target.mPhonenumberAuthenticationSendBtn = (Button) finder.castView(view, R.id.phonenumber_authentication_send_btn, "field 'mPhonenumberAuthenticationSendBtn'");
    // The view is kept on the unbinder so its click listener can still be removed after the
    // target's field has been nulled.
    unbinder.sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.phonenumberAuthenticationSendBtnClick();
      }
    });
    target.mPhonenumberAuthenticationCodeEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.phonenumber_authentication_code_et, "field 'mPhonenumberAuthenticationCodeEt'"), R.id.phonenumber_authentication_code_et, "field 'mPhonenumberAuthenticationCodeEt'");
    target.mPhonenumberAuthenticationErrorTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.phonenumber_authentication_error_tv, "field 'mPhonenumberAuthenticationErrorTv'"), R.id.phonenumber_authentication_error_tv, "field 'mPhonenumberAuthenticationErrorTv'");
    // The next button has no field on the activity, only a click handler, so only the unbinder
    // holds this view.
    view = (View) finder.findRequiredView(source, R.id.phonenumber_authentication_next_btn, "method 'setPhonenumberAuthenticationNextBtnClick'");
    unbinder.nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setPhonenumberAuthenticationNextBtnClick();
      }
    });
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends UpdateMobileActivity> implements Unbinder {
    private T target;

    View sendButtonView;

    View nextButtonView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls every bound field and detaches both click listeners, relying on bind having set both
     * stored views.
     */
    protected void unbindViews(T target) {
      target.mPhonenumberAuthenticationPhoneEt = null;
      sendButtonView.setOnClickListener(null);
      target.mPhonenumberAuthenticationSendBtn = null;
      target.mPhonenumberAuthenticationCodeEt = null;
      target.mPhonenumberAuthenticationErrorTv = null;
      nextButtonView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target marks an unbinder that was already used, so a second unbind call fails
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
