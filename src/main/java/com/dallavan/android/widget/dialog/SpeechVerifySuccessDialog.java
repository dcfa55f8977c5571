/*
 * Shows a notice with no title whose one button dismisses it; it reports nothing back to its
 * caller.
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
 * Tells the user that the voice call with the code is on its way.
 */
public class SpeechVerifySuccessDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Drops the title bar; this request has to come before the dialog's content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_speech_verify_success, container);
        // The button is the only way out set in code; whether back or an outside tap also closes
        // the dialog depends on its cancelable setting.
        view.findViewById(R.id.speech_verify_success_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
