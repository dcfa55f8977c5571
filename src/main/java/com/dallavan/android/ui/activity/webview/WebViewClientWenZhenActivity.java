/*
 * Shows a health consultation page in an X5WebView that is created in code and added to a frame
 * layout, sending auth and client headers with the pages it loads. initViews runs setup in a fixed
 * order: read the intent's url, create the view, clear cookies, apply settings and clients, add
 * the JavaScript bridge, then load the page. The page calls back through the bridge to open
 * screens, share or reveal the share button. The WebViewClient routes links and the chrome client
 * drives the progress bar and file pickers. A type-7 EventBus message reloads the page with the
 * current token and wipes its history.
 */
package com.dallavan.android.ui.activity.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.dallavan.android.R;
import com.dallavan.android.bean.event.EventAttribute;
import com.dallavan.android.bean.ztbpackage.PackageDetail;
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.ui.activity.main.MainActivity;
import com.dallavan.android.ui.activity.productdetail.ProductDetailActivity;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.AppConfig;
import com.dallavan.android.util.PhoneUtils;
import com.dallavan.android.widget.X5WebView;
import com.dallavan.android.widget.permission.PermissionRequest;
import com.dallavan.android.widget.dialog.ShareFriendDialog;

import com.umeng.analytics.MobclickAgent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 健康问诊网页
 */
public class WebViewClientWenZhenActivity extends BaseActivity implements WenZhenContract.WenZhenView {

    /**
     * Request code shared by the permission request and the dial branch of onActivityResult.
     */
    private static final int CALL_PHONE_REQUEST_CODE = 1006;
    /**
     * Request code for the single-Uri image pickers; onActivityResult answers uploadMessage for
     * it.
     */
    public static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Request code for the multi-Uri chooser; onActivityResult answers filePathCallback for it.
     */
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;
    private String title;
    private String url;
    /**
     * Headers sent with page loads. loadInitialUrl fills them and the type-7 handler refreshes the
     * token. Links to other hosts get a copy without X_REST_TOKEN.
     */
    Map<String, String> extraHeaders = new HashMap<>();

    @Inject
    WenZhenPresenterImpl<WenZhenContract.WenZhenView> presenter;
    /**
     * Full tel: URL kept from shouldOverrideUrlLoading until permission is granted, then parsed as
     * the dial Intent's data.
     */
    private String telNumber;
    /**
     * Pending callback of the single-Uri picker path; onActivityResult answers it once and then
     * clears it.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> filePathCallback;
    private PermissionRequest callPhonePermission;
    /**
     * Built in createWebView rather than inflated, and set back to null by destroyWebView.
     */
    private X5WebView webView;
    @BindView(R.id.webViewProgressBar)
    ProgressBar mWebViewProgressBar;
    @BindView(R.id.webview_fl)
    FrameLayout mWebviewFl;
    /**
     * 为true时，在下一次历史记录更新时清空webview的历史记录
     */
    private boolean clearHistoryPending;

    /**
     * 初始化注入器
     */
    @Override
    public void initInjector() {
        // Injection must come before attachView, since presenter is null until the component fills
        // it.
        getActivityComponent().injectWebViewClientWenZhenActivity(this);
        presenter.attachView(this);
    }

    /**
     * 初始化界面
     */
    @Override
    public void initViews() {

        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: url must be read before loadInitialUrl, and the web view must exist
        // before cookies, settings and the bridge touch it.
        getIntentData();
        createWebView();
        clearCookies();
        initWebSettings();
        // Page scripts reach the JavaScriptBridge methods under the name dallavan; adding it
        // before the first load lets that page see it.
        webView.addJavascriptInterface(new JavaScriptBridge(), "dallavan");
        loadInitialUrl();
        // The share button starts hidden and is shown only when the page reports through
        // shareEnabled that it can share; onPageFinished hides it again for each page.
        getToolbarRight2Iv().setVisibility(View.GONE);
        getToolbarRight2Iv().setImageResource(R.mipmap.ic_toolbar_share);
        getToolbarRight2Iv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 触发分享
                webView.loadUrl("javascript:appShareTigger()");
            }
        });
        getToolbarCanncleIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole screen, unlike the navigation button, which steps back through
                // the web history first.
                finish();
            }
        });
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * 销毁webview
     */
    private void destroyWebView() {
        // The view is removed from its parent before destroy; the null check and the final null
        // assignment make a second call do nothing.
        if (webView != null) {
            webView.removeAllViews();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.setTag(null);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
    }

    /**
     * 创建webview
     */
    private void createWebView() {
        webView = new X5WebView(this, null);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebviewFl.addView(webView);
    }

    /**
     * 请求拨打电话权限
     */
    private void requestCallPhonePermission() {
        // The request is kept so onActivityResult can pass a later CALL_PHONE result back through
        // permissionListener.
        callPhonePermission = new PermissionRequest(WebViewClientWenZhenActivity.this, permissionListener, CALL_PHONE_REQUEST_CODE, Manifest.permission.CALL_PHONE).setTag("call_phone").request();
    }

    /**
     * 请求拨打电话权限回调
     */
    private PermissionRequest.PermissionCallback permissionListener = new PermissionRequest.PermissionCallback() {
        @Override
        public void onGranted() {
            // Granting starts the dial with the tel: URL stored earlier; denial does nothing.
            callPhone();
        }

        @Override
        public void onDenied() {
        }
    };

    /**
     * 拨打电话
     */
    private void callPhone() {
        // ACTION_DIAL opens the dialer with the number filled in, e.g. a stored tel:123 becomes
        // the Intent's data unchanged.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse(telNumber);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 加载第一次的连接
     */
    private void loadInitialUrl() {
        // Both branches set the same four headers and differ only in the token: empty when logged
        // out, presenter.getToken() otherwise.
        if (presenter.isNotLoggedIn()) {
            extraHeaders.put("X_REST_TOKEN", "");
            extraHeaders.put("X_REST_TYPE", "token");
            extraHeaders.put("X_REST_CLIENT", "Android");
            extraHeaders.put("X_REST_CLIENT_VERSION", PhoneUtils.getVersionName(this));
            webView.loadUrl(url, extraHeaders);
        } else {
            extraHeaders.put("X_REST_TOKEN", presenter.getToken());
            extraHeaders.put("X_REST_TYPE", "token");
            extraHeaders.put("X_REST_CLIENT", "Android");
            extraHeaders.put("X_REST_CLIENT_VERSION", PhoneUtils.getVersionName(this));
            webView.loadUrl(url, extraHeaders);
        }
    }

    /**
     * 判断链接是否与初始页面属于同一主机
     */
    private boolean isInitialHost(String target) {
        // A missing url or target never matches, so such links take the branch that drops the
        // token.
        if (url == null || target == null) {
            return false;
        }
        String baseHost = Uri.parse(url).getHost();
        // Hosts are compared ignoring case, so hosts differing only in letter case match. A target
        // without a host gives null, which equalsIgnoreCase rejects.
        return baseHost != null && baseHost.equalsIgnoreCase(Uri.parse(target).getHost());
    }

    /**
     * 加载捐赠列表页
     */
    private void loadDonateList() {
        // Loads with the full header set, token included.
        webView.loadUrl(AppConfig.DONATION_URL, extraHeaders);

    }

    /**
     * 加载捐赠详情页
     */
    private void loadDonateView(String id) {
        // The id is appended to DONATION_VIEW_URL as is, with no encoding.
        webView.loadUrl(AppConfig.DONATION_VIEW_URL + id, extraHeaders);
    }


    /**
     * 初始化webView设置
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setDatabaseEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);// support pages whose width larger than device's
        webSettings.setBlockNetworkImage(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(false);
        // Mixed content mode exists only from Lollipop; there, HTTP subresources on HTTPS pages
        // are blocked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setWebChromeClient(new WebChromeClientImpl());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                // Clearing after the new entry is recorded leaves the reloaded page as the only
                // history item once the type-7 handler has set the flag.
                super.doUpdateVisitedHistory(view, url, isReload);
                if (clearHistoryPending) {
                    clearHistoryPending = false;
                    view.clearHistory();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true in every case means the WebView never loads a link on its own.
                // Each allowed link is reloaded here with chosen headers, and any exception is
                // only logged.
                try {
                    // tel: links are not loaded; they wait for the call permission.
                    if (url.startsWith("tel:")) {
                        telNumber = url;
                        requestCallPhonePermission();
                    } else if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                        // These app schemes go to the system for an installed app to open; if none
                        // can, startActivity throws and the catch absorbs it.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } else if (isInitialHost(url)) {
                        view.loadUrl(url, extraHeaders);
                    } else {
                        // Other hosts get a copy without X_REST_TOKEN, leaving extraHeaders
                        // unchanged for later loads.
                        Map<String, String> headers = new HashMap<>(extraHeaders);
                        headers.remove("X_REST_TOKEN");
                        view.loadUrl(url, headers);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each finished page hides the share button; the appShareEnabled script may turn
                // it back on through the bridge's shareEnabled.
                getToolbarRight2Iv().setVisibility(View.GONE);
                if (view == null)
                    return;
                view.loadUrl("javascript:appShareEnabled()");
                // The close button shows only when there is history to go back through, since back
                // then moves within the page instead of leaving.
                getToolbarCanncleIv().setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * 添加WebChromeClient，处理Javascript的对话框、加载进度和文件选择
     */
    public class WebChromeClientImpl extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
            return super.onJsAlert(webView, s, s1, jsResult);
        }

        /**
         * Uses the same image-only picker as openFileChooser, keeping the callback in
         * uploadMessage.
         */
        public void chooseImage(ValueCallback<Uri> uploadMsg) {
            openImageChooser(uploadMsg);
        }

        public void chooseImageWithType(ValueCallback<Uri> uploadMsg, String acceptType) {
            openImageChooserForWebChrome(uploadMsg);
        }

        @Override
        public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
            return super.onJsConfirm(webView, s, s1, jsResult);
        }

        @Override
        public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
            return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
        }

        @Override
        public boolean onJsTimeout() {
            return super.onJsTimeout();
        }

        /**
         * Below 100 the bar is shown and set to the value; at 100 it is hidden. For example, 40
         * shows 40, and the bar stays hidden after 100 until a later load reports less.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            //这里用来实现进度条
            if (newProgress == 100) {
                mWebViewProgressBar.setVisibility(View.GONE);
            } else {
                if (mWebViewProgressBar.getVisibility() == View.GONE)
                    mWebViewProgressBar.setVisibility(View.VISIBLE);
                mWebViewProgressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }


        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            // Returning true claims the callback, so filePathCallback must later receive a value,
            // even an empty array, in onActivityResult.
            openAnyFileChooser(valueCallback);
            return true;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            // acceptType and capture are ignored; only images are offered.
            openImageChooserForFileChooser(uploadMsg);
        }


    }

    /**
     * 打开图片选择器
     */
    private void openImageChooserForFileChooser(ValueCallback<Uri> uploadMsg) {
        // A null callback starts no picker and leaves uploadMessage as it was.
        if (uploadMsg == null) {
            return;
        }
        uploadMessage = uploadMsg;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), FILECHOOSER_RESULTCODE);
    }

    /**
     * 打开图片选择器
     */
    private void openImageChooser(ValueCallback<Uri> uploadMsg) {
        if (uploadMsg == null) {
            return;
        }
        uploadMessage = uploadMsg;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), FILECHOOSER_RESULTCODE);
    }

    /**
     * 打开图片选择器
     */
    private void openImageChooserForWebChrome(ValueCallback<Uri> uploadMsg) {
        if (uploadMsg == null)
            return;
        uploadMessage = uploadMsg;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), FILECHOOSER_RESULTCODE);
    }

    /**
     * 打开任意文件
     */
    private void openAnyFileChooser(ValueCallback<Uri[]> resultMsg) {
        // Unlike the image pickers, this accepts any MIME type. It uses
        // FILECHOOSER_RESULTCODE_FOR_ANDROID_5 so the result reaches filePathCallback.
        filePathCallback = resultMsg;
        Intent content = new Intent(Intent.ACTION_GET_CONTENT);
        content.addCategory(Intent.CATEGORY_OPENABLE);
        content.setType("*/*");
        // An explicit ACTION_CHOOSER makes the user pick the handling app each time.
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, content);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
    }

    /**
     * 获取页面数据
     */
    private void getIntentData() {
        // url serves as the first page, the host reference for isInitialHost and the page reloaded
        // on a type-7 message.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
    }

    /**
     * 打开商品页
     */
    private void openProductDetail(String productID) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        // A non-numeric id from the page makes Integer.valueOf throw NumberFormatException out of
        // the bridge call.
        intent.putExtra("productID", Integer.valueOf(productID));
        startActivity(intent);
    }

    /**
     * 打开商品列表
     */
    private void openProductList() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP brings back the existing MainActivity and closes screens above it; a type-0
        // MessageEvent is then posted to subscribers.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        EventBus.getDefault().post(new MessageEvent(0));
    }

    /**
     * 分享
     */
    private void shareProduct(String title, String description, String icon, final String openURL) {
        // The same title and icon fill both the general and the WX fields of the share bean.
        PackageDetail.ShareBean shareBean = new PackageDetail.ShareBean();
        shareBean.setShareWXURL(openURL);
        shareBean.setShareText(title);
        shareBean.setShareWXContent(description);
        shareBean.setShareImgURL(icon);
        shareBean.setShareWXImgURL(icon);
        shareBean.setShareWXTitle(title);
        ShareFriendDialog shareFriendDialog = new ShareFriendDialog();
        shareFriendDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        Bundle bundle = new Bundle();
        bundle.putSerializable("shareData", shareBean);
        shareFriendDialog.setArguments(bundle);
        shareFriendDialog.setShareChannelListener(new ShareFriendDialog.OnShareChannelListener() {
            @Override
            public void onChannelSelected(int channelCode) {
                // Each known channel records its own event name with the current page URL and the
                // shared link; other codes record nothing.
                switch (channelCode) {
                    case 0://WeChat Friends

                        presenter.recordEvent("ztb_share_appH5_friends",
                                new EventAttribute(webView != null ? webView.getUrl() : "", openURL));
                        break;
                    case 1://WeChat Moments

                        presenter.recordEvent("ztb_share_appH5_moments",
                                new EventAttribute(webView != null ? webView.getUrl() : "", openURL));
                        break;
                    case 2://Sina Weibo
                        presenter.recordEvent("ztb_share_appH5_weibo",
                                new EventAttribute(webView != null ? webView.getUrl() : "", openURL));
                        break;
                }
            }
        });
        shareFriendDialog.setShareStateListener(new ShareFriendDialog.OnShareStateListener() {
            @Override
            public void onShareSuccess() {
                onToast("分享成功");
                // A successful share also runs the page's appShareSuccess script.
                webView.loadUrl("javascript:appShareSuccess()");
                hideLoading();
            }

            @Override
            public void onShareError() {
                onToast("分享失败");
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
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(shareFriendDialog, "shareFriendDialog");
        // commitAllowingStateLoss avoids the exception commit throws after the activity state is
        // saved; the dialog may then not survive a restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 清除cookies
     */
    private void clearCookies() {
        // Both session and persistent cookies are removed before the first load; sync pushes the
        // removal to storage.
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(webView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        cookieSyncManager.sync();
    }

    /**
     * 处理分享回调、文件选择结果和拨号权限结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The share SDK sees every result first, before the request code picks a branch.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == uploadMessage)
                return;
            // A cancelled pick or missing data answers null, which still completes the callback.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;

        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == filePathCallback)
                return;
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (null != result) {
                filePathCallback.onReceiveValue(new Uri[]{result});
            } else {
                // A cancelled pick is answered with an empty array rather than null.
                filePathCallback.onReceiveValue(new Uri[]{});
            }
            // Clearing the callback lets the next chooser request start fresh.
            filePathCallback = null;
        } else if (requestCode == CALL_PHONE_REQUEST_CODE) {
            // The dial goes ahead only if CALL_PHONE is now held and a request exists; otherwise
            // the denial toast is shown.
            if (com.yanzhenjie.permission.AndPermission.hasPermission(this, Collections.singletonList(Manifest.permission.CALL_PHONE))) {
                if (callPhonePermission != null) {
                    callPhonePermission.onResult(permissionListener);
                    return;
                }
            }
            onToast("很抱歉，您取消了授权权限");
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_client;
    }


    @Override
    public void onBackPressed() {
        // Back walks the web history first and closes the screen only at its start.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cleanup order: detach the presenter, tear down the web view, release the share SDK and
        // unregister from EventBus, then let the superclass finish.
        presenter.detachView();
        destroyWebView();
        UMShareAPI.get(this).release();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // 收到类型为7的消息时，清空历史并用新的token重新加载页面
        if (event.getType() == 7) {
            // Set before the reload so doUpdateVisitedHistory clears history once the new page is
            // recorded.
            clearHistoryPending = true;
            if (webView.canGoBackOrForward(0))
                webView.goBackOrForward(0);
            // Only the token is replaced; the other three headers stay as loadInitialUrl set them.
            extraHeaders.put("X_REST_TOKEN", presenter.getToken());
            webView.loadUrl(url, extraHeaders);
        }
    }

    /**
     * 提供给网页调用的JS接口
     */
    final class JavaScriptBridge {

        /**
         * 打开免密登录界面
         */
        @JavascriptInterface
        public void userLogin() {
            openFreePasswordAcitvity();
        }

        /**
         * 加载捐赠列表页
         */
        @JavascriptInterface
        public void donateList() {
            // Bridge calls arrive off the UI thread, so the load is posted with runOnUiThread
            // before it touches the web view.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadDonateList();
                }
            });
        }

        /**
         * 加载捐赠详情页
         */
        @JavascriptInterface
        public void donateView(final String id) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadDonateView(id);
                }
            });
        }

        /**
         * 跳转商品详情页
         */
        @JavascriptInterface
        public void productView(String productID) {
            openProductDetail(productID);
        }

        /**
         * 跳转商品列表页
         */
        @JavascriptInterface
        public void productList() {
            openProductList();
        }

        /**
         * 分享
         */
        @JavascriptInterface
        public void shareTitleAndDesAndImgURLAndOpenURL(String title, String description, String icon, String openURL) {
            shareProduct(title, description, icon, openURL);
        }


        /**
         * 是否支持分享
         */
        @JavascriptInterface
        public void shareEnabled(final String share) {
            // Posted to the toolbar view so the visibility change runs on the UI thread.
            getToolbarRight2Iv().post(new Runnable() {
                @Override
                public void run() {
                    // Only "true" or "1" show the button; any other value, including null, hides
                    // it.
                    getToolbarRight2Iv().setVisibility("true".equals(share) || "1".equals(share) ? View.VISIBLE : View.GONE);
                }
            });

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page tracking under this label is paired, with onPageStart in onResume and onPageEnd
        // here.
        MobclickAgent.onPageEnd("健康问诊");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides any loading indicator still showing, such as one started by the share start
        // callback.
        hideLoading();
        MobclickAgent.onPageStart("健康问诊");
        MobclickAgent.onResume(this);
    }
}
