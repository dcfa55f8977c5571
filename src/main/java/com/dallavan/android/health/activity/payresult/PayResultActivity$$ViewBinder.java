/*
 * Binds PayResultActivity's three view fields from a layout source and clears them again on
 * request. bind looks up each view by id, casts it, stores it on the target and returns an
 * unbinder that holds that target; calling unbind nulls the same three fields and drops the
 * target.
 */
package com.dallavan.android.health.activity.payresult;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class PayResultActivity$$ViewBinder<T extends PayResultActivity> implements ViewBinder<T> {
    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, final T target, Object source) {
        ViewUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is absent, so a missing view stops bind with an
        // exception before the unbinder is returned.
        target.mSuccess = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pay_buysuccessOrnot, "field 'mSuccess'"), R.id.pay_buysuccessOrnot, "field 'mSuccess'");
        target.mTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pay_buytips, "field 'mTips'"), R.id.pay_buytips, "field 'mTips'");
        target.mEnterCourse = (Button) finder.castView((View) finder.findRequiredView(source, R.id.pay_enterCourse, "field 'mEnterCourse'"), R.id.pay_enterCourse, "field 'mEnterCourse'");
        return unbinder;
    }

    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    protected static class ViewUnbinder<T extends PayResultActivity> implements Unbinder {
        private T target;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        protected void unbindViews(T target) {
            target.mSuccess = null;
            target.mTips = null;
            target.mEnterCourse = null;
        }

        @Override
        public final void unbind() {
            // The target is read into a local and the field is nulled after clearing, so a second
            // unbind throws instead of touching the activity again.
            T boundTarget = this.target;
            if (boundTarget == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(boundTarget);
            this.target = null;
        }
    }
}
