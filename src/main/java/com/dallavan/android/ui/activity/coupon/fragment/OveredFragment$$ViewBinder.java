/*
 * Binds and releases the RecyclerView of OveredFragment. bind finds the view with id coupon_rlv in
 * the source, casts it into mOveredRlv and returns an unbinder that holds the fragment. Calling
 * unbind on that unbinder nulls the field and drops the reference.
 */
package com.dallavan.android.ui.activity.coupon.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class OveredFragment$$ViewBinder<T extends OveredFragment> implements ViewBinder<T> {

    /**
     * Protected so a subclass can return an unbinder that clears more views.
     */
    protected OveredFragmentUnbinder<T> createUnbinder(T target) {
        return new OveredFragmentUnbinder<>(target);
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source)  {
        OveredFragmentUnbinder<T> unbinder = createUnbinder(target);
        target.mOveredRlv = finder.castView((View) finder.findRequiredView(source, R.id.coupon_rlv, "field 'mOveredRlv'"), R.id.coupon_rlv, "field 'mOveredRlv'");

        return unbinder;
    }

    protected static class OveredFragmentUnbinder<T extends OveredFragment>
            implements Unbinder {
        private T target;

        protected OveredFragmentUnbinder( T target) {
            this.target = target;
        }

        protected void clearViews( T target) {
            target.mOveredRlv = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Once target has been nulled, any later unbind throws rather than clearing again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clearViews(target);
            this.target = null;
        }
    }
}
