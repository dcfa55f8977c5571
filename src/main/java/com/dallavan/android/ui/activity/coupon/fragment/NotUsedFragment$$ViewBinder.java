/*
 * Binds and releases the RecyclerView of NotUsedFragment. bind finds the view with id coupon_rlv
 * in the source, casts it and stores it in mNotusedRlv, then returns an unbinder that holds the
 * fragment. Calling unbind on that unbinder nulls the field and drops the reference.
 */
package com.dallavan.android.ui.activity.coupon.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class NotUsedFragment$$ViewBinder<T extends NotUsedFragment> implements ViewBinder<T> {

    /**
     * Protected so a subclass can return its own unbinder that also clears further views.
     */
    protected NotUsedFragmentUnbinder<T> createUnbinder(T target) {
        return new NotUsedFragmentUnbinder<>(target);
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source)  {
        NotUsedFragmentUnbinder<T> unbinder = createUnbinder(target);
        target.mNotusedRlv = finder.castView((View) finder.findRequiredView(source, R.id.coupon_rlv, "field 'mNotusedRlv'"), R.id.coupon_rlv, "field 'mNotusedRlv'");

        return unbinder;
    }

    protected static class NotUsedFragmentUnbinder<T extends NotUsedFragment>
            implements Unbinder {
        private T target;

        protected NotUsedFragmentUnbinder( T target) {
            this.target = target;
        }

        protected void clearViews(T target) {
            target.mNotusedRlv = null;

        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws instead of clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clearViews(target);
            this.target = null;
        }
    }
}
