/*
 * Wires JkcnActivity's views: it finds the web view and the two buttons in the source, stores them
 * in the activity's fields, and gives both buttons debounced click listeners that call
 * onViewClicked. The returned unbinder keeps the two button views so it can later detach their
 * listeners and clear the fields. bind must run before any of these fields are used, and the
 * unbinder can be used once.
 */
package com.dallavan.android.ui.activity.productdetail;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;
import com.dallavan.android.widget.X5WebView;

public class JkcnActivity$$ViewBinder<T extends JkcnActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each button view can be recorded on it as soon as
        // it is found.
        JkcnActivityUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails, with the given description, when the id is absent, so the layout
        // must contain all three ids.
        target.mJkcnWebview = finder.castView(finder.findRequiredView(source, R.id.jkcn_webview, "field 'mJkcnWebview'"), R.id.jkcn_webview, "field 'mJkcnWebview'");
        View view;
        view = finder.findRequiredView(source, R.id.productdetail_join_family_btn, "field 'mProductdetailJoinFamilyBtn' and method 'onViewClicked'");
        target.mProductdetailJoinFamilyBtn = finder.castView(view, R.id.productdetail_join_family_btn, "field 'mProductdetailJoinFamilyBtn'");
        // The raw view is kept on the unbinder so releaseViews can reach it to remove the
        // listener.
        unbinder.joinFamilyView = view;
        // Both buttons get the same handler, and onViewClicked tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.productdetail_join_now_btn, "field 'mProductdetailJoinNowBtn' and method 'onViewClicked'");
        target.mProductdetailJoinNowBtn = finder.castView(view, R.id.productdetail_join_now_btn, "field 'mProductdetailJoinNowBtn'");
        unbinder.joinNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * This factory method can be overridden to supply a different unbinder.
     */
    protected JkcnActivityUnbinder<T> createUnbinder(T target) {
        return new JkcnActivityUnbinder(target);
    }

    /**
     * A non-null activity means the bindings are live; unbind sets it to null.
     */
    protected static class JkcnActivityUnbinder<T extends JkcnActivity> implements Unbinder {
        private T activity;
        View joinFamilyView;
        View joinNowView;

        protected JkcnActivityUnbinder(T target) {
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

        /**
         * Removing the listeners matters because the anonymous listeners hold the target activity.
         */
        protected void releaseViews(T target) {
            target.mJkcnWebview = null;
            joinFamilyView.setOnClickListener(null);
            target.mProductdetailJoinFamilyBtn = null;
            joinNowView.setOnClickListener(null);
            target.mProductdetailJoinNowBtn = null;
        }
    }
}
