/*
 * Wires a ContractActivity's three buttons to its fields and attaches debounced click handlers to
 * two of them. bind looks up each view through the Finder, casts it into the matching target
 * field, and hands back an unbinder. For each clickable view, bind also records the view in the
 * unbinder so its listener can be removed later. The unbinder holds the activity until unbind runs
 * once, and a second unbind throws.
 */
package com.dallavan.android.ui.activity.contract;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class ContractActivity$$ViewBinder<T extends ContractActivity> implements ViewBinder<T> {
    protected ContractActivityUnbinder<T> createUnbinder(T target) {
        return new ContractActivityUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ContractActivityUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // The view is required, so a layout without this id fails here instead of leaving the
        // field null.
        view = finder.findRequiredView(source, R.id.customer_service_btn, "field 'mCustomerServiceBtn' and method 'setCustomerServiceBtnClick'");
        target.mCustomerServiceBtn = finder.castView(view, R.id.customer_service_btn, "field 'mCustomerServiceBtn'");
        // Kept so unbindViews can detach the click listener from the same view instance.
        unbinder.customerServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The debounced listener forwards the click to the activity method declared for
                // this button.
                target.setCustomerServiceBtnClick();
            }
        });
        // This view gets no listener and is not stored in the unbinder, so unbinding only nulls
        // its field.
        view = finder.findRequiredView(source, R.id.business_phone_btn, "field 'mBusinessPhoneBtn'");
        target.mBusinessPhoneBtn = finder.castView(view, R.id.business_phone_btn, "field 'mBusinessPhoneBtn'");

        view = finder.findRequiredView(source, R.id.business_online_btn, "field 'mBusinessOnlineBtn' and method 'onViewClicked'");
        target.mBusinessOnlineBtn = finder.castView(view, R.id.business_online_btn, "field 'mBusinessOnlineBtn'");
        unbinder.onlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        return unbinder;
    }


    /**
     * Holds the bound activity and the two clickable views between bind and unbind.
     */
    protected static class ContractActivityUnbinder<T extends ContractActivity> implements Unbinder {
        private T activity;

        View customerServiceView;
        View onlineView;

        protected ContractActivityUnbinder(T target) {
            this.activity = target;
        }

        protected void unbindViews(T target) {
            customerServiceView.setOnClickListener(null);
            target.mCustomerServiceBtn = null;
            target.mBusinessPhoneBtn = null;
            onlineView.setOnClickListener(null);
            target.mBusinessOnlineBtn = null;
        }

        @Override
        public final void unbind() {
            T target = activity;
            // A null activity means unbind already ran, so repeated calls fail instead of silently
            // doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbindViews(target);

            // Clearing the reference releases the activity and makes any later unbind hit the
            // guard above.
            this.activity = null;
        }
    }
}
