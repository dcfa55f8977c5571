/*
 * Binds the three views a HealthyFragment reads from its layout and returns an Unbinder that
 * clears them later. bind looks up each id in source through the Finder, casts the view to the
 * field's type and assigns it to the target. It then returns the ViewUnbinder it created first.
 * Calling unbind on that object nulls the same three fields and drops its own target reference, so
 * a second call fails.
 */
package com.dallavan.android.ui.fragment.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;
import com.dallavan.android.widget.X5WebView;

public class HealthyFragment$$ViewBinder<T extends HealthyFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        ViewUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with a message naming the field when the id is absent, so a
        // layout missing any of these ids stops binding here.
        target.mHealthWebViewProgressBar = finder.castView((View) finder.findRequiredView(source, R.id.health_webViewProgressBar, "field 'mHealthWebViewProgressBar'"), R.id.health_webViewProgressBar, "field 'mHealthWebViewProgressBar'");
        target.mHealthWebview = finder.castView((View) finder.findRequiredView(source, R.id.health_webview, "field 'mHealthWebview'"), R.id.health_webview, "field 'mHealthWebview'");
        // The toolbar image field receives the view whose id is toolbar_right1_iv.
        target.mToolbarRight2Iv = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right1_iv, "field 'mToolbarRight2Iv'"), R.id.toolbar_right1_iv, "field 'mToolbarRight2Iv'");
        return unbinder;
    }

    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    protected static class ViewUnbinder<T extends HealthyFragment> implements Unbinder {
        private T target;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            // A null target means unbind already ran, so repeated calls throw instead of silently
            // passing.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(this.target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.mHealthWebViewProgressBar = null;
            target.mHealthWebview = null;
            target.mToolbarRight2Iv = null;
        }
    }
}
