/*
 * Binds the views of the change-phone layout into SetNewPhoneActivity's fields and later clears
 * them again. bind looks up each view by id inside source, casts it to the field's declared type
 * and assigns it. It then returns an unbinder that holds the target. Calling unbind on that
 * unbinder nulls every bound field and drops the target, so a binding can be undone exactly once.
 */
package com.dallavan.android.ui.activity.setting.setnewphone;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class SetNewPhoneActivity$$ViewBinder<T extends com.dallavan.android.ui.activity.setting.setnewphone.SetNewPhoneActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created up front and holds only the target; it reaches the caller only
        // if every lookup below succeeds.
        BindingUnbinder unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws, quoting the field description, when the id is not found under
        // source, so a layout lacking any of these eleven views aborts the whole bind.
        view = finder.findRequiredView(source, R.id.newphone_phone_et, "field 'mNewphonePhoneEt'");
        target.mNewphonePhoneEt = finder.castView(view, R.id.newphone_phone_et, "field 'mNewphonePhoneEt'");
        view = finder.findRequiredView(source, R.id.newphone_til, "field 'mNewphoneTil'");
        target.mNewphoneTil = finder.castView(view, R.id.newphone_til, "field 'mNewphoneTil'");
        view = finder.findRequiredView(source, R.id.newphone_send_btn, "field 'mNewphoneSendBtn'");
        target.mNewphoneSendBtn = finder.castView(view, R.id.newphone_send_btn, "field 'mNewphoneSendBtn'");
        view = finder.findRequiredView(source, R.id.newphone_ll, "field 'mNewphoneLl'");
        target.mNewphoneLl = finder.castView(view, R.id.newphone_ll, "field 'mNewphoneLl'");
        view = finder.findRequiredView(source, R.id.newphone_phone_view, "field 'mNewphonePhoneView'");
        // The field is declared as plain View, so the found view is assigned directly with no
        // castView step.
        target.mNewphonePhoneView = view;
        view = finder.findRequiredView(source, R.id.newphone_code_et, "field 'mNewphoneCodeEt'");
        target.mNewphoneCodeEt = finder.castView(view, R.id.newphone_code_et, "field 'mNewphoneCodeEt'");
        view = finder.findRequiredView(source, R.id.newphone_code_til, "field 'mNewphoneCodeTil'");
        target.mNewphoneCodeTil = finder.castView(view, R.id.newphone_code_til, "field 'mNewphoneCodeTil'");
        view = finder.findRequiredView(source, R.id.newphone_code_view, "field 'mNewphoneCodeView'");
        target.mNewphoneCodeView = view;
        view = finder.findRequiredView(source, R.id.newphone_error_tv, "field 'mNewphoneErrorTv'");
        target.mNewphoneErrorTv = finder.castView(view, R.id.newphone_error_tv, "field 'mNewphoneErrorTv'");
        view = finder.findRequiredView(source, R.id.newphone_send_sppech_btn, "field 'mNewphoneSendSppechBtn'");
        target.mNewphoneSendSppechBtn = finder.castView(view, R.id.newphone_send_sppech_btn, "field 'mNewphoneSendSppechBtn'");
        view = finder.findRequiredView(source, R.id.newphone_next_btn, "field 'mNewphoneNextBtn'");
        target.mNewphoneNextBtn = finder.castView(view, R.id.newphone_next_btn, "field 'mNewphoneNextBtn'");
        return unbinder;
    }

    /**
     * Being protected, this can be overridden to supply a different unbinder for the same target.
     */
    protected SetNewPhoneActivity$$ViewBinder.BindingUnbinder<T> createUnbinder(T target) {
        return new BindingUnbinder(target);
    }

    protected static class BindingUnbinder<T extends com.dallavan.android.ui.activity.setting.setnewphone.SetNewPhoneActivity> implements Unbinder {
        private T target;

        protected BindingUnbinder(T target) {
            this.target = target;
        }

        /**
         * Clears the same eleven fields that bind assigned, so the activity keeps no view
         * references after unbinding.
         */
        protected void unbind(T target) {
            target.mNewphonePhoneEt = null;
            target.mNewphoneTil = null;
            target.mNewphoneSendBtn = null;
            target.mNewphoneLl = null;
            target.mNewphonePhoneView = null;
            target.mNewphoneCodeEt = null;
            target.mNewphoneCodeTil = null;
            target.mNewphoneCodeView = null;
            target.mNewphoneErrorTv = null;
            target.mNewphoneSendSppechBtn = null;
            target.mNewphoneNextBtn = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                unbind(target);
                this.target = null;
            }
        }
    }
}
