/*
 * Binds the progress bar and frame layout of WebViewClientWenZhenActivity through ButterKnife.
 * bind looks each view up by ID in the source, casts it to the field's type and stores it on the
 * target. If a view is missing, binding fails with the quoted field name. The returned unbinder
 * keeps the target until unbind nulls both fields; a second unbind throws because the target is
 * then cleared.
 */
package com.dallavan.android.ui.activity.webview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class WebViewClientWenZhenActivity$$ViewBinder<T extends WebViewClientWenZhenActivity> implements ViewBinder<T> {
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.webViewProgressBar, "field 'mWebViewProgressBar'");
    target.mWebViewProgressBar = (ProgressBar) finder.castView(view, R.id.webViewProgressBar, "field 'mWebViewProgressBar'");
    view = finder.findRequiredView(source, R.id.webview_fl, "field 'mWebviewFl'");
    target.mWebviewFl = (FrameLayout) finder.castView(view, R.id.webview_fl, "field 'mWebviewFl'");
    return unbinder;
  }

  protected static class ViewUnbinder<T extends WebViewClientWenZhenActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.mWebViewProgressBar = null;
      target.mWebviewFl = null;
    }

    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
