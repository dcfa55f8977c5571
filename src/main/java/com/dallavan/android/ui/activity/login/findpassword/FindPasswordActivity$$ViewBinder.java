/*
 * Wires the find-password screen's views into the activity's fields and its two buttons to click
 * handlers, then returns an Unbinder that undoes this. bind looks up each required view by id in
 * source, casts it to the field's type and assigns it. The send-code and next-step views also get
 * listeners that call the activity's handler methods, and both views are kept on the
 * BindingUnbinder. unbind later clears the fields and those listeners, drops its target and
 * refuses a second call.
 */
package com.dallavan.android.ui.activity.login.findpassword;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class FindPasswordActivity$$ViewBinder<T extends FindPasswordActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so the clickable views can be recorded on it as they are
        // found.
        BindingUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with the given description if the id is not in source, and
        // castView converts the view to the field's declared type, EditText here.
        target.mFindPasswordPhoneEt = finder.castView(finder.findRequiredView(source, R.id.find_password_phone_et,
                "field 'mFindPasswordPhoneEt'"), R.id.find_password_phone_et, "field 'mFindPasswordPhoneEt'");
        target.mFindPasswordCodeEt = finder.castView(finder.findRequiredView(source, R.id.find_password_code_et,
                "field 'mFindPasswordCodeEt'"), R.id.find_password_code_et, "field 'mFindPasswordCodeEt'");
        target.mFindPasswordPhoneTil = finder.castView(finder.findRequiredView(source, R.id.find_password_phone_til,
                "field 'mFindPasswordPhoneTil'"), R.id.find_password_phone_til, "field 'mFindPasswordPhoneTil'");
        target.mFindPasswordCodeTil = finder.castView(finder.findRequiredView(source, R.id.find_password_code_til,
                "field 'mFindPasswordCodeTil'"), R.id.find_password_code_til, "field 'mFindPasswordCodeTil'");
        // One lookup serves both the field and the click binding, so the description names both.
        View view = finder.findRequiredView(source, R.id.find_password_sendcode_btn,
                "field 'mFindPasswordSendCodeBtn' and method 'findPasswordSendcodeBtnClick'");
        target.mFindPasswordSendCodeBtn = finder.castView(view, R.id.find_password_sendcode_btn,
                "field 'mFindPasswordSendCodeBtn'");
        // Kept so unbindViews can remove this listener later.
        unbinder.sendCodeView = view;
        // DebouncingOnClickListener collapses rapid repeated taps into one call of doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.findPasswordSendcodeBtnClick();
            }
        });
        target.mFindPasswordEditErrorTv = finder.castView(finder.findRequiredView(source, R.id.find_password_edit_error_tv,
                "field 'mFindPasswordEditErrorTv'"), R.id.find_password_edit_error_tv, "field 'mFindPasswordEditErrorTv'");
        target.mFindpasswordTitleTv = finder.castView(finder.findRequiredView(source, R.id.findpassword_title_tv,
                "field 'mFindpasswordTitleTv'"), R.id.findpassword_title_tv, "field 'mFindpasswordTitleTv'");
        // The next-step button has a handler but no field, so only its view reference is kept.
        view = finder.findRequiredView(source, R.id.find_password_next_step_btn, "method 'findPasswordNextStepBtnClick'");
        unbinder.nextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.findPasswordNextStepBtnClick();
            }
        });
        return unbinder;
    }

    /**
     * Protected so a subclass binder can supply its own unbinder.
     */
    protected BindingUnbinder<T> createUnbinder(T target) {
        return new BindingUnbinder<T>(target);
    }

    protected static class BindingUnbinder<T extends FindPasswordActivity> implements Unbinder {
        private T target;
        View sendCodeView;
        View nextStepView;

        protected BindingUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulls every bound field and removes both click listeners, so the views and the activity
         * stop referring to each other.
         */
        protected void unbindViews(T target) {
            target.mFindPasswordPhoneEt = null;

            target.mFindPasswordCodeEt = null;

            target.mFindPasswordPhoneTil = null;

            target.mFindPasswordCodeTil = null;

            sendCodeView.setOnClickListener(null);
            target.mFindPasswordSendCodeBtn = null;

            target.mFindPasswordEditErrorTv = null;

            target.mFindpasswordTitleTv = null;

            nextStepView.setOnClickListener(null);
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Once the target has been cleared by a first call, a second unbind throws instead of
            // doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            // Cleared only after unbindViews so the guard above trips on any repeated call.
            this.target = null;
        }
    }
}
