/*
 * Shows a help web page in a WebView created in code and added to a FrameLayout from the layout,
 * with a progress bar that hides once loading finishes. Back presses walk the WebView's history
 * before closing the activity, and onResume and onPause report page start and end to Umeng
 * analytics.
 */
package com.dallavan.android.ui.activity.help;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dallavan.android.R;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.ui.base.BaseActivity;

/**
 * Help page of the "me" tab: ApiUrls.HELP_URL in Android's own WebView. No presenter or injection.
 */
public class HelpActivity extends BaseActivity {

    private WebView webView;
    private ProgressBar mWebViewProgressBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_client;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initViews() {
        mWebViewProgressBar = (ProgressBar) findViewById(R.id.webViewProgressBar);
        webView = new WebView(this);
        // The WebView is built here rather than declared in the layout, and it is sized to fill
        // its container.
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((FrameLayout) findViewById(R.id.webview_fl)).addView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only progress of exactly 100 hides the bar. Any lower value, such as 99, shows
                // it again.
                mWebViewProgressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        webView.loadUrl(ApiUrls.HELP_URL);
    }

    @Override
    public void onBackPressed() {
        // With history, for example after following one link, back returns to the previous page.
        // Only when there is no history does the activity close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This page name must match the one in onResume so that the analytics page start and end
        // pair up.
        com.umeng.analytics.MobclickAgent.onPageEnd("帮助");
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("帮助");
        com.umeng.analytics.MobclickAgent.onResume(this);
    }
}
