/*
 * Wires the activity's views and click handlers to its fields and methods, then returns an
 * Unbinder that undoes that wiring. bind looks up each required view by id in source, casts it to
 * the field's type and stores it on the target. For the five clickable views it also keeps the
 * View on the unbinder and attaches a debouncing listener that calls the matching activity method.
 * The unbinder holds the target and those five Views so that unbind can null the fields and detach
 * the listeners once; a second call throws.
 */
package com.dallavan.android.ui.activity.login.freepassword;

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

public class FreePasswordActivity$$ViewBinder<T extends FreePasswordActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as it is
        // bound; unbindViews later relies on all five being set.
        ViewBinderUnbinder<T> unbinder = this.createUnbinder(target);

        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the layout, and castView fails the same way if the view is not of the field's type.
        target.mFreePasswordPhoneEt = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.free_password_phone_et, "field 'mFreePasswordPhoneEt'"), R.id.free_password_phone_et, "field 'mFreePasswordPhoneEt'");
        target.mFreePasswordCodeEt = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.free_password_code_et, "field 'mFreePasswordCodeEt'"), R.id.free_password_code_et, "field 'mFreePasswordCodeEt'");
        target.mLoginPasswordTil = (TextInputLayout)finder.castView((View)finder.findRequiredView(source, R.id.login_password_til, "field 'mLoginPasswordTil'"), R.id.login_password_til, "field 'mLoginPasswordTil'");
        target.mFreePasswordCodeTil = (TextInputLayout)finder.castView((View)finder.findRequiredView(source, R.id.free_password_code_til, "field 'mFreePasswordCodeTil'"), R.id.free_password_code_til, "field 'mFreePasswordCodeTil'");
        // The phone button is both a field and a click target, so the found view is kept in a
        // local to cast it, record it and attach the listener without a second lookup.
        View view = (View)finder.findRequiredView(source, R.id.free_password_phone_btn, "field 'mFreePasswordPhoneBtn' and method 'freePasswordPhoneBtnClick'");
        target.mFreePasswordPhoneBtn = (Button)finder.castView(view, R.id.free_password_phone_btn, "field 'mFreePasswordPhoneBtn'");
        unbinder.phoneBtnView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so one tap runs
        // freePasswordPhoneBtnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.freePasswordPhoneBtnClick();
            }
        });

        view = (View)finder.findRequiredView(source, R.id.free_password_code_btn, "field 'mFreePasswordCodeBtn' and method 'freePasswordCodeBtnClick'");
        target.mFreePasswordCodeBtn = (Button)finder.castView(view, R.id.free_password_code_btn, "field 'mFreePasswordCodeBtn'");
        unbinder.codeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.freePasswordCodeBtnClick();
            }
        });
        target.mEditErrorTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.edit_error_tv, "field 'mEditErrorTv'"), R.id.edit_error_tv, "field 'mEditErrorTv'");

        // The join, login and WeChat views have no field on the activity; only their listeners are
        // bound, and the unbinder keeps each View solely to clear that listener.
        view = (View)finder.findRequiredView(source, R.id.free_password_join_in_ztb_btn, "method 'freePasswordJoinInZtbBtnClick'");
        unbinder.joinBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.freePasswordJoinInZtbBtnClick();
            }
        });

        view = (View)finder.findRequiredView(source, R.id.free_password_login_btn, "method 'freePasswordLoginBtnClick'");
        unbinder.loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.freePasswordLoginBtnClick();
            }
        });

        view = (View)finder.findRequiredView(source, R.id.free_password_wechat_iv, "method 'freePasswordWechatIvClick'");
        unbinder.wechatBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.freePasswordWechatIvClick();
            }
        });

        return unbinder;
    }

    protected ViewBinderUnbinder<T> createUnbinder(T target) {
        return new ViewBinderUnbinder<>(target);
    }

    /**
     * Holds the target until unbind; a null target marks the bindings as already cleared.
     */
    protected static class ViewBinderUnbinder<T extends FreePasswordActivity> implements Unbinder {
        private T target;
        View phoneBtnView;
        View codeBtnView;
        View joinBtnView;
        View loginBtnView;
        View wechatBtnView;

        protected ViewBinderUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulls every bound field and removes each listener so the views no longer call back into
         * the activity.
         */
        protected void unbindViews(T target) {
            target.mFreePasswordPhoneEt = null;
            target.mFreePasswordCodeEt = null;
            target.mLoginPasswordTil = null;
            target.mFreePasswordCodeTil = null;
            this.phoneBtnView.setOnClickListener(null);
            target.mFreePasswordPhoneBtn = null;
            this.codeBtnView.setOnClickListener(null);
            target.mFreePasswordCodeBtn = null;
            target.mEditErrorTv = null;
            this.joinBtnView.setOnClickListener(null);
            this.loginBtnView.setOnClickListener(null);
            this.wechatBtnView.setOnClickListener(null);
        }

        @Override
        public final void unbind() {
            // unbind is final and one-shot: target is cleared after the first call, so a repeat
            // throws IllegalStateException instead of touching the views again.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(this.target);
                this.target = null;
            }
        }
    }
}
