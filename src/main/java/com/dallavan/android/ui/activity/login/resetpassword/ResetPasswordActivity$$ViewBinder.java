/*
 * Binds ResetPasswordActivity's views. bind looks up each required view in the source by ID, casts
 * it into the activity's fields, and attaches debounced click listeners that call the activity's
 * two click handlers. The description strings name the field or method each view is needed for.
 * bind returns a ViewUnbinder that keeps the activity and both clickable views; its unbind nulls
 * the fields and removes both listeners, and it may be called only once.
 */
package com.dallavan.android.ui.activity.login.resetpassword;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class ResetPasswordActivity$$ViewBinder<T extends ResetPasswordActivity>
        implements ViewBinder<T> {

  /**
   * Hook that a subclass binder can override to supply its own unbinder; bind gets its unbinder
   * only from here.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);

    View view;
    target.mResetNewPasswordEt =
            finder.castView(finder.findRequiredView(source, R.id.reset_new_password_et,
                    "field 'mResetNewPasswordEt'"), R.id.reset_new_password_et,
                    "field 'mResetNewPasswordEt'");
    target.mResetNewPasswordAgainEt =
            finder.castView(finder.findRequiredView(source, R.id.reset_new_password_again_et,
                    "field 'mResetNewPasswordAgainEt'"), R.id.reset_new_password_again_et,
                    "field 'mResetNewPasswordAgainEt'");
    target.mResetNewPasswordTil =
            finder.castView(finder.findRequiredView(source, R.id.reset_new_password_til,
                    "field 'mResetNewPasswordTil'"), R.id.reset_new_password_til,
                    "field 'mResetNewPasswordTil'");
    target.mResetNewPasswordAgainTil =
            finder.castView(finder.findRequiredView(source, R.id.reset_new_password_again_til,
                    "field 'mResetNewPasswordAgainTil'"), R.id.reset_new_password_again_til,
                    "field 'mResetNewPasswordAgainTil'");
    target.mResetNewPasswordEditErrorTv =
            finder.castView(finder.findRequiredView(source, R.id.reset_new_password_edit_error_tv,
                    "field 'mResetNewPasswordEditErrorTv'"), R.id.reset_new_password_edit_error_tv,
                    "field 'mResetNewPasswordEditErrorTv'");
    // The iv2 view is both a field and a click source, so one lookup serves both and its
    // description names both.
    view = finder.findRequiredView(source, R.id.reset_new_password_iv2,
            "field 'mResetNewPasswordIv2' and method 'setResetNewPasswordIv2Click'");
    target.mResetNewPasswordIv2 =
            finder.castView(view, R.id.reset_new_password_iv2, "field 'mResetNewPasswordIv2'");
    // Kept on the unbinder so unbind can still remove this listener after the activity's field has
    // been nulled.
    unbinder.iv2View = view;
    // The debouncing listener collapses rapid repeat taps, so a double tap triggers the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setResetNewPasswordIv2Click();
      }
    });
    // The next-step button has no field; it is looked up only to attach its click handler, and the
    // unbinder keeps the view so that listener can be removed.
    view = finder.findRequiredView(source, R.id.reset_new_password_next_step_btn,
            "method 'resetNewPasswordNextStepBtnClick'");
    unbinder.nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resetNewPasswordNextStepBtnClick();
      }
    });
    return unbinder;
  }

  /**
   * Holds the only references needed to undo bind: the activity, whose fields are nulled, and the
   * two views whose listeners are cleared.
   */
  protected static class ViewUnbinder<T extends ResetPasswordActivity>
          implements Unbinder {
    /**
     * Reference to the target of the binder. When unbind called, this field would be @null.
     */
    private T activity;
    View iv2View;
    View nextStepView;

    protected ViewUnbinder(T target) {
      activity = target;
    }

    @Override
    public final void unbind() {
      // The activity reference serves as the bound marker: it is nulled last, so a second unbind
      // throws instead of touching fields that are already cleared.
      if (activity == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(activity);
      activity = null;
    }

    protected void unbindViews(T target) {
      target.mResetNewPasswordEt = null;
      target.mResetNewPasswordAgainEt = null;
      target.mResetNewPasswordTil = null;
      target.mResetNewPasswordAgainTil = null;
      target.mResetNewPasswordEditErrorTv = null;
      // Listeners are cleared on the stored views, not through target fields; the next-step button
      // only loses its listener because no field holds it.
      iv2View.setOnClickListener(null);
      target.mResetNewPasswordIv2 = null;
      nextStepView.setOnClickListener(null);
    }
  }
}
