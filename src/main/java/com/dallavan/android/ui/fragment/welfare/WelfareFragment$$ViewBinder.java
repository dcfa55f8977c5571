/*
 * Butter Knife view binder for WelfareFragment. bind looks up three required views by id in the
 * source, casts each to its field type and assigns it to the fragment. It then returns an unbinder
 * that holds the fragment until unbind, which nulls those same fields. A second unbind call
 * throws, because the unbinder drops its target after the first call.
 */
package com.dallavan.android.ui.fragment.welfare;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;
import com.dallavan.android.widget.X5WebView;

// Generated code from Butter Knife. Do not modify!
public class WelfareFragment$$ViewBinder<T extends WelfareFragment> implements ViewBinder<T> {
  /**
   * Protected so that a subclass binder can return its own unbinder that releases more fields.
   */
  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<>(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is missing from the inflated layout, so a layout change
    // that drops one of these ids breaks binding rather than leaving a null field.
    target.mHealthWebViewProgressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.health_webViewProgressBar, "field 'mHealthWebViewProgressBar'"), R.id.health_webViewProgressBar, "field 'mHealthWebViewProgressBar'");
    target.mWelfareWebview = (X5WebView) finder.castView((View) finder.findRequiredView(source, R.id.health_webview, "field 'mWelfareWebview'"), R.id.health_webview, "field 'mWelfareWebview'");
    target.mToolbarRight2Iv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right1_iv, "field 'mToolbarRight2Iv'"), R.id.toolbar_right1_iv, "field 'mToolbarRight2Iv'");
    return unbinder;
  }

  protected static class ViewBinderUnbinder<T extends WelfareFragment> implements Unbinder {
    private T target;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears every field that bind set, so the fragment stops holding the views once they are torn
     * down.
     */
    protected void releaseFields(T target) {
      target.mHealthWebViewProgressBar = null;
      target.mWelfareWebview = null;
      target.mToolbarRight2Iv = null;
    }

    @Override
    public final void unbind() {
      // The target being null means unbind already ran, so a repeated call is rejected instead of
      // being ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }
  }
}
