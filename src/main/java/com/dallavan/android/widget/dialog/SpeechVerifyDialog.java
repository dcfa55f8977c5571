/*
 * Shows a two-button prompt with no title. Send calls the listener's sendSpeech and then closes;
 * cancel closes without telling anyone.
 */
package com.dallavan.android.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dallavan.android.R;

/**
 * Asks whether to receive the code by a voice call; confirm tells the listener to send it.
 */
public class SpeechVerifyDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Called once per tap on send, before the dialog dismisses.
     */
    public interface OnSendSpeechListener {
        void sendSpeech();
    }

    private OnSendSpeechListener listener;

    /**
     * A later call replaces the earlier listener.
     */
    public void setSendSpeechListener(OnSendSpeechListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature is requested before DialogFragment sets the content view, which
        // happens after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_speech_verify, container);
        view.findViewById(R.id.speech_verify_cancel_btn).setOnClickListener(this);
        view.findViewById(R.id.speech_verify_send_btn).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.speech_verify_send_btn:
                // With no listener set, send only closes the dialog.
                if (listener != null) {
                    listener.sendSpeech();
                }
                dismiss();
                break;
            case R.id.speech_verify_cancel_btn:
                dismiss();
                break;
        }
    }
}
