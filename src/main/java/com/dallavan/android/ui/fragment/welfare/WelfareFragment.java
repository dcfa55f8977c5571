/*
 * Hosts the welfare web page in a WebView and bridges it to native screens, sharing and analytics.
 * initViews configures the view, registers a JavaScript bridge, then loads the service URL with
 * token headers from the presenter. The page talks back through the bridge: it toggles the share
 * icon, asks to open URLs in other activities and hands over share data, which showShareDialog
 * turns into a dialog whose outcome is tracked and reported to the page. The headers map is shared
 * between the first load and later in-page navigation to the same host.
 */
package com.dallavan.android.ui.fragment.welfare;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dallavan.android.R;
import com.dallavan.android.bean.event.EventAttribute;
import com.dallavan.android.bean.ztbpackage.PackageDetail;
import com.dallavan.android.util.AppConfig;
import com.dallavan.android.util.PhoneUtils;
import com.dallavan.android.ui.activity.webview.AndroidWebViewClientActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientWenZhenActivity;
import com.dallavan.android.ui.base.BaseFragment;
import com.dallavan.android.widget.X5WebView;
import com.dallavan.android.widget.dialog.ShareFriendDialog;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import com.umeng.analytics.MobclickAgent;

public class WelfareFragment extends BaseFragment
        implements WelfareContract.View {

    /**
     * Injected in initInjector before it is used; it is detached again in onDestroy.
     */
    @Inject
    WelfareContract.Presenter<WelfareContract.View> presenter;
    @BindView(R.id.toolbar_right1_iv)
    ImageView mToolbarRight2Iv;
    @BindView(R.id.health_webview)
    X5WebView mWelfareWebview;
    @BindView(R.id.health_webViewProgressBar)
    ProgressBar mHealthWebViewProgressBar;

    /**
     * Filled by loadWithHeaders and reused by shouldOverrideUrlLoading, so the token is only sent
     * with requests to the welfare service host.
     */
    private Map<String, String> headers = new HashMap<>();

    //获取js调用时传递进来的URL，打开指定地址
    final class JsInterface {

        /**
         * Called from page script as dallavan.openURL. URLs containing the checked substring go to
         * AndroidWebViewClientActivity and every other URL goes to WebViewClientActivity.
         */
        @JavascriptInterface
        public void openURL(String url) {
            if (url.contains("s.click.taobao")) {
                openAndroidWebViewActivity(url);
            } else {
                openWebViewActivity(url);
            }
        }

        //是否显示分享按钮0不显示,1显示（@"1",@"0",@"true",@"false"）
        @JavascriptInterface
        public void shareEnabled(final String enabled) {
            // Bridge methods are not called on the UI thread, so the visibility change is posted
            // to the view instead of being applied directly.
            getShareIv().post(new Runnable() {
                @Override
                public void run() {
                    // Only "true" or "1" show the icon. "false", "0", null or any other value hide
                    // it.
                    getShareIv().setVisibility("true".equals(enabled) || "1".equals(enabled) ? View.VISIBLE : View.GONE);
                }
            });
        }

        @JavascriptInterface
        //分享信息，分享URL；appsharesuccess可通知前端分享成功
        public void shareTitleAndDesAndImgURLAndOpenURL(String title, String content, String shareImgUrl, String url) {
            // The page supplies this data after the share icon triggers appShareTigger(), which
            // completes the round trip into the native share dialog.
            showShareDialog(title, content, shareImgUrl, url);
        }
    }

    /**
     * The two branches differ only in the token value. A logged-out user gets an empty token, and
     * getToken is called only after isNotLoggedIn has ruled that case out. put overwrites existing
     * keys, so calling this again refreshes the map instead of adding to it.
     */
    private void loadWithHeaders() {
        if (presenter.isNotLoggedIn()) {
            headers.put("X_REST_TOKEN", "");
            headers.put("X_REST_TYPE", "token");
            headers.put("X_REST_CLIENT", "Android");
            headers.put("X_REST_CLIENT_VERSION", PhoneUtils.getVersionName(activity));
        } else {
            headers.put("X_REST_TOKEN", presenter.getToken());
            headers.put("X_REST_TYPE", "token");
            headers.put("X_REST_CLIENT", "Android");
            headers.put("X_REST_CLIENT_VERSION", PhoneUtils.getVersionName(activity));
        }
        mWelfareWebview.loadUrl(AppConfig.WELFARE_SERVICE_URL, headers);
    }

    /**
     * The tag argument is stored only when param1 is non-null. A null tag leaves the fragment with
     * no arguments bundle at all.
     */
    public static WelfareFragment newInstance(String param1) {
        WelfareFragment fragment = new WelfareFragment();
        Bundle args = new Bundle();
        if (param1 != null) {
            args.putString("fragment_tag", param1);
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * Maps the page's share fields onto a ShareBean. The title fills both the share text and the
     * WX title, and the image URL fills both image fields. The bean is passed to the dialog as a
     * serializable argument.
     */
    private void showShareDialog(String shareText, String shareContent, String shareImgUrl, final String shareUri) {
        final PackageDetail.ShareBean shareBean = new PackageDetail.ShareBean();
        shareBean.setShareWXURL(shareUri);
        shareBean.setShareText(shareText);
        shareBean.setShareWXContent(shareContent);
        shareBean.setShareImgURL(shareImgUrl);
        shareBean.setShareWXImgURL(shareImgUrl);
        shareBean.setShareWXTitle(shareText);
        final ShareFriendDialog dialog = new ShareFriendDialog();
        dialog.setStyle(0, R.style.Mdialog);
        Bundle arg = new Bundle();
        arg.putSerializable("shareData", shareBean);
        dialog.setArguments(arg);
        dialog.setShareChannelListener(new ShareFriendDialog.OnShareChannelListener() {
            @Override
            public void onChannelSelected(int channel) {
                // Channels 0, 1 and 2 each log their own event, recording the current page URL
                // (empty if the web view is already unbound) and the shared URL. Any other channel
                // value records nothing.
                switch (channel) {
                    case 0:
                        presenter.trackEvent("ztb_share_appH5_friends",
                                new EventAttribute(mWelfareWebview != null ? mWelfareWebview.getUrl() : "", shareUri));
                        break;
                    case 1:
                        presenter.trackEvent("ztb_share_appH5_moments",
                                new EventAttribute(mWelfareWebview != null ? mWelfareWebview.getUrl() : "", shareUri));
                        break;
                    case 2:
                        presenter.trackEvent("ztb_share_appH5_weibo",
                                new EventAttribute(mWelfareWebview != null ? mWelfareWebview.getUrl() : "", shareUri));
                        break;
                }
            }
        });
        // start shows the loading indicator and each of the three end states hides it, so every
        // share attempt that starts is expected to end in one of them.
        dialog.setShareStateListener(new ShareFriendDialog.OnShareStateListener() {
            @Override
            public void onShareError() {
                onToast("分享失败");
                hideLoading();
            }

            @Override
            public void onShareSuccess() {
                onToast("分享成功");
                // Tells the page script that sharing succeeded by calling its appShareSuccess().
                mWelfareWebview.loadUrl("javascript:appShareSuccess()");
                hideLoading();
            }

            @Override
            public void cancel() {
                onToast("取消分享");
                hideLoading();
            }

            @Override
            public void start() {
                onToast("请稍等");
                showLoading();
            }
        });
        dialog.show(getFragmentManager(), "shareFriendDialog");
    }

    private void openWebViewActivity(String url) {
        Intent intent = new Intent(activity, WebViewClientActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void openWenZhenActivity(String url) {
        Intent intent = new Intent(activity, WebViewClientWenZhenActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void openAndroidWebViewActivity(String url) {
        Intent intent = new Intent(activity, AndroidWebViewClientActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * The order matters. Settings and clients must be in place before the first load. The bridge
     * is registered before loadWithHeaders so the loaded page can find the dallavan object.
     */
    @Override
    public void initViews() {
        setupWebView();
        mWelfareWebview.addJavascriptInterface(new JsInterface(), "dallavan");//第二个参数是js对象名
        loadWithHeaders();
        // The icon starts hidden and is only shown once the page answers appShareEnabled() through
        // shareEnabled.
        getShareIv().setVisibility(View.GONE);
        getShareIv().setImageResource(R.mipmap.ic_toolbar_share);
        // Tapping the icon does not share directly. It asks the page to start sharing, and the
        // page calls back with the share data.
        getShareIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWelfareWebview.loadUrl("javascript:appShareTigger()");
            }
        });
        // While the web view has history, Back steps back within the page and consumes the event.
        // Otherwise it returns false so the host handles Back.
        mWelfareWebview.setOnKeyListener(new View.OnKeyListener() {  //设置返回键监听
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN
                        && keyCode == KeyEvent.KEYCODE_BACK
                        && mWelfareWebview.canGoBack()) {
                    mWelfareWebview.goBack();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * The presenter field is null until the activity component injects it, so attachView must come
     * after the inject call.
     */
    @Override
    public void initInjector() {
        getActivityComponent().injectWelfareFragment(this);
        presenter.attachView(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setupWebView() {
        WebSettings webSettings = mWelfareWebview.getSettings();

        // 开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadWithOverviewMode(true);//设置加载进来的页面自适应手机屏幕
        webSettings.setAllowContentAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only applied on Lollipop and later, since the platform mode constant is used there.
            // On that path, http resources are not loaded on an https page.
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // ProgressChromeClient drives the progress bar from load progress.
        mWelfareWebview.setWebChromeClient(new ProgressChromeClient());

        mWelfareWebview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each finished page resets the share icon to hidden and asks the new page whether
                // sharing is enabled. This keeps a previous page's setting from carrying over.
                getShareIv().setVisibility(View.GONE);
                if (view != null) {
                    view.loadUrl("javascript:appShareEnabled()");
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            // Returns true on every path, so the web view never follows a link by itself; each URL
            // is routed here.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // The two listed app schemes are handed straight to the system with an
                    // ACTION_VIEW intent.
                    if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        startActivity(intent);
                    } else {
                        // The substring check runs before the scheme check. For example, an https
                        // URL containing it still opens AndroidWebViewClientActivity with a fixed
                        // title. A URL like tel:123 fails the http/https test and goes to the
                        // system.
                        if (url.contains("haoyao")) {
                            Intent intent_haoyao = new Intent(activity, AndroidWebViewClientActivity.class);
                            intent_haoyao.putExtra("title", "示例应用");
                            intent_haoyao.putExtra("url", url);
                            startActivity(intent_haoyao);
                        } else if (!(url.startsWith("http:") || url.startsWith("https:"))) {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                            startActivity(intent);
                        } else if (isWelfareServiceUrl(url)) {
                            // Same-host links keep the token headers. Links to any other http(s)
                            // host load without them.
                            view.loadUrl(url, headers);
                        } else {
                            view.loadUrl(url);
                        }
                    }
                } catch (Exception e) {
                    // Errors such as no app being able to handle an intent are caught here, and a
                    // toast is shown instead of crashing.
                    e.printStackTrace();
                    onToast("无法打开该链接");
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

            }
        });
    }

    /**
     * Compares only hosts, ignoring case, so the scheme, port and path do not matter. A URL that
     * has no host, or a service URL without one, never matches.
     */
    private boolean isWelfareServiceUrl(String url) {
        String host = Uri.parse(url).getHost();
        String serviceHost = Uri.parse(AppConfig.WELFARE_SERVICE_URL).getHost();
        return host != null && serviceHost != null && host.equalsIgnoreCase(serviceHost);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health;
    }

    /**
     * Detaches the presenter before the base teardown, so it no longer holds this view.
     */
    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("福利");
    }

    /**
     * Clears any loading indicator left over from a share started before the pause, then starts
     * the analytics page timing that onPause ends.
     */
    @Override
    public void onResume() {
        super.onResume();
        hideLoading();
        MobclickAgent.onPageStart("福利");
    }

    /**
     * Keeps the progress bar in step with page loading. For example, 40 shows the bar at 40 and
     * 100 hides it until the next load reports progress below 100.
     */
    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar can be null once views are unbound while the web view still reports
            // progress.
            if (mHealthWebViewProgressBar != null) {
                if (newProgress == 100) {
                    // Hide the progressbar
                    mHealthWebViewProgressBar.setVisibility(View.GONE);
                } else {
                    if (mHealthWebViewProgressBar.getVisibility() == View.GONE) {
                        mHealthWebViewProgressBar.setVisibility(View.VISIBLE);
                    }
                    // Normal increase of the progressbar
                    mHealthWebViewProgressBar.setProgress(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }

    }

}
