/*
 * Hosts a health web page in an X5 WebView and routes the page's JavaScript calls to native
 * screens. initViews registers the step broadcast receiver, configures the WebView clients and
 * calls loadPage, which clears cookies, builds the token headers and loads the page with JsBridge
 * exposed as "dallavan". Bridge calls that need a signed-in user store their arguments in fields
 * and open the password-free login screen with an action name. When a MessageEvent of type 7
 * carrying that name arrives, onMessageEvent replays the action from the stored fields. Step
 * counts flow from the broadcast into the activity's intent, through FragmentHandler, and into the
 * page via getBBSJStepCallBack.
 */
package com.dallavan.android.ui.fragment.health;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.umeng.analytics.MobclickAgent;

import butterknife.BindView;

import com.sobot.chat.ZCSobotApi;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dallavan.android.App;
import com.dallavan.android.R;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.bean.User;
import com.dallavan.android.bean.event.EventAttribute;
import com.dallavan.android.bean.ztbpackage.PackageDetail;
import com.dallavan.android.util.AppConfig;
import com.dallavan.android.util.PhoneUtils;
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.health.activity.coursedetail.CourseDetailActivity;
import com.dallavan.android.health.activity.main.HealthyMainActivity;
import com.dallavan.android.health.activity.teacherpage.TeacherPageActivity;
import com.dallavan.android.ui.activity.carddetail.CardDetailActivity;
import com.dallavan.android.ui.activity.choosepeople.ChoosePeoPleActivity;
import com.dallavan.android.ui.activity.login.freepassword.FreePasswordActivity;
import com.dallavan.android.ui.activity.main.MainActivity;
import com.dallavan.android.ui.activity.productdetail.ProductDetailActivity;
import com.dallavan.android.ui.activity.shareupdatemobile.ShareUpdateMobileActivity;
import com.dallavan.android.ui.activity.updateidcard.UpdateIDcardActivity;
import com.dallavan.android.ui.activity.webview.AndroidWebViewClientActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientWenZhenActivity;
import com.dallavan.android.ui.base.BaseFragment;
import com.dallavan.android.widget.X5WebView;
import com.dallavan.android.widget.dialog.ShareFriendDialog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HealthyFragment extends BaseFragment implements HealthContract.HealthView {
    @Inject
    HealthContract.HealthPresenter<HealthContract.HealthView> presenter;

    @BindView(R.id.health_webViewProgressBar)
    ProgressBar mHealthWebViewProgressBar;

    @BindView(R.id.health_webview)
    X5WebView mHealthWebview;

    @BindView(R.id.toolbar_right1_iv)
    ImageView mToolbarRight2Iv;

    /**
     * These six fields hold the arguments of the last login-gated bridge call, so onMessageEvent
     * can replay it after the user signs in.
     */
    private String productId;
    private String target;
    private String slogan;
    private String baseMoney;
    private String type;
    private String cardId;
    /**
     * Filled by loadPage and reused by shouldOverrideUrlLoading, so every in-app navigation
     * carries the same token headers.
     */
    private Map<String, String> headers = new HashMap<>();

    private FragmentHandler handler;

    /**
     * Routes the user through the missing binding step first. Only with both bindings present does
     * it reach recharge. productID and baseMoney are parsed here, and non-numeric text throws
     * NumberFormatException.
     */
    private void buyProduct(String productID, String target, String sologan, String baseMoney, String type) {
        if (presenter.isMobileNotBound()) { //手机号未绑定
            openUpdateMobile();
        } else if (presenter.isIdCardNotBound()) { //身份证未绑定
            openUpdateIdCard();
        } else { //手机号和身份证都已绑定
            // The page's type code maps to a join type: "1" gives "yczl_join", while "0" or any
            // other value, including null, gives "card_join". For example, ("12", "9.9", "1")
            // opens recharge with 12, 9.9 and "yczl_join".
            if ("0".equals(type)) {
                type = "card_join";
            } else if ("1".equals(type)) {
                type = "yczl_join";
            } else {
                type = "card_join";
            }
            openRecharge(Integer.parseInt(productID), target, sologan, Double.parseDouble(baseMoney), type);
        }
    }

    private void openProductList() {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Type 0 is posted after the main activity starts, so subscribers there can react to it.
        EventBus.getDefault().post(new MessageEvent(0));
    }

    /**
     * The page's title ends up as both shareText and shareWXTitle, and its description becomes
     * shareWXContent. The same image URL serves both image fields.
     */
    private void showShareDialog(String shareText, String shareWXTitle, String shareImgURL, final String shareWXURL) {
        PackageDetail.ShareBean shareBean = new PackageDetail.ShareBean();
        shareBean.setShareWXURL(shareWXURL);
        shareBean.setShareText(shareText);
        shareBean.setShareWXContent(shareWXTitle);
        shareBean.setShareImgURL(shareImgURL);
        shareBean.setShareWXImgURL(shareImgURL);
        shareBean.setShareWXTitle(shareText);
        ShareFriendDialog dialog = new ShareFriendDialog();
        dialog.setStyle(android.support.v4.app.DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        Bundle bundle = new Bundle();
        bundle.putSerializable("shareData", shareBean);
        dialog.setArguments(bundle);
        dialog.setShareChannelListener(new ShareFriendDialog.OnShareChannelListener() {
            @Override
            public void onChannelSelected(int position) {
                // Positions 0, 1 and 2 each log their own share event with the current page URL
                // and the shared link. Any other position is not tracked.
                switch (position) {
                    case 0:
                        presenter.trackEvent("ztb_share_appH5_friends", new EventAttribute(mHealthWebview != null ? mHealthWebview.getUrl() : "", shareWXURL));
                        break;
                    case 1:
                        presenter.trackEvent("ztb_share_appH5_moments", new EventAttribute(mHealthWebview != null ? mHealthWebview.getUrl() : "", shareWXURL));
                        break;
                    case 2:
                        presenter.trackEvent("ztb_share_appH5_weibo", new EventAttribute(mHealthWebview != null ? mHealthWebview.getUrl() : "", shareWXURL));
                        break;
                }
            }
        });
        dialog.setShareStateListener(new ShareFriendDialog.OnShareStateListener() {
            @Override
            public void onShareSuccess() {
                // Only a successful share notifies the page, via appShareSuccess(). The three
                // outcome callbacks each hide the loading view that start() showed.
                onToast("分享成功");
                mHealthWebview.loadUrl("javascript:appShareSuccess()");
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
        dialog.show(getFragmentManager(), "shareFriendDialog");
    }

    /**
     * Matches only the host, case-insensitively, against the hosts of HEALTH_URL and the WX base
     * URL. A URL with no host, such as one without a scheme, returns false.
     */
    private boolean isAppHost(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        return host.equalsIgnoreCase(Uri.parse(AppConfig.HEALTH_URL).getHost())
                || host.equalsIgnoreCase(Uri.parse(ApiUrls.getWxBaseUrl()).getHost());
    }

    private void openWebPage(String url) {
        Intent intentToWebView = new Intent(activity, WebViewClientActivity.class);
        intentToWebView.putExtra("url", url);
        startActivity(intentToWebView);
    }

    private void openWenZhenPage(String url) {
        Intent intentToWebView = new Intent(activity, WebViewClientWenZhenActivity.class);
        intentToWebView.putExtra("url", url);
        startActivity(intentToWebView);
    }

    /**
     * Drops the whole cache, including disk files, and every cookie before each load, so the page
     * sees only the headers built in loadPage. The sync call flushes the cookie removal.
     */
    private void clearWebCache() {
        mHealthWebview.clearCache(true);
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(mHealthWebview.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        cookieSyncManager.sync();
    }

    private void openCustomerChat() {
        User user = presenter.getUser();
        // A signed-in user is passed to the chat SDK with nickname, mobile and ID. Otherwise the
        // chat opens without user details.
        if (user != null) {
            ZCSobotApi.openZCChat(activity, user.getNickname(), user.getMobile(), user.getID());
        } else {
            ZCSobotApi.openZCChat(activity);
        }
    }

    private void openProductDetail(int productId) {
        Intent intent = new Intent(activity, ProductDetailActivity.class);
        intent.putExtra("productID", productId);
        startActivity(intent);
    }

    /**
     * Saves the broadcast intent as the activity's intent because FragmentHandler reads its extras
     * from there rather than from the message. The presence of a "bundle" extra selects message 1,
     * which pushes steps; its absence selects message 0, which resets them.
     */
    BroadcastReceiver stepReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (activity != null) {
                activity.setIntent(intent);
            }
            if (intent.getBundleExtra("bundle") != null) {
                handler.sendEmptyMessage(1);
            } else {
                handler.sendEmptyMessage(0);
            }
        }
    };

    private void registerStepReceiver() {
        // The handler is created before the receiver is registered, so onReceive never sees a null
        // handler.
        handler = new FragmentHandler(this);
        IntentFilter intentFilter = new IntentFilter("com.dallavan.android.action.UPDATE_STEPTIME");
        activity.registerReceiver(stepReceiver, intentFilter);
    }

    // what 0: reset the step counts; what 1: push the received total step count to the page
    static class FragmentHandler extends Handler {
        /**
         * Held weakly so messages still queued after the fragment is gone do not keep it in
         * memory; such messages are then ignored.
         */
        private WeakReference<HealthyFragment> fragmentRef;

        FragmentHandler(HealthyFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            HealthyFragment fragment = fragmentRef.get();
            if (fragment != null) {
                switch (msg.what) {
                    case 0:
                        // Resets happen only when the intent's "time" extra is 0 or missing,
                        // because getIntExtra defaults to 0. All five counters in App are zeroed
                        // and the page is told 0.
                        if (fragment.activity != null && fragment.activity.getIntent() != null
                                && fragment.activity.getIntent().getIntExtra("time", 0) == 0) {
                            App.getInstance().setTotalStep(0);
                            App.getInstance().setQcStep(0);
                            App.getInstance().setBtStep(0);
                            App.getInstance().setYwStep(0);
                            App.getInstance().setBwStep(0);
                            fragment.mHealthWebview.loadUrl("javascript:getBBSJStepCallBack(0)");
                        }
                        break;
                    case 1:
                        if (fragment.activity != null && fragment.activity.getIntent().getBundleExtra("bundle") != null) {
                            // For example, a bundle with totalStep 3500 makes the page run
                            // getBBSJStepCallBack(3500).
                            fragment.mHealthWebview.loadUrl("javascript:getBBSJStepCallBack(" + fragment.activity.getIntent().getBundleExtra("bundle").getInt("totalStep") + ")");
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Both branches set the same four headers. The only difference is the token: empty when logged
     * out, the presenter's token otherwise. The bridge is added before loadUrl so the first page
     * can already call it.
     */
    private void loadPage() {
        clearWebCache();
        if (presenter.isLoggedOut()) {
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
        mHealthWebview.addJavascriptInterface(new JsBridge(), "dallavan");
        mHealthWebview.loadUrl(AppConfig.HEALTH_URL, headers);
    }

    public static HealthyFragment newInstance(String tag) {
        HealthyFragment fragment = new HealthyFragment();
        Bundle bundle = new Bundle();
        // A null tag leaves the fragment with no arguments Bundle at all.
        if (tag != null) {
            bundle.putString("fragment_tag", tag);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    private void openCardList() {
        Intent intentToCardList = new Intent(activity, WebViewClientActivity.class);
        intentToCardList.putExtra("url", ApiUrls.getWxBaseUrl() + "card/cards");
        startActivity(intentToCardList);
    }

    private void openCardDetail(String cardID) {
        Intent intentToCardDetail = new Intent(activity, CardDetailActivity.class);
        intentToCardDetail.putExtra("cardID", cardID);
        startActivity(intentToCardDetail);
    }

    private void openRecharge(int productID, String target, String sologan, double baseMoney, String type) {
        PlanRechargeNeed planRechargeNeed = new PlanRechargeNeed();
        planRechargeNeed.setProductID(productID);
        planRechargeNeed.setSologan(sologan);
        planRechargeNeed.setTarget(target);
        planRechargeNeed.setType(type);
        planRechargeNeed.setBaseMoney(baseMoney);

        Intent intent = new Intent(activity, ChoosePeoPleActivity.class);
        intent.putExtra("planRechargeNeed", planRechargeNeed);
        startActivity(intent);
    }

    private void openDonateList() {
        Intent intentWebView = new Intent(activity, WebViewClientActivity.class);
        intentWebView.putExtra("title", "公示");
        intentWebView.putExtra("url", AppConfig.DONATION_URL);
        startActivity(intentWebView);
    }

    private void openDonateDetail(String donateId) {
        Intent intentWebView = new Intent(activity, WebViewClientActivity.class);
        intentWebView.putExtra("title", "公示详情");
        intentWebView.putExtra("url", AppConfig.DONATION_VIEW_URL
                + donateId);
        startActivity(intentWebView);
    }

    /**
     * Type 0 always opens the health main screen. Types 1 and 2 start their screen only when id is
     * non-empty. For example, (2, "") starts nothing, and any other type is ignored.
     */
    private void openFmType(int fm, String id) {
        switch (fm) {
            case 0: {
                Intent intent = new Intent(activity, HealthyMainActivity.class);
                startActivity(intent);
                break;
            }
            case 1: { //专家
                Intent intent = new Intent(activity, TeacherPageActivity.class);
                if (!TextUtils.isEmpty(id)) {
                    intent.putExtra("id", id);
                    intent.putExtra("tag", 1);
                    intent.putExtra("from", 1);
                    startActivity(intent);
                }
                break;
            }
            case 2: { //课程
                Intent intent = new Intent(activity, CourseDetailActivity.class);
                if (!TextUtils.isEmpty(id)) {
                    intent.putExtra("eventID", id);
                    intent.putExtra("from", 1);
                    startActivity(intent);
                }
                break;
            }
            default:
                break;
        }
    }

    private void openUpdateIdCard() {
        Intent intent = new Intent(activity, UpdateIDcardActivity.class);
        startActivity(intent);
    }

    private void openUpdateMobile() {
        Intent intent = new Intent(activity, ShareUpdateMobileActivity.class);
        startActivity(intent);
    }

    final class JsBridge {

        @JavascriptInterface
        public void openFMTypeAndExtra(final int fmType, final String id) {
            openFmType(fmType, id);
        }

        @JavascriptInterface
        public void cardList() {
            if (presenter.isLoggedOut()) {
                Intent intent = new Intent(activity, FreePasswordActivity.class);
                intent.putExtra("action", "healthycardlist");
                startActivity(intent);
            } else {
                openCardList();
            }
        }

        @JavascriptInterface
        public void cardView(String cardID) {
            // Stored before the login check so the "healthycardview" resume path has the ID.
            cardId = cardID;
            if (presenter.isLoggedOut()) {
                Intent intent = new Intent(activity, FreePasswordActivity.class);
                intent.putExtra("action", "healthycardview");
                startActivity(intent);
            } else {
                openCardDetail(cardID);
            }
        }

        @JavascriptInterface
        public void openURL(String url) {
            // The doctor URL is matched by exact equality and is login-gated. Any other URL
            // containing "haoyao" anywhere opens the alternative WebView activity, and everything
            // else opens the generic web page. A null url throws at the contains check.
            if (AppConfig.PENGUIN_DOCTOR_URL_ALT.equals(url)) {
                if (presenter.isLoggedOut()) {
                    Intent intent = new Intent(activity, FreePasswordActivity.class);
                    intent.putExtra("action", "healthywenzhen");
                    startActivity(intent);
                } else {
                    openWenZhenPage(url);
                }
            } else if (url.contains("haoyao")) {
                Intent intent = new Intent(activity, AndroidWebViewClientActivity.class);
                intent.putExtra("title", "示例平台");
                intent.putExtra("url", url);
                startActivity(intent);
            } else {
                openWebPage(url);
            }
        }

        @JavascriptInterface
        public void donateList() {
            openDonateList();
        }

        @JavascriptInterface
        public void donateView(String donateID) {
            openDonateDetail(donateID);
        }

        @JavascriptInterface
        public void shareTitleAndDesAndImgURLAndOpenURL(String title, String des, String imgURL, String openURL) {
            showShareDialog(title, des, imgURL, openURL);
        }

        @JavascriptInterface
        public void shareEnabled(final String b) {
            // Bridge calls may arrive off the UI thread, so the visibility change is posted to the
            // view. Only "true" or "1" shows the share icon; anything else, including null, hides
            // it.
            getShareIv().post(new Runnable() {
                @Override
                public void run() {
                    if ("true".equals(b) || "1".equals(b)) {
                        getShareIv().setVisibility(View.VISIBLE);
                    } else {
                        getShareIv().setVisibility(View.GONE);
                    }
                }
            });
        }

        @JavascriptInterface
        public void productIDAndTargetAndSologanAndBaseMoneyAndType(String productID, String target, String sologan, String baseMoney, String type) {
            // All five values are kept even when some are empty, but the resume path in
            // onMessageEvent requires every one to be non-empty.
            productId = productID;
            HealthyFragment.this.target = target;
            slogan = sologan;
            HealthyFragment.this.baseMoney = baseMoney;
            HealthyFragment.this.type = type;
            if (presenter.isLoggedOut()) {
                Intent intent = new Intent(activity, FreePasswordActivity.class);
                intent.putExtra("action", "healthybuyproduct");
                startActivity(intent);
            } else {
                buyProduct(productID, target, sologan, baseMoney, type);
            }
        }

        @JavascriptInterface
        public void openBBSJ() {

        }

        @JavascriptInterface
        public void onlineCustomerSerivce() {
            if (presenter.isLoggedOut()) {
                Intent intent = new Intent(activity, FreePasswordActivity.class);
                intent.putExtra("action", "healthychat");
                startActivity(intent);
            } else {
                openCustomerChat();
            }
        }

        @JavascriptInterface
        public void userLogin() {
            openFreePasswordAcitvity();
        }

        @JavascriptInterface
        public void productList() {
            openProductList();
        }

        @JavascriptInterface
        public void productView(String productID) {
            // Integer.valueOf throws NumberFormatException for non-numeric IDs.
            openProductDetail(Integer.valueOf(productID));
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setupWebView() {
        final WebSettings mWebSettings = mHealthWebview.getSettings();
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setBlockNetworkImage(false);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setAllowContentAccess(true);
        mWebSettings.setAppCacheEnabled(false);
        // Mixed-content control exists only from Lollipop on, where HTTP resources inside HTTPS
        // pages are blocked.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        ProgressChromeClient progressChromeClient = new ProgressChromeClient();
        mHealthWebview.setWebChromeClient(progressChromeClient);

        mHealthWebview.setWebViewClient(new WebViewClient() {

            // Always returns true, so the WebView never navigates on its own. In-app hosts are
            // reloaded here with the token headers, and every other URL is handed to the system
            // with ACTION_VIEW. The catch absorbs failures such as no app handling the scheme.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        startActivity(intent);
                    } else if (url.startsWith("http:") || url.startsWith("https:")) {
                        if (isAppHost(url)) {
                            view.loadUrl(url, headers);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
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
                // The share icon is hidden on every page. appShareEnabled() lets the new page turn
                // it back on through shareEnabled. The page also receives the current app-wide
                // step total.
                getShareIv().setVisibility(View.GONE);
                if (view != null) {
                    view.loadUrl("javascript:" + "getBBSJStepCallBack(" + App.getInstance().getTotalStep() + ")");
                    view.loadUrl("javascript:appShareEnabled()");
                }
            }

        });
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void initViews() {
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters here: the receiver and handler exist before any step push, and the clients
        // are installed before loadPage so the first load gets progress and onPageFinished.
        registerStepReceiver();
        setupWebView();
        loadPage();

        mHealthWebview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed only on key-down and only when the WebView has history.
                // Otherwise false lets the host handle it.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && mHealthWebview.canGoBack()) {
                        mHealthWebview.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health;
    }

    @Override
    public void initInjector() {
        // Injection must precede attachView because presenter is null until injected.
        getActivityComponent().injectHealthyFragment(this);
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        if (activity != null) {
            // Skipped when activity is null, so the receiver registered in registerStepReceiver is
            // then not unregistered here.
            activity.unregisterReceiver(stepReceiver);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // Resumes the action that was pending when the user was sent to log in
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only type 7 with a non-empty message is handled. The message is the action name sent to
        // the login screen, and unknown names do nothing.
        if (messageEvent.getType() == 7 && !TextUtils.isEmpty(messageEvent.getMessage())) {
            String action = messageEvent.getMessage();
            switch (action) {
                case "healthybuyproduct":
                    if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(target) && !TextUtils.isEmpty(baseMoney)
                            && !TextUtils.isEmpty(slogan) && !TextUtils.isEmpty(type)) {
                        buyProduct(productId, target, slogan, baseMoney, type);
                    }
                    break;
                case "healthycardlist":
                    openCardList();
                    break;
                case "healthycardview":
                    if (!TextUtils.isEmpty(cardId)) {
                        openCardDetail(cardId);
                    }
                    break;
                case "healthywenzhen":
                    // The doctor URL is reopened directly because openURL only sent the user to
                    // log in for that exact URL.
                    openWenZhenPage(AppConfig.PENGUIN_DOCTOR_URL_ALT);
                    break;
                case "healthychat":
                    openCustomerChat();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end and page start use the same page name so analytics can pair them.
        MobclickAgent.onPageEnd("健康");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("健康");
    }

    /**
     * Receives callbacks from the WebView throughout page loads and drives the progress bar from
     * them.
     */
    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar is null after unbinding, so callbacks arriving late are ignored.
            if (mHealthWebViewProgressBar != null) {
                // Progress 100 hides the bar. Any lower value shows it again if hidden and sets
                // the value, so a new load after a finished one makes it reappear.
                if (newProgress == 100) {
                    mHealthWebViewProgressBar.setVisibility(View.GONE);
                } else {
                    if (mHealthWebViewProgressBar.getVisibility() == View.GONE)
                        mHealthWebViewProgressBar.setVisibility(View.VISIBLE);
                    mHealthWebViewProgressBar.setProgress(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
