/*
 * Connects the activity's annotated view fields to the inflated layout and later disconnects them.
 * bind looks up each required id in source, casts it to the field's type and assigns it to the
 * target, wiring the next-step button's clicks to the activity's submit method through a
 * debouncing listener. The returned unbinder holds the target and the button view; the first
 * unbind nulls every bound field and removes that listener, and a second call fails.
 */
package com.dallavan.android.ui.activity.updateidcard;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class UpdateIDcardActivity$$ViewBinder<T extends UpdateIDcardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the button view can be stored on it as soon as it is found.
    IdCardUnbinder<T> unbinder = createUnbinder(target);
    // The quoted description names the field in the error Butter Knife raises when the id is
    // missing from the layout.
    target.mImoroveidcardRealnameEt = (EditText) finder.castView(finder.findRequiredView(source, R.id.imoroveidcard_realname_et, "field 'mImoroveidcardRealnameEt'"), R.id.imoroveidcard_realname_et, "field 'mImoroveidcardRealnameEt'");
    target.mImoroveidcardRealnameTil = (TextInputLayout) finder.castView(finder.findRequiredView(source, R.id.imoroveidcard_realname_til, "field 'mImoroveidcardRealnameTil'"), R.id.imoroveidcard_realname_til, "field 'mImoroveidcardRealnameTil'");
    target.mImoroveidcardIdcardEt = (EditText) finder.castView(finder.findRequiredView(source, R.id.imoroveidcard_idcard_et, "field 'mImoroveidcardIdcardEt'"), R.id.imoroveidcard_idcard_et, "field 'mImoroveidcardIdcardEt'");
    target.mImoroveidcardIdcardTil = (TextInputLayout) finder.castView(finder.findRequiredView(source, R.id.imoroveidcard_idcard_til, "field 'mImoroveidcardIdcardTil'"), R.id.imoroveidcard_idcard_til, "field 'mImoroveidcardIdcardTil'");
    // The button view is looked up once and reused for the field, the click listener and the
    // unbinder.
    View view = finder.findRequiredView(source, R.id.improve_idcardinfo_next_step_btn, "field 'mImproveidcardinfoNextStepBtn' and method 'setImproveidcardinfoNextStepBtnClick'");
    target.mImproveidcardinfoNextStepBtn = (TextView) finder.castView(view, R.id.improve_idcardinfo_next_step_btn, "field 'mImproveidcardinfoNextStepBtn'");
    unbinder.nextStepView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on one it already handled,
    // so a burst of taps does not run several submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setImproveidcardinfoNextStepBtnClick();
      }
    });
    target.mImoroveidcardReminderLl = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.imoroveidcard_reminder_ll, "field 'mImoroveidcardReminderLl'"), R.id.imoroveidcard_reminder_ll, "field 'mImoroveidcardReminderLl'");
    target.mImoroveidcardPrivacyTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.imoroveidcard_privacy_tv, "field 'mImoroveidcardPrivacyTv'"), R.id.imoroveidcard_privacy_tv, "field 'mImoroveidcardPrivacyTv'");
    target.mResetNewPasswordEditErrorTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.reset_new_password_edit_error_tv, "field 'mResetNewPasswordEditErrorTv'"), R.id.reset_new_password_edit_error_tv, "field 'mResetNewPasswordEditErrorTv'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own unbinder type.
   */
  protected IdCardUnbinder<T> createUnbinder(T target) {
    return new IdCardUnbinder<T>(target);
  }

  protected static class IdCardUnbinder<T extends UpdateIDcardActivity> implements Unbinder {
    private T target;

    /**
     * Kept separately because the button field on the target is nulled, but the listener must
     * still be removed from the view itself.
     */
    View nextStepView;

    protected IdCardUnbinder(T target) {
      this.target = target;
    }

    protected void clearViews(T target) {
      target.mImoroveidcardRealnameEt = null;
      target.mImoroveidcardRealnameTil = null;
      target.mImoroveidcardIdcardEt = null;
      target.mImoroveidcardIdcardTil = null;
      nextStepView.setOnClickListener(null);
      target.mImproveidcardinfoNextStepBtn = null;
      target.mImoroveidcardReminderLl = null;
      target.mImoroveidcardPrivacyTv = null;
      target.mResetNewPasswordEditErrorTv = null;
    }

    @Override
    public final void unbind() {
      T t = target;
      // target doubles as the bound flag: null means unbind already ran.
      if (t == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(t);
      target = null;
    }
  }
}
