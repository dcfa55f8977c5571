/*
 * Binds and releases the RecyclerView of SelectPlanFragment. bind finds the view with id
 * select_rlv in the source, casts it into mSelectPlanRlv and returns an unbinder that holds the
 * fragment. Calling unbind on that unbinder nulls the field and drops the reference, so it can
 * succeed only once.
 */
package com.dallavan.android.ui.activity.coupon.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class SelectPlanFragment$$ViewBinder<T extends SelectPlanFragment> implements ViewBinder<T> {

    /**
     * Protected hook so a subclass can supply an unbinder that clears further views.
     */
    protected SelectPlanFragmentUnbinder<T> createUnbinder(T target) {
        return new SelectPlanFragmentUnbinder<>(target);
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source)  {
        SelectPlanFragmentUnbinder<T> unbinder = createUnbinder(target);
        target.mSelectPlanRlv = finder.castView((View) finder.findRequiredView(source, R.id.select_rlv, "field 'mSelectPlanRlv'"), R.id.select_rlv, "field 'mSelectPlanRlv'");

        return unbinder;
    }

    protected static class SelectPlanFragmentUnbinder<T extends SelectPlanFragment>
            implements Unbinder {
        private T target;

        protected SelectPlanFragmentUnbinder( T target) {
            this.target = target;
        }

        protected void clearViews( T target) {
            target.mSelectPlanRlv = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Throws on a repeated unbind, because target is nulled after the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clearViews(target);
            this.target = null;
        }
    }
}
