/*
 * Shows a title-less dialog that collects a real name and an ID card number, and passes both,
 * trimmed, to a registered listener once neither is blank. Errors appear in a text view that fades
 * out over five seconds and is then hidden. showError and the public displayError share one
 * animator field, so a new message cancels the fade still running. Views are looked up in
 * onCreateView, so the click handler and showError need the view to exist first.
 */
package com.dallavan.android.widget.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallavan.android.R;

/**
 * 提升安全级别 实名认证,补充姓名 身份证信息
 */

public class ImproveNameIdCardDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Stays GONE between errors; showError makes it visible, and the end of its fade hides it
     * again.
     */
    private TextView errorView;
    private EditText realNameInput;
    private EditText idCardInput;

    private ImproveNameIdCardListener listener;

    /**
     * Holds the last fade started by showError, so the next call can cancel it before starting
     * another.
     */
    private ObjectAnimator errorAnimator;

    private void showError(String message) {
        // The cancel comes before the visibility check because cancelling fires the old animator's
        // end callback, which sets the view GONE; the check below then makes it visible again.
        if (errorAnimator != null) {
            errorAnimator.cancel();
        }
        if (errorView.getVisibility() == View.GONE) {
            errorView.setVisibility(View.VISIBLE);
        }
        errorView.setText(message);
        // Alpha runs from 1 to 0 over 5000 ms. The listener is added right after start, and its
        // end callback hides the view.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(errorView, "alpha", 1f, 0f);
        errorAnimator = objectAnimator;
        objectAnimator.setDuration(5000).start();
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                errorView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Lets callers outside the dialog show a message in the same fading error view.
     */
    public void displayError(String errorMessage) {
        showError(errorMessage);
    }

    public void setListener(ImproveNameIdCardListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.improve_cancle_iv:
                this.dismiss();
                break;
            case R.id.improve_next_step_btn:
                // Checks run in order: an empty name is reported first, and the ID number is
                // checked only once a name is present. Trimming makes whitespace-only input count
                // as empty.
                if (TextUtils.isEmpty(realNameInput.getText().toString().trim())) {
                    showError("真实姓名不能为空");
                } else if (TextUtils.isEmpty(idCardInput.getText().toString().trim())) {
                    showError("身份证号不能为空");
                } else {
                    // The dialog is not dismissed here, so it stays open after the listener is
                    // called.
                    listener.improveNameIdCard(realNameInput.getText().toString().trim(), idCardInput.getText().toString().trim());
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before the layout is inflated, since window features have to be requested
        // before content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_improve_nameidcard, container);
        ImageView closeIv = (ImageView) rootView.findViewById(R.id.improve_cancle_iv);
        realNameInput = (EditText) rootView.findViewById(R.id.improve_realname_et);
        idCardInput = (EditText) rootView.findViewById(R.id.improve_idcard_et);
        errorView = (TextView) rootView.findViewById(R.id.improve_edit_error_tv);
        Button nextButton = (Button) rootView.findViewById(R.id.improve_next_step_btn);
        closeIv.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        return rootView;
    }

    /**
     * Receives the trimmed name and ID number after both pass the non-empty checks.
     */
    public interface ImproveNameIdCardListener {
        void improveNameIdCard(String realName, String idCard);

    }
}
