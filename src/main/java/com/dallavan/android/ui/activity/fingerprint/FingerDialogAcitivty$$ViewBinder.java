/*
 * Finds each view the fingerprint dialog activity needs by resource id, stores it in the matching
 * activity field, and gives the clickable ones listeners that all forward to the activity's single
 * onViewClicked method. bind does every lookup in one fixed order against the given source. It
 * returns an unbinder that has recorded each view it gave a listener. That unbinder shares the
 * target with bind. Later it removes those listeners and nulls every field bind filled, and it
 * refuses to run a second time.
 */
package com.dallavan.android.ui.activity.fingerprint;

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
 * T is bounded by the activity type, so any subclass of it can be passed as target; every
 * assignment below writes package-visible fields of that target directly.
 */
public class FingerDialogAcitivty$$ViewBinder<T extends com.dallavan.android.ui.activity.fingerprint.FingerDialogAcitivty> implements ViewBinder<T> {

    /**
     * bind calls this before any lookup; an override must still return a FingerDialogUnbinder,
     * because bind writes the recorded views into its fields.
     */
    protected FingerDialogUnbinder<T> createUnbinder(T target) {
        return new FingerDialogUnbinder<T>(target);
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created first so each clickable view can be recorded on it as soon as it is found; if a
        // later lookup throws, this unbinder is never returned and the target fields already
        // assigned stay set.
        FingerDialogUnbinder<T> unbinder = createUnbinder(target);
        // Reused for each view that also gets a click listener, since that view is cast, recorded
        // and given a listener in separate steps; views with no listener are found and cast in one
        // expression.
        View view;
        // findRequiredView fails with an error naming this description when the id is absent from
        // source, so bind throws rather than leaving a null field. Clicks on this and the other
        // two cancel icons reach the case in onViewClicked that calls finish().
        view = finder.findRequiredView(source, R.id.dialog_finger_cancle_iv0, "field 'mDialogFingerCancleIv0' and method 'onViewClicked'");
        // castView converts to the field's declared type, ImageView here, and throws with the
        // given description if the layout holds a view of another type.
        target.mDialogFingerCancleIv0 = finder.castView(view, R.id.dialog_finger_cancle_iv0, "field 'mDialogFingerCancleIv0'");
        // Recorded so releaseViews can remove this listener through the stored view rather than
        // through the target's field.
        unbinder.cancelIv0View = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until its
        // re-enable step runs on the main thread, dropping rapid repeats. Every listener in bind
        // hands the clicked view unchanged to onViewClicked, which chooses the action by the
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.dialog_finger_verify_finger, "field 'mDialogFingerVerifyFinger' and method 'onViewClicked'");
        target.mDialogFingerVerifyFinger = finder.castView(view, R.id.dialog_finger_verify_finger, "field 'mDialogFingerVerifyFinger'");
        unbinder.verifyFingerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Containers without click handling are not recorded on the unbinder; releaseViews only
        // nulls their fields. onCreate shows mDialogFinger0 when the fingerprint preference is
        // set.
        target.mDialogFinger0 = finder.castView(finder.findRequiredView(source, R.id.dialog_finger0, "field 'mDialogFinger0'"), R.id.dialog_finger0, "field 'mDialogFinger0'");
        // Second cancel icon; it ends the activity through the same onViewClicked case as the
        // first.
        view = finder.findRequiredView(source, R.id.dialog_finger_cancle_iv1, "field 'mDialogFingerCancleIv1' and method 'onViewClicked'");
        target.mDialogFingerCancleIv1 = finder.castView(view, R.id.dialog_finger_cancle_iv1, "field 'mDialogFingerCancleIv1'");
        unbinder.cancelIv1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Its text is read by onViewClicked when button1 is pressed and passed to
        // presenter.validatePassword.
        target.mDialogFingerPasswordEdit = finder.castView(finder.findRequiredView(source, R.id.dialog_finger_password_edit, "field 'mDialogFingerPasswordEdit'"), R.id.dialog_finger_password_edit, "field 'mDialogFingerPasswordEdit'");
        // Clicking this label makes onViewClicked slide mDialogFinger1 out and mDialogFinger2 in
        // through next.
        view = finder.findRequiredView(source, R.id.dialog_finger_find_password, "field 'mDialogFingerFindPassword' and method 'onViewClicked'");
        target.mDialogFingerFindPassword = finder.castView(view, R.id.dialog_finger_find_password, "field 'mDialogFingerFindPassword'");
        unbinder.findPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Error label that returnDialogResult makes visible and fills with status[0] when the
        // password result is not the success text.
        target.mErrorTv = finder.castView(finder.findRequiredView(source, R.id.error_tv, "field 'mErrorTv'"), R.id.error_tv, "field 'mErrorTv'");
        // SmoothClickRadioBox that onViewClicked flips on each click; its checked state is sent
        // with the password to validatePassword.
        view = finder.findRequiredView(source, R.id.dialog_finger_check_finger1, "field 'mDialogFingerCheckFinger1' and method 'onViewClicked'");
        target.mDialogFingerCheckFinger1 = finder.castView(view, R.id.dialog_finger_check_finger1, "field 'mDialogFingerCheckFinger1'");
        unbinder.checkFinger1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_show_finger1, "field 'mTvShowFinger1' and method 'onViewClicked'");
        target.mTvShowFinger1 = finder.castView(view, R.id.tv_show_finger1, "field 'mTvShowFinger1'");
        unbinder.tvShowFinger1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // button1 triggers the password check in onViewClicked.
        view = finder.findRequiredView(source, R.id.button1, "field 'mButton1' and method 'onViewClicked'");
        target.mButton1 = finder.castView(view, R.id.button1, "field 'mButton1'");
        unbinder.button1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Panel that onCreate may hide and that next and back slide in or out.
        target.mDialogFinger1 = finder.castView(finder.findRequiredView(source, R.id.dialog_finger1, "field 'mDialogFinger1'"), R.id.dialog_finger1, "field 'mDialogFinger1'");
        // Third cancel icon; like the other two it finishes the activity.
        view = finder.findRequiredView(source, R.id.dialog_finger_cancle_iv2, "field 'mDialogFingerCancleIv2' and method 'onViewClicked'");
        target.mDialogFingerCancleIv2 = finder.castView(view, R.id.dialog_finger_cancle_iv2, "field 'mDialogFingerCancleIv2'");
        unbinder.cancelIv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Back icon: onViewClicked slides mDialogFinger2 out to the right and mDialogFinger1 back
        // in.
        view = finder.findRequiredView(source, R.id.dialog_finger_back_iv1, "field 'mDialogFingerBackIv1' and method 'onViewClicked'");
        target.mDialogFingerBackIv1 = finder.castView(view, R.id.dialog_finger_back_iv1, "field 'mDialogFingerBackIv1'");
        unbinder.backIv1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Its text is the mobile number sent both with the verification-code request and with the
        // reset login on button2.
        target.mDialogFingerPhoneEdit = finder.castView(finder.findRequiredView(source, R.id.dialog_finger_phone_edit, "field 'mDialogFingerPhoneEdit'"), R.id.dialog_finger_phone_edit, "field 'mDialogFingerPhoneEdit'");
        // Send-code label; onViewClicked passes the entered number to checkImageCodeAndSend, and
        // the activity's countdown later disables and relabels this same view.
        view = finder.findRequiredView(source, R.id.dialog_finger_send_verify_code, "field 'mDialogFingerSendVerifyCode' and method 'onViewClicked'");
        target.mDialogFingerSendVerifyCode = finder.castView(view, R.id.dialog_finger_send_verify_code, "field 'mDialogFingerSendVerifyCode'");
        unbinder.sendVerifyCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // mView1 is declared as plain View, so no castView call is needed; the same holds for
        // mView2, mView3 and mView4.
        target.mView1 = finder.findRequiredView(source, R.id.view1, "field 'mView1'");
        view = finder.findRequiredView(source, R.id.dialog_finger_verify_edit, "field 'mDialogFingerVerifyEdit' and method 'onViewClicked'");
        target.mDialogFingerVerifyEdit = finder.castView(view, R.id.dialog_finger_verify_edit, "field 'mDialogFingerVerifyEdit'");
        unbinder.verifyEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mView2 = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
        // button2 submits the number and the verification code through loginByMobileForReset.
        view = finder.findRequiredView(source, R.id.button2, "field 'mButton2' and method 'onViewClicked'");
        target.mButton2 = finder.castView(view, R.id.button2, "field 'mButton2'");
        unbinder.button2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Panel that the "setNewPw" result slides out in favour of mDialogFinger3.
        target.mDialogFinger2 = finder.castView(finder.findRequiredView(source, R.id.dialog_finger2, "field 'mDialogFinger2'"), R.id.dialog_finger2, "field 'mDialogFinger2'");
        // Back icon leading from mDialogFinger3 back to mDialogFinger2.
        view = finder.findRequiredView(source, R.id.dialog_finger_back_iv2, "field 'mDialogFingerBackIv2' and method 'onViewClicked'");
        target.mDialogFingerBackIv2 = finder.castView(view, R.id.dialog_finger_back_iv2, "field 'mDialogFingerBackIv2'");
        unbinder.backIv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.dialog_finger_new_password_edit1, "field 'mDialogFingerNewPasswordEdit1' and method 'onViewClicked'");
        target.mDialogFingerNewPasswordEdit1 = finder.castView(view, R.id.dialog_finger_new_password_edit1, "field 'mDialogFingerNewPasswordEdit1'");
        unbinder.newPasswordEdit1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mView3 = finder.findRequiredView(source, R.id.view3, "field 'mView3'");
        // Second new-password field; read only when button3 is pressed, together with
        // mDialogFingerNewPasswordEdit1.
        target.mDialogFingerNewPasswordEdit2 = finder.castView(finder.findRequiredView(source, R.id.dialog_finger_new_password_edit2, "field 'mDialogFingerNewPasswordEdit2'"), R.id.dialog_finger_new_password_edit2, "field 'mDialogFingerNewPasswordEdit2'");
        target.mView4 = finder.findRequiredView(source, R.id.view4, "field 'mView4'");
        view = finder.findRequiredView(source, R.id.error_tv2, "field 'mErrorTv2' and method 'onViewClicked'");
        target.mErrorTv2 = finder.castView(view, R.id.error_tv2, "field 'mErrorTv2'");
        unbinder.errorTv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.dialog_finger_check_finger2, "field 'mDialogFingerCheckFinger2' and method 'onViewClicked'");
        target.mDialogFingerCheckFinger2 = finder.castView(view, R.id.dialog_finger_check_finger2, "field 'mDialogFingerCheckFinger2'");
        unbinder.checkFinger2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_show_finger2, "field 'mTvShowFinger2' and method 'onViewClicked'");
        target.mTvShowFinger2 = finder.castView(view, R.id.tv_show_finger2, "field 'mTvShowFinger2'");
        unbinder.tvShowFinger2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // button3 submits both new passwords, the stored reset token and this panel's checkbox
        // state to resetPassword.
        view = finder.findRequiredView(source, R.id.button3, "field 'mButton3' and method 'onViewClicked'");
        target.mButton3 = finder.castView(view, R.id.button3, "field 'mButton3'");
        unbinder.button3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The try-again label and count found next are shown by returnDialogResult after a failed
        // fingerprint attempt, which also hides mDialogFingerHint and shakes the label.
        target.mDialogFinger3 = finder.castView(finder.findRequiredView(source, R.id.dialog_finger3, "field 'mDialogFinger3'"), R.id.dialog_finger3, "field 'mDialogFinger3'");
        target.mDialogFingerTryAgainTv = finder.castView(finder.findRequiredView(source, R.id.dialog_finger_try_again_tv, "field 'mDialogFingerTryAgainTv'"), R.id.dialog_finger_try_again_tv, "field 'mDialogFingerTryAgainTv'");
        target.mDialogFingerTvShowNum = finder.castView(finder.findRequiredView(source, R.id.dialog_finger_tv_show_num, "field 'mDialogFingerTvShowNum'"), R.id.dialog_finger_tv_show_num, "field 'mDialogFingerTvShowNum'");
        // button0 makes onViewClicked slide from mDialogFinger0 to mDialogFinger1.
        view = finder.findRequiredView(source, R.id.button0, "field 'mButton0' and method 'onViewClicked'");
        target.mButton0 = finder.castView(view, R.id.button0, "field 'mButton0'");
        unbinder.button0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mDialogFingerHint = finder.castView(finder.findRequiredView(source, R.id.dialog_finger_hint, "field 'mDialogFingerHint'"), R.id.dialog_finger_hint, "field 'mDialogFingerHint'");
        // Reached only after every lookup above has succeeded; the caller keeps this unbinder to
        // call unbind later.
        return unbinder;
    }

    /**
     * Holds the target and the 19 views that received listeners in bind, the set needed to detach
     * them again.
     */
    protected static class FingerDialogUnbinder<T extends com.dallavan.android.ui.activity.fingerprint.FingerDialogAcitivty> implements Unbinder {
        /**
         * Non-null from construction until unbind; null marks the bindings as cleared.
         */
        private T target;
        /**
         * Package-visible so bind can assign them directly; each is set in bind before its
         * listener is attached.
         */
        View cancelIv0View;
        View verifyFingerView;
        View cancelIv1View;
        View findPasswordView;
        View checkFinger1View;
        View tvShowFinger1View;
        View button1View;
        View cancelIv2View;
        View backIv1View;
        View sendVerifyCodeView;
        View verifyEditView;
        View button2View;
        View backIv2View;
        View newPasswordEdit1View;
        View errorTv2View;
        View checkFinger2View;
        View tvShowFinger2View;
        View button3View;
        View button0View;

        protected FingerDialogUnbinder(T target) {
            this.target = target;
        }

        /**
         * Declared final, so subclasses can change only releaseViews, not the cleared-state check
         * or the clearing of target.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind finds target null and throws IllegalStateException instead of
            // releasing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            // Cleared only after releaseViews returns; if releaseViews throws, target stays set
            // and unbind can run again.
            this.target = null;
        }

        /**
         * Removes each listener through its stored view, then nulls the matching field, in the
         * same order bind set them. Views without listeners only have their field nulled. Dropping
         * a listener also drops that anonymous class's reference to target.
         */
        protected void releaseViews(T target) {
            cancelIv0View.setOnClickListener(null);
            target.mDialogFingerCancleIv0 = null;
            verifyFingerView.setOnClickListener(null);
            target.mDialogFingerVerifyFinger = null;
            target.mDialogFinger0 = null;
            cancelIv1View.setOnClickListener(null);
            target.mDialogFingerCancleIv1 = null;
            target.mDialogFingerPasswordEdit = null;
            findPasswordView.setOnClickListener(null);
            target.mDialogFingerFindPassword = null;
            target.mErrorTv = null;
            checkFinger1View.setOnClickListener(null);
            target.mDialogFingerCheckFinger1 = null;
            tvShowFinger1View.setOnClickListener(null);
            target.mTvShowFinger1 = null;
            button1View.setOnClickListener(null);
            target.mButton1 = null;
            target.mDialogFinger1 = null;
            cancelIv2View.setOnClickListener(null);
            target.mDialogFingerCancleIv2 = null;
            backIv1View.setOnClickListener(null);
            target.mDialogFingerBackIv1 = null;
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
            newPasswordEdit1View.setOnClickListener(null);
            target.mDialogFingerNewPasswordEdit1 = null;
            target.mView3 = null;
            target.mDialogFingerNewPasswordEdit2 = null;
            target.mView4 = null;
            errorTv2View.setOnClickListener(null);
            target.mErrorTv2 = null;
            checkFinger2View.setOnClickListener(null);
            target.mDialogFingerCheckFinger2 = null;
            tvShowFinger2View.setOnClickListener(null);
            target.mTvShowFinger2 = null;
            button3View.setOnClickListener(null);
            target.mButton3 = null;
            target.mDialogFinger3 = null;
            target.mDialogFingerTryAgainTv = null;
            target.mDialogFingerTvShowNum = null;
            button0View.setOnClickListener(null);
            target.mButton0 = null;
            target.mDialogFingerHint = null;
        }
    }
}
