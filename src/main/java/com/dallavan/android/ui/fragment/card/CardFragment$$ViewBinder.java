/*
 * Binds the three views that CardFragment uses, by resource id, and clears them again on unbind.
 * bind looks up each required view, casts it to the field's type and assigns it, then returns an
 * unbinder that keeps the fragment until unbind sets the fields to null. A second unbind throws.
 */
package com.dallavan.android.ui.fragment.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;
import com.dallavan.android.widget.X5WebView;

public class CardFragment$$ViewBinder<T extends CardFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    // The unbinder is created before the lookups so that it holds this target when returned. A
    // missing view makes findRequiredView throw with the field's name in the message.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.health_webViewProgressBar, "field 'mHealthWebViewProgressBar'");
    target.mHealthWebViewProgressBar = finder.castView(view, R.id.health_webViewProgressBar, "field 'mHealthWebViewProgressBar'");
    view = finder.findRequiredView(source, R.id.card_webview, "field 'mCardWebview'");
    target.mCardWebview = finder.castView(view, R.id.card_webview, "field 'mCardWebview'");
    view = finder.findRequiredView(source, R.id.toolbar_right1_iv, "field 'mToolbarRight2Iv'");
    target.mToolbarRight2Iv = finder.castView(view, R.id.toolbar_right1_iv, "field 'mToolbarRight2Iv'");
    return unbinder;
  }

  /**
   * This method is overridable, so a subclass binder can return an unbinder that also clears its
   * own extra fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends CardFragment> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.mHealthWebViewProgressBar = null;
      target.mCardWebview = null;
      target.mToolbarRight2Iv = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);
      this.target = null;
    }
  }
}
