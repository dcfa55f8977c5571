/*
 * Asks for an image captcha in a dialog and hands the typed code to a caller-supplied
 * ImageCodeListener. Each captcha image is fetched with a fresh random key, and sendImageCode
 * receives that key along with the trimmed code. The pair therefore always refers to the most
 * recently requested image. The dialog does not dismiss on send; a caller that rejects the code
 * can call refreshWithError to load a new image and show a fading message.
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

import com.squareup.picasso.Picasso;

import com.dallavan.android.R;
import com.dallavan.android.api.ApiUrls;

import java.util.UUID;

public class ImgVerifyDialog extends DialogFragment implements View.OnClickListener {

    /**
     * May stay null; a send then does nothing after the empty check.
     */
    private ImageCodeListener listener;
    private EditText codeEdit;
    private TextView errorText;
    private ImageView captchaImage;
    private String mobile;
    private String imageKey;
    private ObjectAnimator errorAnimator;

    public interface ImageCodeListener {
        void sendImageCode(String imageCode, String imageKey);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View v = inflater.inflate(R.layout.dialog_imageverify, container);
        ImageView cancelIv = (ImageView) v.findViewById(R.id.dialog_imageverify_cancle_iv);
        captchaImage = (ImageView) v.findViewById(R.id.dialog_imageverify_iv);
        Button sendBtn = (Button) v.findViewById(R.id.dialog_imageverify_send_btn);
        codeEdit = (EditText) v.findViewById(R.id.dialog_imageverify_code_edit);
        errorText = (TextView) v.findViewById(R.id.dialog_imageverify_error_tv);
        cancelIv.setOnClickListener(this);
        sendBtn.setOnClickListener(this);
        captchaImage.setOnClickListener(this);

        if (getArguments() != null) {
            // The captcha loads only when arguments exist. Without them, imageKey stays null until
            // the image is tapped.
            mobile = getArguments().getString("mobile");

            refreshCaptcha();
        }

        return v;
    }

    // Loads a fresh captcha image under a new random key
    private void refreshCaptcha() {
        // Each load gets a new key. skipMemoryCache keeps Picasso from reading its memory cache
        // for this request.
        imageKey = UUID.randomUUID().toString();
        Picasso.with(getActivity())
                .load(ApiUrls.VERIFY_CODE_URL + imageKey)
                .skipMemoryCache()
                .placeholder(R.mipmap.default_small_loading)
                .into(captchaImage);
    }

    private void showError(String error) {
        // Android's cancel() also reports onAnimationEnd, which hides the text. Cancelling before
        // the visibility check lets the new message show again, and the new animator restarts the
        // fade from full opacity.
        if (errorAnimator != null) {
            errorAnimator.cancel();
        }
        if (errorText.getVisibility() == View.GONE) {
            errorText.setVisibility(View.VISIBLE);
        }
        errorText.setText(error);

        ObjectAnimator animator =
                ObjectAnimator.ofFloat(errorText, "alpha", new float[]{1.0F, 0.0F});
        errorAnimator = animator;
        // The fade lasts 5000 ms. The listener is added after start but still gets the end
        // callback that hides the text.
        animator.setDuration(5000).start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                errorText.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    public String getMobile() {
        return mobile;
    }

    public void setListener(ImageCodeListener listener) {
        this.listener = listener;
    }

    public void refreshWithError(String error) {
        refreshCaptcha();
        showError(error);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_imageverify_cancle_iv:
                dismiss();
                break;
            case R.id.dialog_imageverify_iv:
                refreshCaptcha();
                break;
            case R.id.dialog_imageverify_send_btn:
                // Blank or whitespace-only input is rejected locally with an error, and nothing is
                // sent.
                if (TextUtils.isEmpty(codeEdit.getText().toString().trim())) {
                    showError("验证码不能为空");
                    return;
                }
                if (listener != null) {
                    listener.sendImageCode(codeEdit.getText().toString().trim(), imageKey);
                }

                break;
        }
    }
}
