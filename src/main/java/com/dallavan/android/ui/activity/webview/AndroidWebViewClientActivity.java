/*
 * Shows a URL in a WebView built in code, sending the user's token, client type and app version as
 * request headers, with the presenter supplying login state and token. The back key and toolbar
 * arrow step back through web history before closing, and onDestroy detaches the presenter and
 * tears the WebView down. Page start and end are reported to Umeng analytics under the title
 * extra.
 */
package com.dallavan.android.ui.activity.webview;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dallavan.android.R;
import com.dallavan.android.bean.WxPayApiParameters;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.PhoneUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Plain web page on Android's own WebView, for the partner pages the other screens hand over
 * (extras "title" and "url").
 */
public class AndroidWebViewClientActivity extends BaseActivity implements WebViewClientContract.WebViewClientView {

    @Inject
    WebViewClientPresenterImpl<WebViewClientContract.WebViewClientView> presenter;
    private WebView webView;
    private ProgressBar mWebViewProgressBar;
    private String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_client;
    }

    @Override
    public void initInjector() {
        // attachView runs on the presenter this injection sets, so the two calls cannot be
        // swapped.
        getActivityComponent().injectAndroidWebViewClientActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        mWebViewProgressBar = (ProgressBar) findViewById(R.id.webViewProgressBar);
        webView = new WebView(this);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((FrameLayout) findViewById(R.id.webview_fl)).addView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar stays visible at every progress below 100 and hides only once loading is
                // done.
                mWebViewProgressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        Map<String, String> headers = new HashMap<>();
        // The presenter is asked for the token only when the user is logged in; otherwise the
        // header is sent empty.
        headers.put("X_REST_TOKEN", presenter.isUserLoggedOut() ? "" : presenter.getUserToken());
        headers.put("X_REST_TYPE", "token");
        headers.put("X_REST_CLIENT", "Android");
        headers.put("X_REST_CLIENT_VERSION", PhoneUtils.getVersionName(this));
        // These headers go with this first request only, not with pages the user navigates to
        // later.
        webView.loadUrl(url, headers);
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Both the back key and the toolbar arrow end here: each press steps back one page while
        // history remains, then closes the screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void returnPayPackageOrderResultByWx(WxPayApiParameters wxPayInfo) {
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // title comes from the intent extra and is null when the extra is missing.
        com.umeng.analytics.MobclickAgent.onPageEnd(title);
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart(title);
        com.umeng.analytics.MobclickAgent.onResume(this);
    }
}
