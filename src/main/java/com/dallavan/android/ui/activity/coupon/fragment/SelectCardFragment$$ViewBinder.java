/*
 * Binds and releases the RecyclerView of SelectCardFragment. bind finds the view with id
 * select_rlv in the source, casts it into mSelectCardRlv and returns an unbinder that holds the
 * fragment. Calling unbind on that unbinder nulls the field and drops the reference, so it works
 * only once.
 */
package com.dallavan.android.ui.activity.coupon.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class SelectCardFragment$$ViewBinder<T extends SelectCardFragment> implements ViewBinder<T> {

    /**
     * Protected hook so a subclass can supply an unbinder that clears further views.
     */
    protected SelectCardFragmentUnbinder<T> createUnbinder(T target) {
        return new SelectCardFragmentUnbinder<>(target);
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source)  {
        SelectCardFragmentUnbinder<T> unbinder = createUnbinder(target);
        target.mSelectCardRlv = finder.castView((View) finder.findRequiredView(source, R.id.select_rlv, "field 'mSelectCardRlv'"), R.id.select_rlv, "field 'mSelectCardRlv'");

        return unbinder;
    }

    protected static class SelectCardFragmentUnbinder<T extends SelectCardFragment>
            implements Unbinder {
        private T target;

        protected SelectCardFragmentUnbinder( T target) {
            this.target = target;
        }

        protected void clearViews( T target) {
            target.mSelectCardRlv = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Throws on a repeated unbind, because target is nulled after the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clearViews(target);
            this.target = null;
        }
    }
}
