/*
 * Binds the login screen's views to LoginActivity fields and wires its click targets, then returns
 * an unbinder that undoes all of it. bind looks up each view by resource id in source and casts it
 * into the matching field. For each clickable view it attaches a listener that calls the
 * activity's handler method. Every view that gets a listener is also stored on the
 * LoginViewUnbinder, because the activity has no field for several of them and unbind must later
 * clear those listeners. bind must run after the layout exists, and unbind at most once after
 * that.
 */
package com.dallavan.android.ui.activity.login;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that each click view can be recorded on it as soon as
        // its listener is attached.
        LoginViewUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws if the id is missing from the layout, and castView fails the
        // same way if the view is not of the field's type. The quoted text names the field in that
        // error.
        target.mLoginPhoneEdt = finder.castView(finder.findRequiredView(source, R.id.login_phone_edt, "field 'mLoginPhoneEdt'"), R.id.login_phone_edt, "field 'mLoginPhoneEdt'");
        target.mLoginPhoneRil = finder.castView(finder.findRequiredView(source, R.id.login_phone_ril, "field 'mLoginPhoneRil'"), R.id.login_phone_ril, "field 'mLoginPhoneRil'");
        target.mLoginPasswordEdt = finder.castView(finder.findRequiredView(source, R.id.login_password_edt, "field 'mLoginPasswordEdt'"), R.id.login_password_edt, "field 'mLoginPasswordEdt'");
        target.mLoginPasswordTil = finder.castView(finder.findRequiredView(source, R.id.login_password_til, "field 'mLoginPasswordTil'"), R.id.login_password_til, "field 'mLoginPasswordTil'");
        target.mLoginImgCodeEdt = finder.castView(finder.findRequiredView(source, R.id.login_img_code_edt, "field 'mLoginImgCodeEdt'"), R.id.login_img_code_edt, "field 'mLoginImgCodeEdt'");
        target.mLoginImgCodeTil = finder.castView(finder.findRequiredView(source, R.id.login_img_code_til, "field 'mLoginImgCodeTil'"), R.id.login_img_code_til, "field 'mLoginImgCodeTil'");
        View view;
        // This view backs both a field and a click handler, so it is looked up once and reused for
        // the cast and the listener.
        view = finder.findRequiredView(source, R.id.login_img_code_ibtn, "field 'mLoginImgCodeIbtn' and method 'setLoginImgCodeIbtnClick'");
        target.mLoginImgCodeIbtn = finder.castView(view, R.id.login_img_code_ibtn, "field 'mLoginImgCodeIbtn'");
        unbinder.imageCodeButtonView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap does not reload the captcha twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
            target.setLoginImgCodeIbtnClick();
            }
        });
        target.mLoginImgCodeLl = finder.castView(finder.findRequiredView(source, R.id.login_img_code_ll, "field 'mLoginImgCodeLl'"), R.id.login_img_code_ll, "field 'mLoginImgCodeLl'");
        target.mEditErrorTv = finder.castView(finder.findRequiredView(source, R.id.edit_error_tv, "field 'mEditErrorTv'"), R.id.edit_error_tv, "field 'mEditErrorTv'");
        // No activity field holds this button and only its listener is set, so the unbinder's
        // reference is the only way to clear it later.
        view = finder.findRequiredView(source, R.id.login_find_password_btn, "method 'loginFindPasswordBtnClick'");
        unbinder.findPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
            target.loginFindPasswordBtnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.login_join_in_ztb_btn, "method 'loginJoinInZtbBtnClick'");
        unbinder.joinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
            target.loginJoinInZtbBtnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.login_free_password_btn, "method 'loginFreePasswordBtnClick'");
        unbinder.freePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
            target.loginFreePasswordBtnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.login_wechat_iv, "method 'loginWechatIvBtnClick'");
        unbinder.wechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
            target.loginWechatIvBtnClick();
            }
        });
        return unbinder;
    }

    /**
     * Kept as a separate overridable step so that a binder for a subclass can return its own
     * unbinder type.
     */
    protected LoginViewUnbinder<T> createUnbinder(T target) {
        return new LoginViewUnbinder<T>(target);
    }

    /**
     * Holds the target and the five clickable views until unbind. target also serves as a flag: it
     * is null once the bindings are cleared.
     */
    protected static class LoginViewUnbinder<T extends LoginActivity> implements Unbinder {
        private T target;

        View imageCodeButtonView;

        View findPasswordView;

        View joinView;

        View freePasswordView;

        View wechatView;

        protected LoginViewUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A second unbind call fails here instead of touching views that were already
            // released.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            // The reference is cleared last so unbindViews can still use it, and so the unbinder
            // no longer keeps the activity reachable.
            target = null;
        }

        /**
         * Nulls every bound field and removes all five click listeners. The listeners reference
         * target, so leaving them in place would keep the activity reachable from its views.
         */
        protected void unbindViews(T target) {
            target.mLoginPhoneEdt = null;
            target.mLoginPhoneRil = null;
            target.mLoginPasswordEdt = null;
            target.mLoginPasswordTil = null;
            target.mLoginImgCodeEdt = null;
            target.mLoginImgCodeTil = null;
            imageCodeButtonView.setOnClickListener(null);
            target.mLoginImgCodeIbtn = null;
            target.mLoginImgCodeLl = null;
            target.mEditErrorTv = null;

            findPasswordView.setOnClickListener(null);

            joinView.setOnClickListener(null);

            freePasswordView.setOnClickListener(null);

            wechatView.setOnClickListener(null);
        }
    }
}
