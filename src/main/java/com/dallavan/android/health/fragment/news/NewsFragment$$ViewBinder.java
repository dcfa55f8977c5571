/*
 * Binds the news fragment's recycler view field from its layout and clears it again; bind has to
 * come before unbind, and each unbinder can be used only once.
 */
package com.dallavan.android.health.fragment.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class NewsFragment$$ViewBinder<T extends NewsFragment> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        Unbinder unbinder = createUnbinder(target);
        // findRequiredView names the field in its error when the doctor_recycler id is missing, so
        // a successful bind never leaves mRecycler null.
        target.mRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.doctor_recycler, "field 'mRecycler'"), R.id.doctor_recycler, "field 'mRecycler'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends NewsFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // Nulling target after the first unbind makes a second call throw instead of clearing
            // the fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindFields(target);
            target = null;
        }

        protected void unbindFields(T target) {
            target.mRecycler = null;
        }
    }
}
