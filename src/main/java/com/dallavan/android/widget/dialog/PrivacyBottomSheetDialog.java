/*
 * Shows a non-cancelable privacy consent dialog on a transparent window. The user must tick a
 * checkbox to enable the agree button, and can tap the text to open the policy document. Each of
 * the agree and disagree buttons reports its choice to an optional listener and then dismisses the
 * dialog.
 */
package com.dallavan.android.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.util.ProductDocOpener;

public class PrivacyBottomSheetDialog extends DialogFragment {
    /**
     * Callbacks for the two buttons; one of them runs per choice, just before the dialog closes.
     */
    public interface PrivacyChoiceListener{
        void onAgree();
        void onDisagree();
    }
    private PrivacyChoiceListener listener;

    public void setListener(PrivacyChoiceListener listener){
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // Clears the window's default background so only the inflated layout's own drawing is
        // visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_privacy, container);
        final TextView false_btn = (TextView)view.findViewById(R.id.privacy_false_btn);
        final TextView true_btn = (TextView)view.findViewById(R.id.privacy_true_btn);
        AppCompatTextView tv = (AppCompatTextView)view.findViewById(R.id.privacy_tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                //跳转到隐私政策URL
                final String url = "https://wx.mutual-aid.example/product/prodDocViewer?id=377";
                // Tapping the text opens the policy page through ProductDocOpener with this
                // fragment's context; the dialog stays open.
                ProductDocOpener.INSTANCE.open(getContext(),url);
            }
        });
        final AppCompatCheckBox checkBox = (AppCompatCheckBox) view.findViewById(R.id.privacy_checkbox);
        false_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set the choice is dropped, but the dialog still closes.
                if (listener != null) {
                    listener.onDisagree();
                }
                dismiss();
            }
        });
        true_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAgree();
                }
                dismiss();
            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ties the agree button's enabled state to the checkbox, so unticking disables it
                // again.
                true_btn.setEnabled(isChecked);
            }
        });
        // Back press and outside taps cannot close the dialog, so it goes away only through one of
        // the two buttons.
        setCancelable(false);
        return view;
    }
}
