/*
 * Fills the activity's two view fields from the layout and returns an unbinder that clears them
 * again. bind looks up each id as a required view, casts it to the field's type and assigns it.
 * The returned ViewUnbinder holds the target until unbind sets both fields back to null.
 */
package com.dallavan.android.ui.activity.webview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class WebViewClientActivity$$ViewBinder<T extends com.dallavan.android.ui.activity.webview.WebViewClientActivity>
	implements ViewBinder<T> {
	protected ViewUnbinder<T> createUnbinder(final T target) {
		return new ViewUnbinder<T>(target);
	}

	@Override
	public Unbinder bind(final Finder finder, final T target, final Object source) {
		ViewUnbinder<T> viewUnbinder = createUnbinder(target);

		target.mWebViewProgressBar = finder.castView(finder.findRequiredView(source, R.id.webViewProgressBar, "field 'mWebViewProgressBar'"), R.id.webViewProgressBar, "field 'mWebViewProgressBar'");
		target.mWebviewFl = finder.castView(finder.findRequiredView(source, R.id.webview_fl, "field 'mWebviewFl'"), R.id.webview_fl, "field 'mWebviewFl'");

		return viewUnbinder;
	}

	protected static class ViewUnbinder<T extends com.dallavan.android.ui.activity.webview.WebViewClientActivity> implements Unbinder {
		private T target;

		protected ViewUnbinder(T target) {
			this.target = target;
		}

		protected void unbindViews(T target) {
			target.mWebViewProgressBar = null;
			target.mWebviewFl = null;
		}

		@Override
		public final void unbind() {
			// The target is dropped after the first unbind, so a second call throws instead of
			// clearing the fields twice.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			unbindViews(target);

			target = null;
		}
	}

}
