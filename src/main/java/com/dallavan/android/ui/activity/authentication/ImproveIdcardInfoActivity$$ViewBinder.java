/*
 * Binds eight views of ImproveIdcardInfoActivity to its fields. Each lookup is required and throws
 * if the id is absent or the view does not fit the field's type. Only the next-step button also
 * gets a debounced click listener, which forwards to setImproveidcardinfoNextStepBtnClick. That
 * button is therefore the single view kept on the unbinder. unbindViews nulls every field and
 * clears that listener, and unbind refuses a second call by nulling its target after the first.
 */
package com.dallavan.android.ui.activity.authentication;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class ImproveIdcardInfoActivity$$ViewBinder<T extends com.dallavan.android.ui.activity.authentication.ImproveIdcardInfoActivity>
implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		ImproveIdcardInfoActivity$$ViewBinder.ImproveIdcardUnbinder<T>
      unbinder = createUnbinder(target);
    View view;

    // Field-only bindings need no local variable. The view is found, cast to the field's type and
    // assigned in one step, and the unbinder does not keep it.
    target.mImoroveidcardRealnameEt = finder.castView(finder.findRequiredView(source, R.id.imoroveidcard_realname_et, "field 'mImoroveidcardRealnameEt'"), R.id.imoroveidcard_realname_et, "field 'mImoroveidcardRealnameEt'");
    target.mImoroveidcardRealnameTil = finder.castView(finder.findRequiredView(source, R.id.imoroveidcard_realname_til, "field 'mImoroveidcardRealnameTil'"), R.id.imoroveidcard_realname_til, "field 'mImoroveidcardRealnameTil'");
    target.mImoroveidcardIdcardEt = finder.castView(finder.findRequiredView(source, R.id.imoroveidcard_idcard_et, "field 'mImoroveidcardIdcardEt'"), R.id.imoroveidcard_idcard_et, "field 'mImoroveidcardIdcardEt'");
    target.mImoroveidcardIdcardTil = finder.castView(finder.findRequiredView(source, R.id.imoroveidcard_idcard_til, "field 'mImoroveidcardIdcardTil'"), R.id.imoroveidcard_idcard_til, "field 'mImoroveidcardIdcardTil'");
    // The description names both the field and the method, so a failed lookup reports every
    // binding that depends on this id.
    view = finder.findRequiredView(source, R.id.improve_idcardinfo_next_step_btn, "field 'mImproveidcardinfoNextStepBtn' and method 'setImproveidcardinfoNextStepBtnClick'");
    target.mImproveidcardinfoNextStepBtn = finder.castView(view, R.id.improve_idcardinfo_next_step_btn, "field 'mImproveidcardinfoNextStepBtn'");
    // Only this view is stored, because it is the only one carrying a listener that unbindViews
    // must remove.
    unbinder.view = view;
    // The debouncing listener drops clicks that arrive in quick succession, so rapid taps do not
    // submit the form repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setImproveidcardinfoNextStepBtnClick();
      }
    });
    target.mImoroveidcardReminderLl = finder.castView(finder.findRequiredView(source, R.id.imoroveidcard_reminder_ll, "field 'mImoroveidcardReminderLl'"), R.id.imoroveidcard_reminder_ll, "field 'mImoroveidcardReminderLl'");
    target.mImoroveidcardPrivacyTv = finder.castView(finder.findRequiredView(source, R.id.imoroveidcard_privacy_tv, "field 'mImoroveidcardPrivacyTv'"), R.id.imoroveidcard_privacy_tv, "field 'mImoroveidcardPrivacyTv'");
    target.mResetNewPasswordEditErrorTv = finder.castView(finder.findRequiredView(source, R.id.reset_new_password_edit_error_tv, "field 'mResetNewPasswordEditErrorTv'"), R.id.reset_new_password_edit_error_tv, "field 'mResetNewPasswordEditErrorTv'");
    return unbinder;
  }

  protected ImproveIdcardInfoActivity$$ViewBinder.ImproveIdcardUnbinder<T>
  createUnbinder(T target) {
    return new ImproveIdcardInfoActivity$$ViewBinder.ImproveIdcardUnbinder<T>(target);
  }

  protected static class ImproveIdcardUnbinder<T extends com.dallavan.android.ui.activity.authentication.ImproveIdcardInfoActivity>
  implements Unbinder {
    private T target;

    View view;

    protected ImproveIdcardUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.mImoroveidcardRealnameEt = null;
      target.mImoroveidcardRealnameTil = null;
      target.mImoroveidcardIdcardEt = null;
      target.mImoroveidcardIdcardTil = null;
      // The stored view and the button field refer to the same view found in bind. The listener is
      // detached through the stored reference before the field is cleared.
      view.setOnClickListener(null);
      target.mImproveidcardinfoNextStepBtn = null;
      target.mImoroveidcardReminderLl = null;
      target.mImoroveidcardPrivacyTv = null;
      target.mResetNewPasswordEditErrorTv = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran. Clearing again would write nulls into an activity
      // that may already be gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
