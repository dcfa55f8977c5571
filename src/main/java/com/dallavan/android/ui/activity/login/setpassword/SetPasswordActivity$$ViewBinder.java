/*
 * Connects SetPasswordActivity to its layout. bind looks up the password field, its input layout
 * and the error text by resource ID and stores each one in the activity's fields. It then finds
 * the confirm and later buttons and routes their clicks to the activity's handler methods. The
 * returned InnerUnbinder keeps both button views so that unbind can detach their listeners and
 * clear the activity's fields. It works once per bind.
 */
package com.dallavan.android.ui.activity.login.setpassword;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class SetPasswordActivity$$ViewBinder<T extends com.dallavan.android.ui.activity.login.setpassword.SetPasswordActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = this.createUnbinder(target);
        // findRequiredView throws, naming the field, when the layout lacks the ID, and castView
        // checks the view's type against EditText. The description strings only feed those error
        // messages.
        target.mSetPasswordEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.set_password_et, "field 'mSetPasswordEt'"), R.id.set_password_et, "field 'mSetPasswordEt'");
        target.mSetPasswordTil = (TextInputLayout) finder.castView((View) finder.findRequiredView(source, R.id.set_password_til, "field 'mSetPasswordTil'"), R.id.set_password_til, "field 'mSetPasswordTil'");
        target.mEditErrorTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.edit_error_tv, "field 'mEditErrorTv'"), R.id.edit_error_tv, "field 'mEditErrorTv'");
        // The activity has no fields for the buttons, so their views are kept on the unbinder.
        // unbindViews needs them to remove the listeners.
        unbinder.setPasswordConfirmBtn = (View)finder.findRequiredView(source, R.id.set_password_confirm_btn, "method \'setPasswordConfirmBtnClick\'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap sends one confirm.
        unbinder.setPasswordConfirmBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setPasswordConfirmBtnClick();
            }
        });
        unbinder.setPasswordSayAfterBtn = (View)finder.findRequiredView(source, R.id.set_password_say_after_btn, "method \'setPasswordSayAfterBtnClick\'");
        unbinder.setPasswordSayAfterBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setPasswordSayAfterBtnClick();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.dallavan.android.ui.activity.login.setpassword.SetPasswordActivity> implements Unbinder {
        private T target;
        View setPasswordConfirmBtn;
        View setPasswordSayAfterBtn;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        protected void unbindViews(T target) {
            target.mSetPasswordEt = null;
            target.mSetPasswordTil = null;
            target.mEditErrorTv = null;
            this.setPasswordConfirmBtn.setOnClickListener(null);
            this.setPasswordSayAfterBtn.setOnClickListener(null);
        }

        @Override
        public final void unbind() {
            // Because target is nulled after the first unbind, a second call throws instead of
            // clearing the fields again.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(this.target);
                this.target = null;
            }
        }
    }
}
