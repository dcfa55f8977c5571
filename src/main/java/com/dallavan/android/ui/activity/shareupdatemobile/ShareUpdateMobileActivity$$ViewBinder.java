/*
 * Looks up the screen's views in a source object through a Finder, stores them in the activity's
 * fields and wires the send and next buttons to the activity's click methods. bind returns an
 * unbinder that keeps both button views so their listeners can be removed later. Unbinding clears
 * the activity's view fields and works once only; a second call throws.
 */
package com.dallavan.android.ui.activity.shareupdatemobile;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class ShareUpdateMobileActivity$$ViewBinder<T extends ShareUpdateMobileActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each button view can be recorded on it as soon as it is
        // found.
        ShareUpdateMobileUnbinder<T> unbinder = createUnbinder(target);
        target.mPhonenumberAuthenticationPhoneEt = finder.castView((View) finder.findRequiredView(source, R.id.phonenumber_authentication_phone_et, "field 'mPhonenumberAuthenticationPhoneEt'"), R.id.phonenumber_authentication_phone_et, "field 'mPhonenumberAuthenticationPhoneEt'");
        View view;
        // The description names both the field and the click method, so an error about a missing
        // view says which binding failed.
        view = finder.findRequiredView(source, R.id.phonenumber_authentication_send_btn, "field 'mPhonenumberAuthenticationSendBtn' and method 'phonenumberAuthenticationSendBtnClick'");
        target.mPhonenumberAuthenticationSendBtn = (Button) finder.castView(view, R.id.phonenumber_authentication_send_btn, "field 'mPhonenumberAuthenticationSendBtn'");
        unbinder.sendButton = view;
        // A debouncing listener is used so rapid repeated taps do not each start a request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.phonenumberAuthenticationSendBtnClick();
            }
        });
        target.mPhonenumberAuthenticationCodeEt = finder.castView((View) finder.findRequiredView(source, R.id.phonenumber_authentication_code_et, "field 'mPhonenumberAuthenticationCodeEt'"), R.id.phonenumber_authentication_code_et, "field 'mPhonenumberAuthenticationCodeEt'");
        target.mPhonenumberAuthenticationErrorTv = finder.castView((View) finder.findRequiredView(source, R.id.phonenumber_authentication_error_tv, "field 'mPhonenumberAuthenticationErrorTv'"), R.id.phonenumber_authentication_error_tv, "field 'mPhonenumberAuthenticationErrorTv'");
        // The next button has no field on the activity; only its click handler is bound, so the
        // unbinder holds the only reference to this view.
        view = finder.findRequiredView(source, R.id.phonenumber_authentication_next_btn, "method 'setPhonenumberAuthenticationNextBtnClick'");
        unbinder.nextButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setPhonenumberAuthenticationNextBtnClick();
            }
        });
        return unbinder;
    }

    /**
     * Kept protected so a subclass binder can return its own unbinder type.
     */
    protected ShareUpdateMobileUnbinder<T> createUnbinder(T target) {
        return new ShareUpdateMobileUnbinder<>(target);
    }

    protected static class ShareUpdateMobileUnbinder<T extends ShareUpdateMobileActivity> implements Unbinder {
        private T target;

        View sendButton;
        View nextButton;

        protected ShareUpdateMobileUnbinder(T target) {
            this.target = target;
        }

        protected void unbindFields(T target) {
            target.mPhonenumberAuthenticationPhoneEt = null;
            // Removing the listener drops the anonymous listener's hold on the activity that the
            // stored button view would otherwise keep.
            sendButton.setOnClickListener(null);
            target.mPhonenumberAuthenticationSendBtn = null;
            target.mPhonenumberAuthenticationCodeEt = null;
            target.mPhonenumberAuthenticationErrorTv = null;
            nextButton.setOnClickListener(null);
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindFields(target);
            this.target = null;
        }
    }
}
