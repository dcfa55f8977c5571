/*
 * Connects the views of an inflated layout to the fields of a FingerPasswordDialog, and sends
 * clicks on seventeen of them to its single onViewClicked handler. bind looks up each id in the
 * source and casts the view to the field's type before storing it on the target. For each
 * clickable view it also records the view in a ViewUnbinder and attaches a debouncing click
 * listener. The ViewUnbinder returned from bind is the only state carried forward. Its unbind
 * later detaches those listeners and nulls every bound field on the target, and it may be called
 * only once.
 */
package com.dallavan.android.widget.dialog.fingerprint;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;
import com.dallavan.android.widget.SmoothClickRadioBox;

/**
 * Has no fields of its own, so one instance can bind many dialogs, and each bind call yields its
 * own ViewUnbinder.
 */
public class FingerPasswordDialog$$ViewBinder<T extends FingerPasswordDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // found; it keeps its own reference to the target until unbind.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // ButterKnife's findRequiredView fails when the id is absent from the source, and the quoted
    // description names the field in that failure. Plain bindings like this one need only the
    // lookup and the cast to the field's type, with no listener or unbinder entry.
    target.mDialogFinger0 = finder.castView(finder.findRequiredView(source, R.id.dialog_finger0, "field 'mDialogFinger0'"), R.id.dialog_finger0, "field 'mDialogFinger0'");
    target.mDialogFingerCancleIv0 = finder.castView(finder.findRequiredView(source, R.id.dialog_finger_cancle_iv0, "field 'mDialogFingerCancleIv0'"), R.id.dialog_finger_cancle_iv0, "field 'mDialogFingerCancleIv0'");
    // Reused for every clickable view below, because each one needs its untyped View both for the
    // listener and for the unbinder entry.
    View view;
    // The description names both the field and the click method, since this view serves both.
    view = finder.findRequiredView(source, R.id.dialog_finger_cancle_iv1, "field 'mDialogFingerCancleIv1' and method 'onViewClicked'");
    target.mDialogFingerCancleIv1 = finder.castView(view, R.id.dialog_finger_cancle_iv1, "field 'mDialogFingerCancleIv1'");
    // Recorded so releaseViews can remove the listener from this same view object after the
    // target's field has already been cleared.
    unbinder.cancelIv1View = view;
    // ButterKnife's DebouncingOnClickListener drops a rapid second click that arrives before its
    // re-enable step runs on the main thread. Every listener here forwards to the same
    // onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Edit texts get click listeners too, but onViewClicked has no case for their ids, so their
    // clicks end in its default branch and do nothing.
    view = finder.findRequiredView(source, R.id.dialog_finger_password_edit, "field 'mDialogFingerPasswordEdit' and method 'onViewClicked'");
    target.mDialogFingerPasswordEdit = finder.castView(view, R.id.dialog_finger_password_edit, "field 'mDialogFingerPasswordEdit'");
    unbinder.passwordEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A click here makes onViewClicked slide from panel mDialogFinger1 to mDialogFinger2.
    view = finder.findRequiredView(source, R.id.dialog_finger_find_password, "field 'mDialogFingerFindPassword' and method 'onViewClicked'");
    target.mDialogFingerFindPassword = finder.castView(view, R.id.dialog_finger_find_password, "field 'mDialogFingerFindPassword'");
    unbinder.findPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener; handleResult makes it visible and writes the confirmPassword error
    // text into it.
    target.mErrorTv = finder.castView(finder.findRequiredView(source, R.id.error_tv, "field 'mErrorTv'"), R.id.error_tv, "field 'mErrorTv'");
    // onViewClicked toggles this check box's state on click, and button1 sends that state with the
    // confirmPassword event.
    view = finder.findRequiredView(source, R.id.dialog_finger_check_finger1, "field 'mDialogFingerCheckFinger1' and method 'onViewClicked'");
    target.mDialogFingerCheckFinger1 = finder.castView(view, R.id.dialog_finger_check_finger1, "field 'mDialogFingerCheckFinger1'");
    unbinder.checkFinger1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clickable, yet its id also falls to the default branch of onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_show_finger1, "field 'mTvShowFinger1' and method 'onViewClicked'");
    target.mTvShowFinger1 = finder.castView(view, R.id.tv_show_finger1, "field 'mTvShowFinger1'");
    unbinder.showFinger1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // button1 sends confirmPassword with the password text and the check box state.
    view = finder.findRequiredView(source, R.id.button1, "field 'mButton1' and method 'onViewClicked'");
    target.mButton1 = finder.castView(view, R.id.button1, "field 'mButton1'");
    unbinder.button1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // One of the four panel containers, 0 to 3, that onStart and the slide methods show and hide.
    target.mDialogFinger1 = finder.castView(finder.findRequiredView(source, R.id.dialog_finger1, "field 'mDialogFinger1'"), R.id.dialog_finger1, "field 'mDialogFinger1'");
    // Slides back from mDialogFinger2 to mDialogFinger1.
    view = finder.findRequiredView(source, R.id.dialog_finger_back_iv1, "field 'mDialogFingerBackIv1' and method 'onViewClicked'");
    target.mDialogFingerBackIv1 = finder.castView(view, R.id.dialog_finger_back_iv1, "field 'mDialogFingerBackIv1'");
    unbinder.backIv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_finger_phone_edit, "field 'mDialogFingerPhoneEdit' and method 'onViewClicked'");
    target.mDialogFingerPhoneEdit = finder.castView(view, R.id.dialog_finger_phone_edit, "field 'mDialogFingerPhoneEdit'");
    unbinder.phoneEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Sends getVerifyCode with the phone text; its label and enabled state are later driven by the
    // dialog's countdown.
    view = finder.findRequiredView(source, R.id.dialog_finger_send_verify_code, "field 'mDialogFingerSendVerifyCode' and method 'onViewClicked'");
    target.mDialogFingerSendVerifyCode = finder.castView(view, R.id.dialog_finger_send_verify_code, "field 'mDialogFingerSendVerifyCode'");
    unbinder.sendVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields declared as plain View need no cast, so findRequiredView's result is stored directly.
    target.mView1 = finder.findRequiredView(source, R.id.view1, "field 'mView1'");
    view = finder.findRequiredView(source, R.id.dialog_finger_verify_edit, "field 'mDialogFingerVerifyEdit' and method 'onViewClicked'");
    target.mDialogFingerVerifyEdit = finder.castView(view, R.id.dialog_finger_verify_edit, "field 'mDialogFingerVerifyEdit'");
    unbinder.verifyEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mView2 = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
    // button2 sends findPassword with the phone text and the verification code text.
    view = finder.findRequiredView(source, R.id.button2, "field 'mButton2' and method 'onViewClicked'");
    target.mButton2 = finder.castView(view, R.id.button2, "field 'mButton2'");
    unbinder.button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDialogFinger2 = finder.castView(finder.findRequiredView(source, R.id.dialog_finger2, "field 'mDialogFinger2'"), R.id.dialog_finger2, "field 'mDialogFinger2'");
    // Slides back from mDialogFinger3 to mDialogFinger2.
    view = finder.findRequiredView(source, R.id.dialog_finger_back_iv2, "field 'mDialogFingerBackIv2' and method 'onViewClicked'");
    target.mDialogFingerBackIv2 = finder.castView(view, R.id.dialog_finger_back_iv2, "field 'mDialogFingerBackIv2'");
    unbinder.backIv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like dialog_finger_cancle_iv1, this dismisses the dialog.
    view = finder.findRequiredView(source, R.id.dialog_finger_cancle_iv2, "field 'mDialogFingerCancleIv2' and method 'onViewClicked'");
    target.mDialogFingerCancleIv2 = finder.castView(view, R.id.dialog_finger_cancle_iv2, "field 'mDialogFingerCancleIv2'");
    unbinder.cancelIv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_finger_new_password_edit1, "field 'mDialogFingerNewPasswordEdit1' and method 'onViewClicked'");
    target.mDialogFingerNewPasswordEdit1 = finder.castView(view, R.id.dialog_finger_new_password_edit1, "field 'mDialogFingerNewPasswordEdit1'");
    unbinder.newPasswordEdit1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mView3 = finder.findRequiredView(source, R.id.view3, "field 'mView3'");
    view = finder.findRequiredView(source, R.id.dialog_finger_new_password_edit2, "field 'mDialogFingerNewPasswordEdit2' and method 'onViewClicked'");
    target.mDialogFingerNewPasswordEdit2 = finder.castView(view, R.id.dialog_finger_new_password_edit2, "field 'mDialogFingerNewPasswordEdit2'");
    unbinder.newPasswordEdit2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mView4 = finder.findRequiredView(source, R.id.view4, "field 'mView4'");
    view = finder.findRequiredView(source, R.id.dialog_finger_check_finger2, "field 'mDialogFingerCheckFinger2' and method 'onViewClicked'");
    target.mDialogFingerCheckFinger2 = finder.castView(view, R.id.dialog_finger_check_finger2, "field 'mDialogFingerCheckFinger2'");
    unbinder.checkFinger2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike tv_show_finger1, this text view gets no click listener.
    target.mTvShowFinger2 = finder.castView(finder.findRequiredView(source, R.id.tv_show_finger2, "field 'mTvShowFinger2'"), R.id.tv_show_finger2, "field 'mTvShowFinger2'");
    // button3 sends resetPw with both new-password texts and the stored newPassword.
    view = finder.findRequiredView(source, R.id.button3, "field 'mButton3' and method 'onViewClicked'");
    target.mButton3 = finder.castView(view, R.id.button3, "field 'mButton3'");
    unbinder.button3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDialogFinger3 = finder.castView(finder.findRequiredView(source, R.id.dialog_finger3, "field 'mDialogFinger3'"), R.id.dialog_finger3, "field 'mDialogFinger3'");
    // The caller must keep this unbinder and call unbind when the view goes away; the dialog does
    // so in onDestroyView.
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own ViewUnbinder subclass and override
   * its protected releaseViews.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target and every clickable view found by bind. releaseViews clears the target's
   * fields and the listeners on these views, but leaves these view references in place.
   */
  protected static class ViewUnbinder<T extends FingerPasswordDialog> implements Unbinder {
    /**
     * Set to null after unbind, and unbind uses that to reject a second call.
     */
    private T target;

    /**
     * Package-private so bind can assign it directly; there is one such field per clickable view.
     */
    View cancelIv1View;

    View passwordEditView;

    View findPasswordView;

    View checkFinger1View;

    View showFinger1View;

    View button1View;

    View backIv1View;

    View phoneEditView;

    View sendVerifyCodeView;

    View verifyEditView;

    View button2View;

    View backIv2View;

    View cancelIv2View;

    View newPasswordEdit1View;

    View newPasswordEdit2View;

    View checkFinger2View;

    View button3View;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Walks the bindings in the same order bind made them. For each clickable view the listener is
     * removed before the target field is nulled; plain fields are simply nulled.
     */
    protected void releaseViews(T target) {
      target.mDialogFinger0 = null;
      target.mDialogFingerCancleIv0 = null;
      // Removing the listener drops the anonymous class's captured reference to the target, so a
      // view that outlives the dialog no longer keeps the dialog reachable.
      cancelIv1View.setOnClickListener(null);
      target.mDialogFingerCancleIv1 = null;
      passwordEditView.setOnClickListener(null);
      target.mDialogFingerPasswordEdit = null;
      findPasswordView.setOnClickListener(null);
      target.mDialogFingerFindPassword = null;
      target.mErrorTv = null;
      checkFinger1View.setOnClickListener(null);
      target.mDialogFingerCheckFinger1 = null;
      showFinger1View.setOnClickListener(null);
      target.mTvShowFinger1 = null;
      button1View.setOnClickListener(null);
      target.mButton1 = null;
      target.mDialogFinger1 = null;
      backIv1View.setOnClickListener(null);
      target.mDialogFingerBackIv1 = null;
      phoneEditView.setOnClickListener(null);
      target.mDialogFingerPhoneEdit = null;
      sendVerifyCodeView.setOnClickListener(null);
      target.mDialogFingerSendVerifyCode = null;
      target.mView1 = null;
      verifyEditView.setOnClickListener(null);
      target.mDialogFingerVerifyEdit = null;
      target.mView2 = null;
      button2View.setOnClickListener(null);
      target.mButton2 = null;
      target.mDialogFinger2 = null;
      backIv2View.setOnClickListener(null);
      target.mDialogFingerBackIv2 = null;
      cancelIv2View.setOnClickListener(null);
      target.mDialogFingerCancleIv2 = null;
      newPasswordEdit1View.setOnClickListener(null);
      target.mDialogFingerNewPasswordEdit1 = null;
      target.mView3 = null;
      newPasswordEdit2View.setOnClickListener(null);
      target.mDialogFingerNewPasswordEdit2 = null;
      target.mView4 = null;
      checkFinger2View.setOnClickListener(null);
      target.mDialogFingerCheckFinger2 = null;
      target.mTvShowFinger2 = null;
      button3View.setOnClickListener(null);
      target.mButton3 = null;
      target.mDialogFinger3 = null;
    }

    /**
     * Final, so a subclass can change what is released only through releaseViews.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind fails here, before releaseViews can run again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Cleared only after releaseViews returns, so if releasing throws, the unbinder still holds
      // its target.
      this.target = null;
    }
  }
}
