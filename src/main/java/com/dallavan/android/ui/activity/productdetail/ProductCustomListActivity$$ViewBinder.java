/*
 * Binds ProductCustomListActivity's list view, submit button and refresh layout from the source
 * into the activity's fields. Only the submit button gets a listener: a debounced click that calls
 * productcustomlistSubmitBtnClick. The returned unbinder keeps that button so unbind can remove
 * the listener and clear all three fields. It can unbind only once.
 */
package com.dallavan.android.ui.activity.productdetail;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dallavan.android.R;
import com.dallavan.android.widget.NoScrollListview;

public class ProductCustomListActivity$$ViewBinder<T extends ProductCustomListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before the lookups so the submit button view can be stored on it
        // when found.
        ProductCustomListUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails, with the given description, when the id is missing from the
        // layout.
        target.mProductCustomListView = finder.castView(finder.findRequiredView(source, R.id.productcustom_rlv, "field 'mProductCustomListView'"), R.id.productcustom_rlv, "field 'mProductCustomListView'");
        View view;
        view = finder.findRequiredView(source, R.id.productcustomlist_submit_btn, "field 'mProductcustomlistSubmitBtn' and method 'productcustomlistSubmitBtnClick'");
        target.mProductcustomlistSubmitBtn = finder.castView(view, R.id.productcustomlist_submit_btn, "field 'mProductcustomlistSubmitBtn'");
        // The raw view is stored on the unbinder so its listener can be removed during release.
        unbinder.submitButtonView = view;
        // The debouncing listener drops clicks that arrive too close together, so rapid taps open
        // the submit page only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.productcustomlistSubmitBtnClick();
            }
        });
        target.mProductcustomTlrl = finder.castView(finder.findRequiredView(source, R.id.productcustom_tlrl, "field 'mProductcustomTlrl'"), R.id.productcustom_tlrl, "field 'mProductcustomTlrl'");
        return unbinder;
    }

    /**
     * This factory method can be overridden to return a different unbinder.
     */
    protected ProductCustomListUnbinder<T> createUnbinder(T target) {
        return new ProductCustomListUnbinder(target);
    }

    protected static class ProductCustomListUnbinder<T extends ProductCustomListActivity> implements Unbinder {
        private T activity;
        /**
         * Only the submit button is stored, because it is the only view with a listener to remove.
         */
        View submitButtonView;

        protected ProductCustomListUnbinder(T target) {
            this.activity = target;
        }

        public final void unbind() {
            // A second unbind throws instead of doing nothing.
            if (this.activity == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews(this.activity);
                this.activity = null;
            }
        }

        protected void releaseViews(T target) {
            target.mProductCustomListView = null;
            // The listener is removed because it holds the target activity.
            submitButtonView.setOnClickListener(null);
            target.mProductcustomlistSubmitBtn = null;
            target.mProductcustomTlrl = null;
        }
    }
}
