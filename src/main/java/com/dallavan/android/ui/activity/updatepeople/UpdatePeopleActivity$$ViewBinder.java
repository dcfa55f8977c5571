/*
 * Binds the update-people screen's views into an UpdatePeopleActivity and undoes it later. bind
 * looks up five required views by resource ID from the source, casts each into the matching target
 * field, and hooks the next-step button to the activity's onViewClicked. It returns an unbinder
 * that holds the target and that button. Calling unbind clears the fields and the button's
 * listener, and it may be called only once.
 */
package com.dallavan.android.ui.activity.updatepeople;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class UpdatePeopleActivity$$ViewBinder<T extends UpdatePeopleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Made first so the button view can be stored on it while binding, which lets unbind remove
    // the click listener later.
    UpdatePeopleViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mUpdatepeopleRealnameTv = finder.castView(finder.findRequiredView(source, R.id.updatepeople_realname_tv, "field 'mUpdatepeopleRealnameTv'"), R.id.updatepeople_realname_tv, "field 'mUpdatepeopleRealnameTv'");
    target.mUpdatepeopleIdcardEt = finder.castView(finder.findRequiredView(source, R.id.updatepeople_idcard_et, "field 'mUpdatepeopleIdcardEt'"), R.id.updatepeople_idcard_et, "field 'mUpdatepeopleIdcardEt'");
    target.mResetNewPasswordEditErrorTv = finder.castView(finder.findRequiredView(source, R.id.reset_new_password_edit_error_tv, "field 'mResetNewPasswordEditErrorTv'"), R.id.reset_new_password_edit_error_tv, "field 'mResetNewPasswordEditErrorTv'");
    target.mUpdatepeoplePrivacyTv = finder.castView(finder.findRequiredView(source, R.id.updatepeople_privacy_tv, "field 'mUpdatepeoplePrivacyTv'"), R.id.updatepeople_privacy_tv, "field 'mUpdatepeoplePrivacyTv'");
    view = finder.findRequiredView(source, R.id.updatepeople_next_step_btn, "field 'mUpdatepeopleNextStepBtn' and method 'onViewClicked'");
    target.mUpdatepeopleNextStepBtn = finder.castView(view, R.id.updatepeople_next_step_btn, "field 'mUpdatepeopleNextStepBtn'");
    unbinder.nextStepView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it after the
    // current one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook so a subclass can supply its own unbinder type.
   */
  protected UpdatePeopleViewUnbinder<T> createUnbinder(T target) {
    return new UpdatePeopleViewUnbinder<T>(target);
  }

  protected static class UpdatePeopleViewUnbinder<T extends UpdatePeopleActivity> implements Unbinder {
    private T target;

    View nextStepView;

    protected UpdatePeopleViewUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.mUpdatepeopleRealnameTv = null;
      target.mUpdatepeopleIdcardEt = null;
      target.mResetNewPasswordEditErrorTv = null;
      target.mUpdatepeoplePrivacyTv = null;
      nextStepView.setOnClickListener(null);
      target.mUpdatepeopleNextStepBtn = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails here instead of touching
      // released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
