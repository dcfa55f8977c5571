/*
 * Loads the fee statement page from the "url" argument into a WebView with JavaScript on. The
 * WebView sits in a dialog with no title bar, and its single button dismisses the dialog.
 */
package com.dallavan.android.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dallavan.android.R;

/**
 * The service-fee statement of the "url" argument. Callers make it not cancelable, so only its
 * confirm button closes it.
 */
public class FeeDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Asks for a window with no title; this must happen before the dialog's content is set,
        // which DialogFragment does after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_fee, container);
        WebView webView = (WebView) view.findViewById(R.id.fee_dialog_wv);
        webView.getSettings().setJavaScriptEnabled(true);
        // A default WebViewClient keeps followed links loading inside this WebView rather than
        // opening them in a browser.
        webView.setWebViewClient(new WebViewClient());
        // Without arguments no page loads and the dialog shows an empty WebView.
        if (getArguments() != null) {
            webView.loadUrl(getArguments().getString("url"));
        }
        view.findViewById(R.id.fee_dialog_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
