/*
 * Loads the "url" page in a WebView and, in onCreateView, starts a CountDownTimer that updates the
 * button label each second and enables the button at the end. onDestroyView cancels the timer so
 * it stops touching a view that is gone.
 */
package com.dallavan.android.widget.dialog;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.dallavan.android.R;

/**
 * Shows the page of the "url" argument with a button that stays disabled for a 5 second
 * countdown, then closes the dialog.
 */
public class WebViewCountDownDialog extends DialogFragment {

    private static final int COUNT_SECONDS = 5;
    private CountDownTimer timer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_webview_countdown, container);
        WebView webView = (WebView) view.findViewById(R.id.webview_countdown_wv);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (getArguments() != null) {
            webView.loadUrl(getArguments().getString("url"));
        }
        final Button button = (Button) view.findViewById(R.id.webview_countdown_btn);
        // Disabled so the button cannot dismiss the dialog before the countdown ends.
        button.setEnabled(false);
        button.setText("我已阅读(" + COUNT_SECONDS + "s)");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Runs 5000 ms in 1000 ms steps; the timer is created on the main thread, so its callbacks
        // may touch the button.
        timer = new CountDownTimer(COUNT_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up: a tick at 3990 ms shows (3990 + 999) / 1000 = 4 s,
                // so the label never shows 0 before onFinish.
                button.setText("我已阅读(" + (millisUntilFinished + 999) / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                button.setText("我已阅读");
                // Only here does the button become clickable.
                button.setEnabled(true);
            }
        }.start();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }
}
