/*
 * Attaches the password screen's views to the activity's fields and sets up its two click
 * handlers, then returns an unbinder that undoes both. bind looks up each required view by id in
 * source and casts it to its field's type. It records the two clickable views on the unbinder so
 * that unbind can later remove their listeners. unbind may run only once: a second call finds
 * target cleared and throws IllegalStateException.
 */
package com.dallavan.android.ui.activity.setting.updatepassword;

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

public class UpdatePasswordActivity$$ViewBinder<T extends UpdatePasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.mResetNewPasswordEt = finder.castView(finder.findRequiredView(source, R.id.reset_new_password_et, "field 'mResetNewPasswordEt'"), R.id.reset_new_password_et, "field 'mResetNewPasswordEt'");
    target.mResetNewPasswordAgainEt = finder.castView(finder.findRequiredView(source, R.id.reset_new_password_again_et, "field 'mResetNewPasswordAgainEt'"), R.id.reset_new_password_again_et, "field 'mResetNewPasswordAgainEt'");
    target.mResetNewPasswordTil = finder.castView(finder.findRequiredView(source, R.id.reset_new_password_til, "field 'mResetNewPasswordTil'"), R.id.reset_new_password_til, "field 'mResetNewPasswordTil'");
    target.mResetNewPasswordAgainTil = finder.castView(finder.findRequiredView(source, R.id.reset_new_password_again_til, "field 'mResetNewPasswordAgainTil'"), R.id.reset_new_password_again_til, "field 'mResetNewPasswordAgainTil'");
    target.mResetNewPasswordEditErrorTv = finder.castView(finder.findRequiredView(source, R.id.reset_new_password_edit_error_tv, "field 'mResetNewPasswordEditErrorTv'"), R.id.reset_new_password_edit_error_tv, "field 'mResetNewPasswordEditErrorTv'");
    // One lookup serves both the field and the click handler, so the description names both and a
    // missing view reports every use of it.
    View view = finder.findRequiredView(source, R.id.reset_new_password_iv2, "field 'mResetNewPasswordIv2' and method 'setResetNewPasswordIv2Click'");
    target.mResetNewPasswordIv2 = finder.castView(view, R.id.reset_new_password_iv2, "field 'mResetNewPasswordIv2'");
    unbinder.passwordToggleView = view;
    // ButterKnife's debouncing listener drops clicks that arrive too close together, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setResetNewPasswordIv2Click();
      }
    });
    view = finder.findRequiredView(source, R.id.reset_new_password_next_step_btn, "method 'resetNewPasswordNextStepBtnClick'");
    unbinder.nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetNewPasswordNextStepBtnClick();
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass can return an unbinder that clears further fields.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  protected static class ActivityUnbinder<T extends UpdatePasswordActivity> implements Unbinder {
    private T target;

    /**
     * Held only so unbindViews can remove this view's click listener; the activity keeps its own
     * reference in mResetNewPasswordIv2.
     */
    View passwordToggleView;

    /**
     * The next-step button has no field on the activity, so this is the only reference the
     * unbinder has for detaching its listener.
     */
    View nextStepView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target doubles as the "still bound" flag, because it is set to null once the views are
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Clears each bound field and removes both listeners, so no handler can call into the activity
     * after unbinding.
     */
    protected void unbindViews(T target) {
      target.mResetNewPasswordEt = null;
      target.mResetNewPasswordAgainEt = null;
      target.mResetNewPasswordTil = null;
      target.mResetNewPasswordAgainTil = null;
      target.mResetNewPasswordEditErrorTv = null;
      passwordToggleView.setOnClickListener(null);
      target.mResetNewPasswordIv2 = null;
      nextStepView.setOnClickListener(null);
    }
  }
}
