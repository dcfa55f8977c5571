/*
 * Binds the phone-number screen's views and click handlers onto the activity, then returns an
 * unbinder that clears them later. bind looks up each view by id, casts it into the activity's
 * field, and wires the send and next buttons to the activity's click methods. The unbinder keeps
 * both button views so their listeners can be removed. unbind may run only once.
 */
package com.dallavan.android.ui.activity.authentication;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class PhoneNumberAuthenticationActivity$$ViewBinder<T extends PhoneNumberAuthenticationActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        ActivityUnbinder<T> unbinder = createUnbinder(target);

        // findRequiredView throws, naming the field, when the layout lacks the id, so a renamed id
        // fails at bind time.
        target.mPhonenumberAuthenticationPhoneEt = finder.castView((View) finder.findRequiredView(source, R.id.phonenumber_authentication_phone_et, "field 'mPhonenumberAuthenticationPhoneEt'"), R.id.phonenumber_authentication_phone_et, "field 'mPhonenumberAuthenticationPhoneEt'");

        View view;
        // One lookup serves both the field and the click listener, and the view is kept in the
        // unbinder so unbindViews can remove that listener.
        view = (View) finder.findRequiredView(source, R.id.phonenumber_authentication_send_btn, "field 'mPhonenumberAuthenticationSendBtn' and method 'phonenumberAuthenticationSendBtnClick'");
        target.mPhonenumberAuthenticationSendBtn = finder.castView(view, R.id.phonenumber_authentication_send_btn, "field 'mPhonenumberAuthenticationSendBtn'");
        unbinder.sendButtonView = view;
        // The debouncing listener drops a click that arrives while an earlier debounced click is
        // still pending, which turns a quick double tap into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.phonenumberAuthenticationSendBtnClick();
            }
        });

        target.mPhonenumberAuthenticationCodeEt = finder.castView((View) finder.findRequiredView(source, R.id.phonenumber_authentication_code_et, "field 'mPhonenumberAuthenticationCodeEt'"), R.id.phonenumber_authentication_code_et, "field 'mPhonenumberAuthenticationCodeEt'");

        target.mPhonenumberAuthenticationErrorTv = finder.castView((View) finder.findRequiredView(source, R.id.phonenumber_authentication_error_tv, "field 'mPhonenumberAuthenticationErrorTv'"), R.id.phonenumber_authentication_error_tv, "field 'mPhonenumberAuthenticationErrorTv'");

        // The next button has a click method but no field on the activity, so it is stored only in
        // the unbinder.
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

    protected ActivityUnbinder<T> createUnbinder(T target) {
        return new ActivityUnbinder<T>(target);
    }

    protected static class ActivityUnbinder<T extends PhoneNumberAuthenticationActivity> implements Unbinder {

        private T target;
        View sendButtonView;
        View nextButtonView;

        protected ActivityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind throws, because the first one set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Views are cleared before target is dropped, since unbindViews writes through the
            // target reference.
            unbindViews(target);

            this.target = null;
        }

        protected void unbindViews(T target) {

            target.mPhonenumberAuthenticationPhoneEt = null;

            sendButtonView.setOnClickListener(null);
            target.mPhonenumberAuthenticationSendBtn = null;

            target.mPhonenumberAuthenticationCodeEt = null;

            target.mPhonenumberAuthenticationErrorTv = null;

            nextButtonView.setOnClickListener(null);
        }
    }
}
