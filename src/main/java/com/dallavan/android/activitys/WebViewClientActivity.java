/*
 * Shows a web page inside the app. The url and title extras come in, and afterViews sets the
 * toolbar with a loading title, configures the WebView and loads url. ProgressChromeClient drives
 * the progress bar, and when a page finishes the toolbar title changes to the title extra.
 */
package com.dallavan.android.activitys;

import android.net.http.SslError;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.activitys.base.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_web_view_client)
public class WebViewClientActivity
        extends BaseActivity
{

    @Extra("title")
    String title;
    @Extra("url")
    String url;

    @ViewById(R.id.toolbar_text)
    Toolbar toolbar;
    @ViewById(R.id.webViewClientWV)
    WebView webView;
    @ViewById(R.id.webViewProgressBar)
    ProgressBar progressBar;

    @AfterViews
    void afterViews() {
        // initWebView must come before loadUrl, so the clients are in place for the first load's
        // callbacks.
        initToolbar();
        initWebView();
        webView.loadUrl(url);
    }

    private void initToolbar() {
        // setToolbar is BaseActivity's own helper; the back arrow only finishes the screen.
        setToolbar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) toolbar.findViewById(R.id.toolbarTextTitleTv)).setText(R.string.loading);
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebChromeClient(new ProgressChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Pages with an invalid certificate are not loaded
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every link loading inside this WebView instead of handing
                // it to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs on every finished page, including later navigations, and resets the
                // title each time; a null title extra leaves the title blank.
                super.onPageFinished(view, url);
                ((TextView) toolbar.findViewById(R.id.toolbarTextTitleTv)).setText(title);
            }
        });
    }

    public class ProgressChromeClient
            extends WebChromeClient
    {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            // At 100 the bar is hidden. Any lower value shows it again if it was hidden and sets
            // the value, so each new navigation makes it reappear.
            if (progress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(progress);
            }
            super.onProgressChanged(view, progress);
        }
    }
}
