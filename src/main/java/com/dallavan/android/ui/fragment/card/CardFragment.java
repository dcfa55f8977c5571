/*
 * Shows the card page in an X5 web view and turns calls from that page into native screens.
 * initViews installs the web settings and clients. Then loadCardPage clears cookies, builds token
 * headers and loads the page with CardJsBridge exposed as "dallavan". Bridge methods that need a
 * login send a logged-out user to FreePasswordActivity, and the EventBus handler for code 7 can
 * later run the same action by its name. The injected presenter answers login and verification
 * questions, and the share dialog reports channel choices back to it as analytics events.
 */
package com.dallavan.android.ui.fragment.card;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.bean.User;
import com.dallavan.android.bean.event.EventAttribute;
import com.dallavan.android.bean.ztbpackage.PackageDetail;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.util.AppConfig;
import com.dallavan.android.util.PhoneUtils;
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
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.ui.base.BaseFragment;
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.widget.X5WebView;
import com.dallavan.android.widget.dialog.ShareFriendDialog;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardFragment extends BaseFragment implements CardContract.CardView {
    @BindView(R.id.health_webViewProgressBar)
    ProgressBar mHealthWebViewProgressBar;
    @BindView(R.id.card_webview)
    X5WebView mCardWebview;
    @BindView(R.id.toolbar_right1_iv)
    ImageView mToolbarRight2Iv;

    /**
     * Stays null until initInjector runs the activity component. Every presenter call in this
     * class depends on that having happened.
     */
    @Inject
    CardContract.CardPresenter<CardContract.CardView> presenter;

    /**
     * Request headers for the card page load. loadCardPage writes the same four keys on each call,
     * so the map holds only those keys.
     */
    private Map<String, String> header = new HashMap<>();
    /**
     * These five fields are the purchase inputs read by the "buyproduct" event case. That case
     * does nothing unless all five are non-empty.
     */
    private String productId;
    private String target;
    private String slogan;
    private String baseMoney;
    private String type;
    /**
     * Card id saved by the bridge's cardView before its login check, so the "cardview" event case
     * can open the same card afterwards.
     */
    private String cardId;

    @Override
    protected void lazyLoad() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_card;
    }

    @Override
    public void initViews() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Settings and clients are installed before loadCardPage, so the first load already uses
        // them and the progress bar and link handling apply from the start.
        initWebSettings();
        loadCardPage();
        mCardWebview.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Back is handled. Returning true consumes it when the
                // page has history. Returning false lets the host handle Back, for example when
                // the card page is the first entry.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK)) {//表示按返回键 时的操作
                        if (mCardWebview.canGoBack()) {
                            mCardWebview.goBack();   //后退
                            return true;    //已处理
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void initInjector() {
        // Injection must come before attachView, because presenter is null until the component
        // fills it.
        getActivityComponent().injectCardFragment(this);
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        // The presenter is detached and the EventBus subscription dropped before super.onDestroy,
        // so no later event reaches onMessageEvent.
        presenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only code 7 events with a non-empty message are acted on. The message names the action,
        // using the same strings the bridge passes as the "action" extra to FreePasswordActivity.
        // Unknown messages match no case and are ignored.
        if (event.getCode() == 7) {
            if (!TextUtils.isEmpty(event.getMessage())) {
                switch (event.getMessage()) {
                    case "cardlist": //打开卡列表
                        openCardList();
                        break;
                    case "cardview": //打开卡详情
                        if (!TextUtils.isEmpty(cardId)) {
                            openCardDetail(cardId);
                        }
                        break;
                    case "buyproduct": //购买产品
                        // A purchase needs all five saved fields. If any of them is empty, the
                        // event is dropped with no feedback.
                        if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(target)
                                && !TextUtils.isEmpty(baseMoney) && !TextUtils.isEmpty(slogan)
                                && !TextUtils.isEmpty(type)) {
                            buyProduct(productId, target, slogan, baseMoney, type);
                        }

                        break;
                    case "cardchat":
                        openCustomerService(); //打开客服
                        break;
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd and onPageStart use the same page name, so each visible period forms a start
        // and end pair in analytics.
        MobclickAgent.onPageEnd("凭证");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("凭证");
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebSettings() {
        WebSettings settings = mCardWebview.getSettings();
        settings.setDatabaseEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDisplayZoomControls(false);//get rid of the zoom control buttons
        settings.setBlockNetworkImage(false);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowContentAccess(true);
        settings.setAppCacheEnabled(false);//关闭h5缓存机制
        if (Build.VERSION.SDK_INT >= 21) {
            // 2：兼容模式，混合内容中只允许图片等被动内容
            settings.setMixedContentMode(2);
        }
        mCardWebview.setWebChromeClient(new CardWebChromeClient());
        // All navigation and error handling for the card page goes through this client. Page
        // progress goes through CardWebChromeClient.
        mCardWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each finished load hides the share icon. It only reappears if the page then
                // calls shareEnabled with "true" or "1".
                getShareIv().setVisibility(View.GONE);
                // After a load, the page receives the app's step total, so 3500 steps becomes
                // javascript:getBBSJStepCallBack(3500). Then appShareEnabled() is invoked on the
                // page.
                if (view != null) {
                    int totalStep = App.getInstance().getTotalStep();
                    view.loadUrl("javascript:getBBSJStepCallBack(" + totalStep + ")");
                    view.loadUrl("javascript:appShareEnabled()");
                }
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link the page navigates to leaves this web view. The method returns true
                // in every branch, so the web view never loads the link itself.
                try {
                    // Payment app schemes are handed to the system as a browsable VIEW intent with
                    // no component or selector, so the target app is resolved from the URL alone.
                    if (url.startsWith("weixin://") || url.startsWith("alipays://")) //如果是微信或者支付宝的
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } else if (url.startsWith("http:") || url.startsWith("https:")) {
                        Intent intent = new Intent(activity, WebViewClientActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;

            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }
        });
    }

    /**
     * Drives the progress bar from the page's load progress.
     */
    public class CardWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The progress bar is null after unbinding, so late progress callbacks are skipped.
            if (mHealthWebViewProgressBar != null) {
                // At 100 the bar hides. Below 100 the bar is shown again if hidden and set to the
                // value, so 40 shows a bar at 40.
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

    private void loadCardPage() {
        // Cookies are cleared first, so this request sends login state only through the headers
        // below.
        clearCookies();
        // A logged-out user sends an empty token, and the other three headers are the same in both
        // branches. getToken is only called after this login check, because it reads the user's
        // token directly.
        if (presenter.isNotLogin()) {
            header.put("X_REST_TOKEN", "");
            header.put("X_REST_TYPE", "token");
            header.put("X_REST_CLIENT", "Android");
            header.put("X_REST_CLIENT_VERSION", PhoneUtils.getVersionName(activity));
        } else {
            header.put("X_REST_TOKEN", presenter.getToken());
            header.put("X_REST_TYPE", "token");
            header.put("X_REST_CLIENT", "Android");
            header.put("X_REST_CLIENT_VERSION", PhoneUtils.getVersionName(activity));
        }
        // The bridge is added before loadUrl so that the page's scripts can reach dallavan as soon
        // as they run.
        mCardWebview.addJavascriptInterface(new CardJsBridge(), "dallavan");
        mCardWebview.loadUrl(ApiUrls.getWxBaseUrl() + "card/cards", header);
    }


    /**
     * With a null tag the fragment gets no arguments, so getArguments() returns null. Otherwise
     * the tag is stored under "fragment_tag".
     */
    public static CardFragment newInstance(String tag) {
        CardFragment fragment = new CardFragment();
        Bundle bundle = new Bundle();
        if (tag != null) {
            bundle.putString("fragment_tag", tag);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    final class CardJsBridge {
        @JavascriptInterface
        public void cardList() { //点击打开卡列表按钮
            if (presenter.isNotLogin()) {
                Intent intent = new Intent(activity, FreePasswordActivity.class);
                intent.putExtra("action", "cardlist");
                startActivity(intent);
            } else {
                openCardList();
            }

        }

        @JavascriptInterface
        public void cardView(String id) { //点击查看卡详情
            cardId = id;
            if (presenter.isNotLogin()) {
                Intent intent = new Intent(activity, FreePasswordActivity.class);
                intent.putExtra("action", "cardview");
                startActivity(intent);
            } else {
                openCardDetail(id);
            }

        }

        @JavascriptInterface
        public void productList() { //打开产品列表
            // Opens the native product list in MainActivity rather than a web page.
            openProductList();

        }

        @JavascriptInterface
        public void productView(String id) { //点击产品打开详情
            // The page must pass a decimal integer id, so "15" becomes 15. Any other text makes
            // Integer.valueOf throw.
            openProductDetail(Integer.valueOf(id));
        }

        @JavascriptInterface
        public void onlineCustomerSerivce() { //点击客服按钮
            if (presenter.isNotLogin()) {
                Intent intent = new Intent(activity, FreePasswordActivity.class);
                intent.putExtra("action", "cardchat");
                startActivity(intent);
            } else {
                openCustomerService();
            }

        }

        @JavascriptInterface
        public void donateList() { //公示列表
            openDonateList();
        }

        @JavascriptInterface
        public void donateView(String donate_id) { //公示详情
            openDonateDetail(donate_id);
        }

        @JavascriptInterface
        public void userLogin() { //去登陆
            openFreePasswordAcitvity();
        }

        @JavascriptInterface
        public void openFMTypeAndExtra(int type, String extra) {
            // The type and extra arguments go straight to openHealthPage, which decides which
            // health screen opens.
            openHealthPage(type, extra);
        }

        @JavascriptInterface
        public void openURL(final String url) { //打开URL
            openUrl(url);
        }

        @JavascriptInterface
        public void shareEnabled(final String enable) {//是否显示分享按钮
            // Bridge calls do not arrive on the UI thread, so the visibility change is posted to
            // the icon's view. Only "true" or "1" shows the icon. Any other value, including null,
            // hides it.
            getShareIv().post(new Runnable() {
                @Override
                public void run() {
                    getShareIv().setVisibility(!"true".equals(enable) && !"1".equals(enable) ? View.GONE : View.VISIBLE);
                }
            });
        }

        @JavascriptInterface
        public void
        shareTitleAndDesAndImgURLAndOpenURL(final String title, final String des, final String imgUrl,
                                            final String openURL) { //打开微信分享界面，由app选择分享方式。分享的信息的定制由前端控制
            showShareDialog(title, des, imgUrl, openURL);
        }

    }

    /**
     * Opens the card list in a WebViewClientActivity, using the same URL as the page this fragment
     * loads itself.
     */
    private void openCardList() {
        Intent intent = new Intent(activity, WebViewClientActivity.class);
        intent.putExtra("url", ApiUrls.getWxBaseUrl() + "card/cards");
        startActivity(intent);
    }

    private void openCardDetail(String cardNumId) {
        Intent intent = new Intent(activity, CardDetailActivity.class);
        intent.putExtra("cardID", cardNumId);
        startActivity(intent);
    }

    /**
     * Packs the product data into a PlanRechargeNeed and hands it to ChoosePeoPleActivity under
     * "planRechargeNeed".
     */
    private void openPlanRecharge(int id, String target, String slogan,
                                  double baseMoney, String type) {
        PlanRechargeNeed planRechargeNeed = new PlanRechargeNeed();
        planRechargeNeed.setProductID(id);
        planRechargeNeed.setSologan(slogan);
        planRechargeNeed.setTarget(target);
        planRechargeNeed.setType(type);
        planRechargeNeed.setBaseMoney(baseMoney);
        Intent intent = new Intent(activity, ChoosePeoPleActivity.class);
        intent.putExtra("planRechargeNeed", planRechargeNeed);
        startActivity(intent);
    }

    private void openDonateList() {
        Intent intent = new Intent(activity, WebViewClientActivity.class);
        intent.putExtra("title", "公示");
        intent.putExtra("url", AppConfig.DONATION_URL);
        startActivity(intent);
    }

    private void openDonateDetail(String donateNumId) {
        Intent intent = new Intent(activity, WebViewClientActivity.class);
        intent.putExtra("title", "公示详情");
        // The id is appended directly, so "42" gives DONATION_VIEW_URL followed by 42.
        intent.putExtra("url", AppConfig.DONATION_VIEW_URL + donateNumId);
        startActivity(intent);
    }

    /**
     * Type 0 needs no extra. Types 1 and 2 open nothing when extra is empty, and any other type is
     * ignored.
     */
    private void openHealthPage(int type, String extra) {
        switch (type) {
            case 0: //打开健身主界面
                startActivity(new Intent(activity, HealthyMainActivity.class));
                break;
            case 1: //打开老师详情
                Intent intent = new Intent(activity, TeacherPageActivity.class);
                if (!TextUtils.isEmpty(extra)) {
                    intent.putExtra("id", extra);
                    intent.putExtra("tag", 1);
                    intent.putExtra("from", 1);
                    startActivity(intent);
                }
                break;
            case 2: //打开课程详情
                Intent intent1 = new Intent(activity, CourseDetailActivity.class);
                if (!TextUtils.isEmpty(extra)) {
                    intent1.putExtra("eventID", extra);
                    intent1.putExtra("from", 1);
                    startActivity(intent1);
                }
                break;
        }
    }

    private void openIdCardUpdate() {
        startActivity(new Intent(activity, UpdateIDcardActivity.class));
    }

    private void openProductDetail(int productNumId) {
        Intent intent = new Intent(activity, ProductDetailActivity.class);
        intent.putExtra("productID", productNumId);
        startActivity(intent);
    }

    private void openMobileUpdate() {
        startActivity(new Intent(activity, ShareUpdateMobileActivity.class));
    }

    private void buyProduct(String productNum, String target, String slogan,
                            String baseMoney, String type) {
        // Mobile binding is checked before identity verification, so a user missing both is sent
        // to the mobile screen first. With no logged-in user both checks are true, and the mobile
        // screen opens.
        if (presenter.isMobileNotBound()) {
            openMobileUpdate();
        } else if (presenter.isIdCardNotVerified()) {
            openIdCardUpdate();
        } else {
            // Type "1" maps to yczl_join, while "0" and every other value map to card_join. For
            // example, productNum "15" and baseMoney "9.9" are parsed to 15 and 9.9 before the
            // screen opens.
            if ("0".equals(type)) {
                type = "card_join";
            } else if ("1".equals(type)) {
                type = "yczl_join";
            } else {
                type = "card_join";
            }
            openPlanRecharge(Integer.parseInt(productNum), target, slogan,
                    Double.parseDouble(baseMoney), type);
        }
    }

    private void openProductList() {
        // MainActivity starts as a new task, and then a code 0 MessageEvent is posted. This
        // fragment's handler only reacts to code 7, so that event is for other subscribers.
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        EventBus.getDefault().post(new MessageEvent(0));
    }

    private void showShareDialog(String title, String des, String imgUrl,
                                 final String shareWXURL) {
        // The title fills both the share text and the WeChat title, and one image URL fills both
        // image fields.
        PackageDetail.ShareBean shareBean = new PackageDetail.ShareBean();
        shareBean.setShareWXURL(shareWXURL);
        shareBean.setShareText(title);
        shareBean.setShareWXContent(des);
        shareBean.setShareImgURL(imgUrl);
        shareBean.setShareWXImgURL(imgUrl);
        shareBean.setShareWXTitle(title);
        ShareFriendDialog shareFriendDialog = new ShareFriendDialog();
        shareFriendDialog.setStyle(0, R.style.Mdialog);
        Bundle b = new Bundle();
        b.putSerializable("shareData", shareBean);
        shareFriendDialog.setArguments(b);
        shareFriendDialog.setShareChannelListener(new ShareFriendDialog.OnShareChannelListener() {
            @Override
            public void onChannelSelected(int channelType) {
                // Channels 0, 1 and 2 each record a differently named event. Each event carries
                // the current page URL, or an empty string once the web view is unbound, and the
                // shared link. Any other channel value records nothing.
                switch (channelType) {
                    case 0:
                        presenter.recordEvent("ztb_share_appH5_friends",
                                new EventAttribute(mCardWebview != null ? mCardWebview.getUrl() : "",
                                        shareWXURL));
                        break;
                    case 1:
                        presenter.recordEvent("ztb_share_appH5_moments",
                                new EventAttribute(mCardWebview != null ? mCardWebview.getUrl() : "",
                                        shareWXURL));
                        break;
                    case 2:
                        presenter.recordEvent("ztb_share_appH5_weibo",
                                new EventAttribute(mCardWebview != null ? mCardWebview.getUrl() : "",
                                        shareWXURL));
                        break;
                }
            }
        });
        shareFriendDialog.setShareStateListener(new ShareFriendDialog.OnShareStateListener() {
            @Override
            public void onShareSuccess() {
                onToast("分享成功");
                mCardWebview.loadUrl("javascript:appShareSuccess()");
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
        shareFriendDialog.show(getFragmentManager(), "shareFriendDialog");
    }

    private void openUrl(String url) {
        Intent intent = new Intent(activity, WebViewClientActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void clearCookies() {
        // clearCache(true) also drops cached files on disk. Session and persistent cookies are
        // removed after that, and sync flushes the change.
        mCardWebview.clearCache(true);//清楚缓存
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(mCardWebview.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        cookieSyncManager.sync();
    }

    private void openCustomerService() {
        // A logged-in user opens the chat with nickname, mobile and ID. Otherwise the chat opens
        // without user details.
        User user = presenter.getUser();
        if (null != user) {
            //直接打开与客服聊天界面
            ZCSobotApi.openZCChat(activity, user.getNickname(),
                    user.getMobile(),
                    user.getID());
        } else {
            //直接打开与客服聊天界面
            ZCSobotApi.openZCChat(activity);
        }
    }

}
