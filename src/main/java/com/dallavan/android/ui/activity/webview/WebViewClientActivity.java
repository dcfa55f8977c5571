/*
 * Shows one web page in an X5 web view and links that page to native screens, payments and toolbar
 * buttons. initViews reads the url extras, builds a new web view inside the bound frame, clears
 * cookies, sets up the clients, exposes JsBridge as "dallavan" and loads the url with token
 * headers. Page script calls JsBridge to open activities, start WeChat, Alipay or Ping++ payments
 * through the presenter, or show and hide toolbar items. Results go back to the page as
 * "javascript:" loads. Bridge calls that need a login store their arguments in fields, and an
 * EventBus event with code 7 reloads the page and replays them.
 */
package com.dallavan.android.ui.activity.webview;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;

import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;
import com.sobot.chat.ZCSobotApi;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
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
import com.yanzhenjie.permission.AndPermission;
import com.dallavan.android.App;
import com.dallavan.android.R;
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.bean.User;
import com.dallavan.android.bean.WxPayApiParameters;
import com.dallavan.android.bean.event.EventAttribute;
import com.dallavan.android.bean.forjs.CardPayByJs;
import com.dallavan.android.bean.forjs.Product99PayByJs;
import com.dallavan.android.bean.forjs.ProductPayByJs;
import com.dallavan.android.bean.ztbpackage.PackageDetail;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.ui.activity.carddetail.CardDetailActivity;
import com.dallavan.android.ui.activity.choosepeople.ChoosePeoPleActivity;
import com.dallavan.android.ui.activity.chooseplan.ChoosePlanActivity;
import com.dallavan.android.ui.activity.coupon.CouponActivity;
import com.dallavan.android.ui.activity.login.freepassword.FreePasswordActivity;
import com.dallavan.android.ui.activity.main.MainActivity;
import com.dallavan.android.ui.activity.myfamily.MyFamilyActivity;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeActivity;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeFuActivity;
import com.dallavan.android.ui.activity.productdetail.ProductDetailActivity;
import com.dallavan.android.ui.activity.setting.SettingActivity;
import com.dallavan.android.ui.activity.shareupdatemobile.ShareUpdateMobileActivity;
import com.dallavan.android.ui.activity.updateidcard.UpdateIDcardActivity;
import com.dallavan.android.ui.activity.ztbpackage.buypackage.BuyPackageActivity;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.AppConfig;
import com.dallavan.android.util.ImageUtils;
import com.dallavan.android.util.MoneyUtils;
import com.dallavan.android.util.PhoneUtils;
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.widget.X5WebView;
import com.dallavan.android.widget.album.Album;
import com.dallavan.android.widget.dialog.ShareFriendDialog;
import com.dallavan.android.widget.permission.PermissionRequest;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the presenter's view. Once an order is prepared, the presenter calls back
 * returnAlipaySuccess, returnPayPackageOrderResultByWx or returnPingxxPaySuccess.
 */
public class WebViewClientActivity extends BaseActivity implements WebPayContract.WebPayView {
    /**
     * Stays null until initInjector runs. It answers the login and verification checks, supplies
     * the token and places the payment orders.
     */
    @Inject
    WebPayPresenterImpl<WebPayContract.WebPayView> presenter;
    @BindView(R.id.webViewProgressBar)
    ProgressBar mWebViewProgressBar;
    /**
     * Empty container that createWebView fills with the web view built in code.
     */
    @BindView(R.id.webview_fl)
    FrameLayout mWebviewFl;
    /**
     * Set by createWebView and set to null by releaseWebView. Bridge methods, clients and
     * listeners all dereference it, so they assume the activity has not been destroyed.
     */
    private X5WebView webView;
    /**
     * One map is shared by every load that passes headers. loadUrlWithHeaders fills it and
     * onMessageEvent replaces the token, so later navigations reuse the latest values.
     */
    Map<String, String> headers = new HashMap<>();
    /**
     * Holds the whole "tel:" URL from shouldOverrideUrlLoading, not just the digits. callPhone
     * parses it as it is.
     */
    private String telNumber;
    /**
     * These product fields and the ones below are written by the bridge before the login gate
     * runs, so onMessageEvent can replay a purchase after a code 7 event. They keep their values
     * across calls.
     */
    private String productId;
    private String productTarget;
    private String productSologan;
    private String productBaseMoney;
    private String productType;
    private String cardId;
    /**
     * Defaults to "0" so the replay check in onMessageEvent, which needs annualFee and activityNo
     * to be non-empty, still passes when the page used only the five-argument product call.
     */
    private String annualFee = "0";
    private String activityNo = "0";
    /**
     * True while the left plan tab is highlighted. Each tab switch animates the underline and
     * flips it, so a tap on the already active tab does nothing.
     */
    private boolean planLeftSelected = true;
    /**
     * Read from the "toRight" extra. A value of 1 makes appRechargeEnabled move to the right tab
     * as soon as the recharge toolbar becomes visible.
     */
    private int toRight = 0;
    /**
     * Set by the two WeChat bridge calls that take no callback. Event code 22 passes it to the
     * page's appOrderPaySuccess.
     */
    private String orderId;
    /**
     * Name of a page function. It is called as callback(1, message) on success and callback(0,
     * message) on failure, cancel or error, from the Ping++, Alipay and event paths.
     */
    private String payCallback;
    /**
     * Loaded at start and reloaded on event code 7. Its host is one of the hosts isAppHost
     * accepts.
     */
    private String url;
    private String title;
    /**
     * Set by onMessageEvent before a reload and cleared by the next doUpdateVisitedHistory. This
     * way the back stack is wiped only after the reloaded page is recorded.
     */
    private boolean clearHistoryPending;
    /**
     * Pending file-chooser callbacks. uploadMessage comes from the openFileChooser overloads and
     * uploadMessageAboveL from onShowFileChooser. onActivityResult answers each one and then
     * clears it.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private static final int ALBUM_REQUEST_CODE = 4;
    private static final int CALL_PHONE_REQUEST_CODE = 5;

    /**
     * Kept in a field so that onActivityResult can finish the request when a
     * CALL_PHONE_REQUEST_CODE result comes back.
     */
    private PermissionRequest permissionHelper;
    /**
     * On grant it dials telNumber. On denial it does nothing and the tel link is dropped.
     */
    private PermissionRequest.PermissionCallback permissionCallback = new PermissionRequest.PermissionCallback() {
        @Override
        public void onGranted() {
            callPhone();
        }

        @Override
        public void onDenied() {
            return;
        }
    };

    //释放WebView
    private void releaseWebView() {
        // The null check makes a second call do nothing. The view is removed from its parent
        // before destroy() because the cast assumes it is still attached to mWebviewFl.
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
     * The web view is made in code and sized to fill mWebviewFl, so mWebviewFl must already be
     * bound when this runs.
     */
    private void createWebView() {
        webView = new X5WebView(this, null);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebviewFl.addView(webView);
    }

    /**
     * Asks for CALL_PHONE under CALL_PHONE_REQUEST_CODE, and permissionCallback dials when it is
     * granted.
     */
    private void requestCallPermission() {
        permissionHelper = new PermissionRequest(this, permissionCallback, CALL_PHONE_REQUEST_CODE, Manifest.permission.CALL_PHONE)
                .setTag("call_phone")
                .request();
    }

    /**
     * Both branches put the same four headers and differ only in the token, which is an empty
     * string when logged out. The values stay in the headers field, so later loads with headers
     * send them again.
     */
    private void loadUrlWithHeaders() {
        if (presenter.isNotLoggedIn()) {
            headers.put("X_REST_TOKEN", "");
            headers.put("X_REST_TYPE", "token");
            headers.put("X_REST_CLIENT","Android");
            headers.put("X_REST_CLIENT_VERSION", PhoneUtils.getVersionName(this));
            webView.loadUrl(url, headers);
        } else {
            headers.put("X_REST_TOKEN", presenter.getToken());
            headers.put("X_REST_TYPE", "token");
            headers.put("X_REST_CLIENT","Android");
            headers.put("X_REST_CLIENT_VERSION", PhoneUtils.getVersionName(this));
            webView.loadUrl(url, headers);
        }
    }

    /**
     * Exposed to page script as "dallavan" in initViews. Bridge calls do not arrive on the main
     * thread, so methods that touch the web view or views post to it through runOnUiThread or
     * View.post. The others start activities directly.
     */
    final class JsBridge {
        @JavascriptInterface
        public void goBack() {
            // Same as historyBack: it steps back in page history and finishes the activity when
            // there is none.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onBackPressed();
                }
            });
        }

        @JavascriptInterface
        public void getBBSJStep(){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The total step count is joined into the script text, so the page function
                    // receives it as a number literal.
                    webView.loadUrl("javascript:getBBSJStepCallBack("+ App.getInstance().getTotalStep()+")");
                }
            });
        }

        @JavascriptInterface
        public void userLogin(){
            openFreePasswordAcitvity();
        }

        @JavascriptInterface
        public void openBBSJ(){

        }
        @JavascriptInterface
        public void closeCurrentPage() {
            finish();
        }

        @JavascriptInterface
        public void historyBack() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onBackPressed();
                }
            });
        }

        /**
         * Dispatches on the JSON "method" field, then parses the whole JSON again with Gson into
         * the bean for that method. For example, method "ProductPay" goes to ProductPayByJs and
         * openProductPay. A missing "method" key throws JSONException, and unknown methods are
         * ignored.
         */
        @JavascriptInterface
        public void call(String json) throws JSONException {
            String method = new JSONObject(json).getString("method");
            Gson gson = new Gson();
            switch (method) {
                case "CardPay": {
                    CardPayByJs cardPayByJs = gson.fromJson(json, CardPayByJs.class);
                    openCardPay(cardPayByJs);
                    break;
                }
                case "package99Pay": {
                    // An unverified ID card sends the user to UpdateIDcardActivity. This payment
                    // is not stored, so it is not resumed afterwards.
                    if (presenter.isIdCardNotVerified()) {
                        openUpdateIdCard();
                        break;
                    }
                    Product99PayByJs product99PayByJs = gson.fromJson(json, Product99PayByJs.class);
                    openChoosePeopleFor99Pay(product99PayByJs);
                    break;
                }
                case "ProductPay": {
                    ProductPayByJs productPayByJs = gson.fromJson(json, ProductPayByJs.class);
                    openProductPay(productPayByJs);
                    break;
                }
                default:
                    break;
            }
        }

        @JavascriptInterface
        public void productList() {
            openProductList();
        }

        /**
         * This overload opens ChoosePlanActivity for one person. Integer.parseInt throws
         * NumberFormatException if id is not numeric.
         */
        @JavascriptInterface
        public void productList(String id, String name, String idCard) {
            Intent intent = new Intent(getContext(), ChoosePlanActivity.class);
            PlanRechargeNeed planRechargeNeed = new PlanRechargeNeed();
            planRechargeNeed.setName(name);
            planRechargeNeed.setIdCard(idCard);
            planRechargeNeed.setID(Integer.parseInt(id));
            intent.putExtra("planRechargeNeed", planRechargeNeed);
            startActivity(intent);
        }

        @JavascriptInterface
        public void ddkView() {
            // This login gate is used by many bridge methods. A logged-out user gets
            // FreePasswordActivity with an "action" extra, and onMessageEvent's switch replays the
            // actions it lists when event code 7 arrives with that action.
            if(presenter.isNotLoggedIn()) {
                Intent intent = new Intent(WebViewClientActivity.this, FreePasswordActivity.class);
                intent.putExtra("action", "ddk");
                startActivity(intent);
            }else{
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        openDdkView();
                    }
                });
            }
        }

        /**
         * A type of 1 loads the refresh page and any other value loads the base page, both with
         * the shared headers.
         */
        @JavascriptInterface
        public void ddkUIRefresh(final int type) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (type == 1) {
                        webView.loadUrl(AppConfig.PAYMENT_DDK_REFRESH_URL, headers);
                    } else {
                        webView.loadUrl(AppConfig.PAYMENT_DDK_URL, headers);
                    }
                }
            });
        }

        @JavascriptInterface
        public void productView(String product) {
            // openProductDetail converts the string with Integer.valueOf, so a non-numeric id
            // throws.
            openProductDetail(product);
        }

        @JavascriptInterface
        public void cardList() {
            if(presenter.isNotLoggedIn()) {
                Intent intent = new Intent(WebViewClientActivity.this, FreePasswordActivity.class);
                intent.putExtra("action", "webcardlist");
                startActivity(intent);
            }else{
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        openCardList();
                    }
                });
            }
        }

        @JavascriptInterface
        public void cardView(String id) {
            // Stored before the login gate so the "webcardview" replay can open the same card.
            cardId = id;
            if (presenter.isNotLoggedIn()) {
                Intent intent = new Intent(WebViewClientActivity.this, FreePasswordActivity.class);
                intent.putExtra("action", "webcardview");
                startActivity(intent);
            } else {
                openCardDetail(id);
            }
        }

        @JavascriptInterface
        public void donateList() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    openDonateList();
                }
            });
        }

        @JavascriptInterface
        public void donateView(final String id) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    openDonateView(id);
                }
            });
        }

        @JavascriptInterface
        public void familyList() {
            if(presenter.isNotLoggedIn()) {
                Intent intent = new Intent(WebViewClientActivity.this, FreePasswordActivity.class);
                intent.putExtra("action", "myfamily");
                startActivity(intent);
            }else{
                openFamilyList();
            }
        }

        @JavascriptInterface
        public void mineSetting() {
            if (presenter.isNotLoggedIn()) {
                Intent intent = new Intent(WebViewClientActivity.this, FreePasswordActivity.class);
                intent.putExtra("action", "minesetting");
                startActivity(intent);
            } else {
                openSetting();
            }
        }

        @JavascriptInterface
        public void onlineCustomerSerivce() {
            if (presenter.isNotLoggedIn()) {
                Intent intent = new Intent(WebViewClientActivity.this, FreePasswordActivity.class);
                intent.putExtra("action", "webchat");
                startActivity(intent);
            } else {
                openCustomerService();
            }
        }

        @JavascriptInterface
        public void openURL(String pageUrl) {
            // The match must be exact. Only this one URL needs a login and opens
            // WebViewClientWenZhenActivity. Every other URL opens a new instance of this activity.
            if (AppConfig.HELLO_E_URL.equals(pageUrl)) {
                if (presenter.isNotLoggedIn()) {
                    Intent intent = new Intent(WebViewClientActivity.this, FreePasswordActivity.class);
                    intent.putExtra("action", "webwenzhen");
                    startActivity(intent);
                } else {
                    openWenZhen(pageUrl);
                }
            } else {
                openWebPage(pageUrl);
            }
        }

        @JavascriptInterface
        public void couponList() {
            if (presenter.isNotLoggedIn()) {
                Intent intent = new Intent(WebViewClientActivity.this, FreePasswordActivity.class);
                intent.putExtra("action", "webcoupon");
                startActivity(intent);
            } else {
                openCoupon();
            }
        }

        @JavascriptInterface
        public void shareTitleAndDesAndImgURLAndOpenURL(String title, String des, String imgURL, String openURL) {

            // Builds and shows the share dialog. Share results come back to the page through
            // appShareSuccess.
            showShareDialog(title, des, imgURL, openURL);
        }


        @JavascriptInterface
        public void productIDAndTargetAndSologanAndBaseMoneyAndType(String productId, String productTarget, String productSologan, String productBaseMoney, String productType) {
            // Stored so a purchase blocked by login can be replayed. startProductBuy passes
            // annualFee "0" and activityNo "0" down the chain, while the annualFee and activityNo
            // fields keep whatever earlier calls left.
            WebViewClientActivity.this.productId = productId;
            WebViewClientActivity.this.productTarget = productTarget;
            WebViewClientActivity.this.productSologan = productSologan;
            WebViewClientActivity.this.productBaseMoney = productBaseMoney;
            WebViewClientActivity.this.productType = productType;
            startProductBuy(productId, productTarget, productSologan, productBaseMoney, productType);
        }

        @JavascriptInterface
        public void productIDAndTargetAndSologanAndBaseMoneyAndTypeFor21(String productId, String productTarget, String productSologan, String productBaseMoney,String extraMoney21, String productType) {
            Log.d("productidandtargetand", "productIDAndTargetAndSologanAndBaseMoneyAndType: " + productId);
            WebViewClientActivity.this.productId = productId;
            WebViewClientActivity.this.productTarget = productTarget;
            WebViewClientActivity.this.productSologan = productSologan;
            WebViewClientActivity.this.productBaseMoney = productBaseMoney;
            WebViewClientActivity.this.extraMoney21 = extraMoney21;
            WebViewClientActivity.this.productType = productType;

            startProductBuyFor21(productId, productTarget, productSologan, productBaseMoney,extraMoney21, productType);
        }

        @JavascriptInterface
        public void productIDAndTargetAndSologanAndBaseMoneyAndTypeAndAnnualFee(String productId, String productTarget, String productSologan, String productBaseMoney, String productType, String annualFee) {
            // Like the five-argument call, but the caller's annual fee is stored and passed on in
            // place of "0".
            WebViewClientActivity.this.productId = productId;
            WebViewClientActivity.this.productTarget = productTarget;
            WebViewClientActivity.this.productSologan = productSologan;
            WebViewClientActivity.this.productBaseMoney = productBaseMoney;
            WebViewClientActivity.this.productType = productType;
            WebViewClientActivity.this.annualFee = annualFee;
            startProductBuyWithAnnualFee(productId, productTarget, productSologan, productBaseMoney, productType, annualFee);
        }

        @JavascriptInterface
        public void productIDAndTargetAndSologanAndBaseMoneyAndTypeAndAnnualFeeAndActivityNo(String productId, String productTarget, String productSologan, String productBaseMoney, String productType, String annualFee, String activityNo) {
            // This is the full form. The others reach startProductBuyWithActivityNo with "0" for
            // the values they leave out.
            WebViewClientActivity.this.productId = productId;
            WebViewClientActivity.this.productTarget = productTarget;
            WebViewClientActivity.this.productSologan = productSologan;
            WebViewClientActivity.this.productBaseMoney = productBaseMoney;
            WebViewClientActivity.this.productType = productType;
            WebViewClientActivity.this.annualFee = annualFee;
            WebViewClientActivity.this.activityNo = activityNo;
            startProductBuyWithActivityNo(productId, productTarget, productSologan, productBaseMoney, productType, annualFee, activityNo);
        }

        @JavascriptInterface
        public void bugPackage(String activityNo) {
            // Stored before the gate because openBuyPackageActivity reads the field, not a
            // parameter, both now and in the "buypackage" replay.
            WebViewClientActivity.this.activityNo = activityNo;
            if (presenter.isNotLoggedIn()) {
                Intent intent = new Intent(WebViewClientActivity.this, FreePasswordActivity.class);
                intent.putExtra("action", "buypackage");
                startActivity(intent);
            } else {
                openBuyPackageActivity();
            }
        }

        @JavascriptInterface
        public void ddkAppPaymentOrderNoAndOrderId(String orderNo, String orderId) {
            // orderId is kept for appOrderPaySuccess on event code 22. payApp is fixed to "ztb",
            // so returnPayPackageOrderResultByWx takes its first app id branch.
            WebViewClientActivity.this.orderId = orderId;
            presenter.payByWechat(orderNo, orderId, "ztb", "早起打卡", "示例宝APP充值");

        }

        @JavascriptInterface
        public void alipayAppPaymentOrderNoAndOrderIdAndPayAppAndPayChannelAndOrderBodyAndOrderAttachAndCallback(String orderNo, String orderId, String payApp, String payChannel, String orderBody, String orderAttach, String callback) {
            Log.d("paysssss", "paysssss:alipay " + callback);
            WebViewClientActivity.this.payCallback = callback;
            if ("wx".equals(payChannel)) {
                presenter.payByWechat(orderNo, orderId, payApp, orderBody, orderAttach);
            } else {
                presenter.payByAlipay(orderNo, orderId, payApp, payChannel, orderBody, orderAttach);
            }
        }

        @JavascriptInterface
        public void appPaymentOrderNoAndOrderIdAndPayAppAndOrderBodyAndOrderAttach(String orderNo, String orderId, String payApp, String orderBody, String orderAttach) {
            WebViewClientActivity.this.orderId = orderId;
            presenter.payByWechat(orderNo, orderId, payApp, orderBody, orderAttach);
        }

        @JavascriptInterface
        public void appPaymentOrderNoAndOrderIdAndPayAppAndPayChannelAndOrderBodyAndOrderAttachAndCallback(String orderNo, String orderId, String payApp, String payChannel, String orderBody, String orderAttach, String callback) {
            Log.d("paysssss", "paysssss:ping " + callback);
            WebViewClientActivity.this.payCallback = callback;
            if ("wx".equals(payChannel)) {
                presenter.payByWechat(orderNo, orderId, payApp, orderBody, orderAttach);
            } else {
                presenter.payByPingxx(orderNo, orderId, payApp, payChannel, orderBody, orderAttach);
            }
        }

        @JavascriptInterface
        public void shareEnabled(String enabled) {
            // onPageFinished hides the share icon and calls the page's appShareEnabled(), and the
            // page's answer lands here. "true" or "1" shows the icon and any other value hides it.
            getToolbarRight2Iv().post(new Runnable() {
                @Override
                public void run() {
                    getToolbarRight2Iv().setVisibility("true".equals(enabled) || "1".equals(enabled) ? View.VISIBLE : View.GONE);
                }
            });
        }

        /**
         * 标记加载页面是否有申请记录
         */
        @JavascriptInterface
        public void applyRecordEnabled(String enabled) {
            getToolbarApplyRecordTv().post(new Runnable() {
                @Override
                public void run() {
                    getToolbarApplyRecordTv().setVisibility("true".equals(enabled) || "1".equals(enabled) ? View.VISIBLE : View.GONE);

                }
            });
        }

        /**
         * app是否有选择套餐的权限
         */
        @JavascriptInterface
        public void doctorPackage(String enabled) {
            getToolbarRight1Iv().post(new Runnable() {
                @Override
                public void run() {
                    getToolbarRight1Iv().setVisibility("true".equals(enabled) ? View.VISIBLE : View.GONE);
                }
            });
        }

        /**
         * app是否有充值权限
         */
        @JavascriptInterface
        public void appRechargeEnabled(String enabled) {
            // The image view is set to the opposite of the recharge tab row, so exactly one of
            // them is visible.
            getToolbarPlanRechargeRl().post(new Runnable() {
                @Override
                public void run() {
                    getImageView().setVisibility("true".equals(enabled) || "1".equals(enabled) ? View.GONE : View.VISIBLE);
                    getToolbarPlanRechargeRl().setVisibility("true".equals(enabled) || "1".equals(enabled) ? View.VISIBLE : View.GONE);
                    // This runs the same switch as tapping the right tab: colors swap, the
                    // underline slides from 0 to 95 dp while scaleX eases from 1.7 to 1.0 over 250
                    // ms, the flag flips and the page's appService() is called. Because the flag
                    // flips, a repeated call leaves the tab alone.
                    if (getToolbarPlanRechargeRl().getVisibility() == View.VISIBLE && toRight == 1) {
                        if (planLeftSelected) {
                            getToolbarPlanRechargeLeftTv().setTextColor(getResources().getColor(R.color.textColor_B2FFD0C7));
                            getToolbarPlanRechargeRightTv().setTextColor(getResources().getColor(R.color.white));
                            //补充滑动逻辑
                            ObjectAnimator translationX = ObjectAnimator.ofFloat(getToolbarPlanRechargeUnderLine(), "translationX", 0, MoneyUtils.dp2px(WebViewClientActivity.this, 95));
                            ObjectAnimator scaleX = ObjectAnimator.ofFloat(getToolbarPlanRechargeUnderLine(), "scaleX", 1.7f, 1.0f);
                            AnimatorSet set = new AnimatorSet();
                            set.setDuration(250);
                            set.play(translationX).with(scaleX);
                            set.start();
                            planLeftSelected = !planLeftSelected;
                            webView.loadUrl("javascript:appService()");
                        }
                    }
                }
            });
        }
    }

    private void openCardList() {
        // Opens the card list inside this same web view, with the shared headers, rather than in a
        // new screen.
        webView.loadUrl(ApiUrls.getWxBaseUrl() + "card/cards", headers);
    }

    private void openCardDetail(String id) {
        Intent intent = new Intent(this, CardDetailActivity.class);
        intent.putExtra("cardID", id);
        startActivity(intent);
    }

    /**
     * planRechargeNeed is filled after putExtra. This still works because the intent holds the
     * reference until startActivity parcels it.
     */
    private void openChoosePeople(int productID, String productTarget, String productSologan, double productBaseMoney, String type, Double annualFee, String activityNo) {
        PlanRechargeNeed planRechargeNeed = new PlanRechargeNeed();
        Intent intent = new Intent(WebViewClientActivity.this, ChoosePeoPleActivity.class);
        intent.putExtra("planRechargeNeed", planRechargeNeed);
        planRechargeNeed.setProductID(productID);
        planRechargeNeed.setSologan(productSologan);
        planRechargeNeed.setTarget(productTarget);
        planRechargeNeed.setType(type);
        planRechargeNeed.setBaseMoney(productBaseMoney);
        intent.putExtra("activityNo", activityNo);
        startActivity(intent);
    }
    /**
     * Sends the whole parsed bean along with the summary fields, so the next screen can read the
     * rest of the JS params.
     */
    private void openChoosePeopleFor99Pay(Product99PayByJs product99PayByJs) {
        PlanRechargeNeed planRechargeNeed = new PlanRechargeNeed();
        planRechargeNeed.setProductID(product99PayByJs.getParams().getProductID());
        planRechargeNeed.setSologan(product99PayByJs.getParams().getProductSologan());
        planRechargeNeed.setTarget(product99PayByJs.getParams().getProductTarget());
        planRechargeNeed.setBaseMoney(product99PayByJs.getParams().getProductBaseMoney());
        Intent intent = new Intent(this, ChoosePeoPleActivity.class);
        intent.putExtra("planRechargeNeed", planRechargeNeed);
        intent.putExtra("product99PayByJs", product99PayByJs);
        startActivity(intent);
    }

    private void openCoupon() {
        Intent intent = new Intent(this, CouponActivity.class);
        startActivity(intent);
    }

    private void openDdkView() {
        webView.loadUrl(AppConfig.PAYMENT_DDK_URL);

    }

    private void openDonateList() {
        webView.loadUrl(AppConfig.DONATION_URL, headers);
    }

    private void openDonateView(String id) {
        // The id is appended to the base URL exactly as received.
        webView.loadUrl(AppConfig.DONATION_VIEW_URL + id, headers);
    }

    /**
     * Every file-chooser entry point ends here. The picked image comes back in onActivityResult
     * under ALBUM_REQUEST_CODE.
     */
    private void chooseFile() {
        openAlbum();
    }

    private void openUpdateIdCard() {
        Intent intent = new Intent(this, UpdateIDcardActivity.class);
        startActivity(intent);
    }

    private void openSetting() {
        Intent intent = new Intent(this, SettingActivity.class);
        startActivity(intent);
    }

    private void openShareUpdateMobile(){
        Intent intent = new Intent(this, ShareUpdateMobileActivity.class);
        startActivity(intent);
    }

    /**
     * productType 0 opens PlanRechargeActivity with type "card_recharge" and 1 opens
     * PlanRechargeFuActivity with "yczl_recharge". Any other value fills the bean but starts
     * nothing.
     */
    private void openCardPay(CardPayByJs cardPayByJs) {
        PlanRechargeNeed planRechargeNeed = new PlanRechargeNeed();
        planRechargeNeed.setName(cardPayByJs.getParams().getPeopleName());
        planRechargeNeed.setBaseMoney(cardPayByJs.getParams().getProductBaseMoney());
        planRechargeNeed.setIdCard(cardPayByJs.getParams().getPeopleIDCard());
        planRechargeNeed.setCardID(cardPayByJs.getParams().getCardID()+"");
        planRechargeNeed.setID(cardPayByJs.getParams().getPeopleID());
        planRechargeNeed.setProductID(cardPayByJs.getParams().getProductID());
        planRechargeNeed.setProductType(cardPayByJs.getParams().getProductType());
        planRechargeNeed.setSologan(cardPayByJs.getParams().getProductSologan());
        if (cardPayByJs.getParams().getProductType() == 0) {
            planRechargeNeed.setType("card_recharge");
            Intent intent = new Intent(this, PlanRechargeActivity.class);
            intent.putExtra("planRechargeNeed", planRechargeNeed);
            startActivity(intent);
        } else if (cardPayByJs.getParams().getProductType() == 1) {
            planRechargeNeed.setType("yczl_recharge");
            Intent intent = new Intent(this, PlanRechargeFuActivity.class);
            intent.putExtra("planRechargeNeed", planRechargeNeed);
            startActivity(intent);
        }
    }

    /**
     * Type and reference product id are fixed here. The activity number travels as a separate
     * extra, not inside the bean.
     */
    private void openProductPay(ProductPayByJs productPayByJs) {
        PlanRechargeNeed planRechargeNeed = new PlanRechargeNeed();
        ProductPayByJs.ParamsBean paramsBean = productPayByJs.getParams();
        planRechargeNeed.setID(paramsBean.getPeopleID());
        planRechargeNeed.setIdCard(paramsBean.getPeopleIDCard());
        planRechargeNeed.setName(paramsBean.getPeopleName());
        planRechargeNeed.setProductID(paramsBean.getProductID());
        planRechargeNeed.setBaseMoney(paramsBean.getProductBaseMoney());
        planRechargeNeed.setTarget(paramsBean.getProductTarget());
        planRechargeNeed.setSologan(paramsBean.getProductSologan());
        planRechargeNeed.setType("yczl_join");
        planRechargeNeed.setRefProductID(17);
        Intent intent = new Intent(this, PlanRechargeFuActivity.class);
        intent.putExtra("planRechargeNeed", planRechargeNeed);
        intent.putExtra("activityNo", paramsBean.getActivityNo());
        startActivity(intent);
    }

    private void openProductDetail(String id) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("productID", Integer.valueOf(id));
        startActivity(intent);
    }

    /**
     * The short form ends in the full check. For example, startProductBuy("5", …, "1") becomes
     * startProductBuyWithAnnualFee with "0" and then startProductBuyWithActivityNo with annualFee
     * "0" and activityNo "0".
     */
    private void startProductBuy(String productId, String productTarget, String productSologan, String productBaseMoney, String productType) {
        startProductBuyWithAnnualFee(productId, productTarget, productSologan, productBaseMoney, productType, "0");
    }

    private String extraMoney21;
    private void startProductBuyFor21(String productId, String productTarget, String productSologan, String productBaseMoney,String extraMoney21, String productType) {
        startProductBuyFor21WithActivityNo(productId, productTarget, productSologan, productBaseMoney,extraMoney21, productType, "0");
    }

    /**
     * Checks run in a fixed order: login, then mobile, then ID card, and the first failure decides
     * the screen shown. productType "0" or any unknown value maps to "card_join" and "1" to
     * "yczl_join". A non-numeric id or amount throws, so productBaseMoney "99.5" becomes 99.5 but
     * "" fails.
     */
    private void startProductBuyWithActivityNo(String productId, String productTarget, String productSologan, String productBaseMoney, String productType, String annualFee, String activityNo) {
        if (presenter.isNotLoggedIn()) {
            Intent intent = new Intent(this, FreePasswordActivity.class);
            intent.putExtra("action", "activityNo");
            startActivity(intent);
        } else if (presenter.isMobileNotVerified()) {
            openShareUpdateMobile();
        } else if (presenter.isIdCardNotVerified()) {
            openUpdateIdCard();
        } else {
            String type;
            if ("0".equals(productType)) {
                type = "card_join";
            } else if ("1".equals(productType)) {
                type = "yczl_join";
            } else {
                type = "card_join";
            }
            openChoosePeople(Integer.parseInt(productId), productTarget, productSologan, Double.parseDouble(productBaseMoney), type, Double.valueOf(annualFee), activityNo);
        }
    }

    private void startProductBuyWithAnnualFee(String productId, String productTarget, String productSologan, String productBaseMoney, String productType, String annualFee) {
        startProductBuyWithActivityNo(productId, productTarget, productSologan, productBaseMoney, productType, annualFee, "0");
    }
    /**
     * Runs the same login, mobile and ID card checks and type mapping as
     * startProductBuyWithActivityNo. It also adds the extra amount as a double under
     * "extra_money_for_21".
     */
    private void startProductBuyFor21WithActivityNo(String productId, String productTarget, String productSologan, String productBaseMoney,String extraMoney21, String productType, String activityNo) {
        if (presenter.isNotLoggedIn()) {
            Intent intent = new Intent(this, FreePasswordActivity.class);
            intent.putExtra("action", "activityNo");
            startActivity(intent);
        } else if (presenter.isMobileNotVerified()) {
            openShareUpdateMobile();
        } else if (presenter.isIdCardNotVerified()) {
            openUpdateIdCard();
        } else {
            String type;
            if ("0".equals(productType)) {
                type = "card_join";
            } else if ("1".equals(productType)) {
                type = "yczl_join";
            } else {
                type = "card_join";
            }
            PlanRechargeNeed planRechargeNeed = new PlanRechargeNeed();
            Intent intent = new Intent(WebViewClientActivity.this, ChoosePeoPleActivity.class);
            intent.putExtra("planRechargeNeed", planRechargeNeed);
            planRechargeNeed.setProductID(Integer.parseInt(productId));
            planRechargeNeed.setSologan(productSologan);
            planRechargeNeed.setTarget(productTarget);
            planRechargeNeed.setType(type);
            planRechargeNeed.setBaseMoney(Double.parseDouble(productBaseMoney));
            intent.putExtra("activityNo","0");
            intent.putExtra("extra_money_for_21",Double.parseDouble(extraMoney21));
            startActivity(intent);
        }
    }

    //发送打开产品列表的消息
    private void openProductList() {
        // CLEAR_TOP brings an existing MainActivity forward and closes the screens above it,
        // including this one. A MessageEvent with code 0 is then posted on the default bus.
        Intent intent2 = new Intent(this, MainActivity.class);
        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent2);
        EventBus.getDefault().post(new MessageEvent(0));
    }

    private void openAlbum() {
        Album.startAlbum(this, ALBUM_REQUEST_CODE, 1, ContextCompat.getColor(this, R.color.colorAccent),
                ContextCompat.getColor(this, R.color.colorAccent), false, true);
    }

    /**
     * The title is used as both share text and WeChat title, and one image URL fills both image
     * slots. Channels 0, 1 and 2 record an event with the current page URL, or "" once the web
     * view is gone, plus the shared link.
     */
    private void showShareDialog(String title, final String desc, String imgURL, final String openURL) {
        PackageDetail.ShareBean shareBean = new PackageDetail.ShareBean();
        shareBean.setShareWXURL(openURL);
        shareBean.setShareText(title);
        shareBean.setShareWXContent(desc);
        shareBean.setShareImgURL(imgURL);
        shareBean.setShareWXImgURL(imgURL);
        shareBean.setShareWXTitle(title);

        final ShareFriendDialog dialog = new ShareFriendDialog();
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        Bundle bundle = new Bundle();
        bundle.putSerializable("shareData", shareBean);
        dialog.setArguments(bundle);
        dialog.setShareChannelListener(new ShareFriendDialog.OnShareChannelListener() {
            @Override
            public void onChannelSelected(int shareChannel) {
                switch (shareChannel) {
                    case 0:
                        presenter.recordEvent("ztb_share_appH5_friends", new EventAttribute(webView != null ? webView.getUrl() : "", openURL));
                        break;
                    case 1:
                        presenter.recordEvent("ztb_share_appH5_moments", new EventAttribute(webView != null ? webView.getUrl() : "", openURL));
                        break;
                    case 2:
                        presenter.recordEvent("ztb_share_appH5_weibo", new EventAttribute(webView != null ? webView.getUrl() : "", openURL));
                        break;

                    default:
                        break;
                }
            }
        });
        // start shows the loading view and each outcome hides it again. Only success calls the
        // page's appShareSuccess().
        dialog.setShareStateListener(new ShareFriendDialog.OnShareStateListener() {
            @Override
            public void onShareError() {
                onToast("分享失败");
                hideLoading();

            }

            @Override
            public void onShareSuccess() {
                onToast("分享成功");
                webView.loadUrl("javascript:appShareSuccess()");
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
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        tx.add(dialog, "shareFriendDialog");
        // The state-loss variant lets the dialog be added even after the activity state has been
        // saved, where a plain commit would throw.
        tx.commitAllowingStateLoss();
    }

    /**
     * Opens a new copy of this activity with only "url", so title is null and toRight defaults to
     * 0.
     */
    private void openWebPage(String url) {
        Intent intent = new Intent(this, WebViewClientActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }


    private void openWenZhen(String wenZhenUrl) {
        Intent intent = new Intent(this, WebViewClientWenZhenActivity.class);
        intent.putExtra("url", wenZhenUrl);
        startActivity(intent);
    }

    /**
     * 清除cookie
     */
    private void clearCookies() {
        // Needs webView already created, because its context is used. initViews calls this before
        // the first load, so every page starts with no stored cookies.
        CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(webView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        cookieSyncMngr.sync();
    }

    private void getIntentData() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        toRight = getIntent().getIntExtra("toRight", 0);
    }

    /**
     * A link on the page's own host or on the app's web hosts; only these get the token header and stay in the page.
     */
    private boolean isAppHost(String target) {
        // Hosts are compared ignoring case. A target with no host, such as a relative path, gives
        // null from getHost and returns false.
        String host = Uri.parse(target).getHost();
        return host != null && (host.equalsIgnoreCase(Uri.parse(url).getHost())
                || host.equalsIgnoreCase(Uri.parse(ApiUrls.getWxBaseUrl()).getHost())
                || host.equalsIgnoreCase(Uri.parse(AppConfig.HEALTH_URL).getHost()));
    }

    private void callPhone() {
        // ACTION_DIAL opens the dialer with the number filled in, and the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse(telNumber);
        intent.setData(data);
        startActivity(intent);
    }


    /**
     * 打开客服
     */
    private void openCustomerService() {
        // A known user opens the chat with nickname, mobile and ID. Otherwise the chat opens with
        // no user details.
        User user = presenter.getApiService().getUser();
        if (user != null) {
            ZCSobotApi.openZCChat(this, user.getNickname(), user.getMobile(), user.getID());
        } else {
            ZCSobotApi.openZCChat(this);
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setDatabaseEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(false);

        webView.setWebChromeClient(new JsChromeClient());
        webView.setWebViewClient(new WebViewClient() {
                                     @Override
                                     public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                                         super.doUpdateVisitedHistory(view, url, isReload);
                                         // The flag is consumed on the first history update after
                                         // the reload, which drops every earlier entry. Back then
                                         // leaves the page instead of returning to pre-login
                                         // pages.
                                         if (clearHistoryPending) {
                                             clearHistoryPending = false;
                                             view.clearHistory();
                                         }
                                     }

                                     @Override
                                     public void onPageFinished(WebView webView, String s) {
                                         super.onPageFinished(webView, s);
                                         // Each toolbar item is hidden first and the page is asked
                                         // whether it wants it; the page's reply comes through the
                                         // matching JsBridge method. The null checks test the
                                         // callback parameter, which shadows the field.
                                         getToolbarRight2Iv().setVisibility(View.GONE);
                                         if (webView != null) {
                                             webView.loadUrl("javascript:appShareEnabled()");
                                             // The cancel icon shows only when there is page
                                             // history to step back through.
                                             getToolbarCanncleIv().setVisibility(webView.canGoBack() ? View.VISIBLE : View.GONE);
                                         }
                                         getToolbarApplyRecordTv().setVisibility(View.GONE);
                                         if (webView != null) {
                                             webView.loadUrl("javascript:appApplyRecordEnabled()");
                                         }
                                         getToolbarRight1Iv().setVisibility(View.GONE);
                                         if (webView != null) {
                                             webView.loadUrl("javascript:appDoctorPackage()");
                                         }
                                         getToolbarPlanRechargeRl().setVisibility(View.GONE);
                                         if (webView != null) {
                                             webView.loadUrl("javascript:appRechargeEnabled()");
                                         }
                                     }

                                     @Override
                                     public void onReceivedError(WebView webView, int errorCode, String description,
                                                                 String failingUrl) {
                                         super.onReceivedError(webView, errorCode, description, failingUrl);
                                     }

                                     @Override
                                     public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                                         try {
                                             // Routing: a tel link asks for permission and then
                                             // dials. http or https on an app host loads here with
                                             // headers, and on any other host opens externally.
                                             // weixin and alipays schemes go to those apps. URLs
                                             // containing "haoyao" open
                                             // AndroidWebViewClientActivity. Anything else loads
                                             // here with headers.
                                             if (url.startsWith("tel:")) {
                                                 WebViewClientActivity.this.telNumber = url;
                                                 WebViewClientActivity.this.requestCallPermission();
                                             } else if (url.startsWith("http:") || url.startsWith("https:")) {
                                                 if (isAppHost(url)) {
                                                     webView.loadUrl(url, headers);
                                                 } else {
                                                     WebViewClientActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                                 }
                                             } else if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                                                 Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                                 WebViewClientActivity.this.startActivity(intent);
                                             }else{
                                                 if(url.contains("haoyao")){
                                                     Intent intent = new Intent(WebViewClientActivity.this,AndroidWebViewClientActivity.class);
                                                     intent.putExtra("title","示例宝");
                                                     intent.putExtra("url",url);
                                                     startActivity(intent);
                                                 }else {
                                                     webView.loadUrl(url, headers);
                                                 }
                                             }
                                         } catch (Exception e) {
                                             e.printStackTrace();
                                         }
                                         // Always true, so the web view never follows a link by
                                         // itself.
                                         return true;
                                     }

                                     @Override
                                     public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest,
                                                                 WebResourceError webResourceError) {
                                         super.onReceivedError(webView, webResourceRequest, webResourceError);
                                     }

                                 }

        );
    }

    private void openBuyPackageActivity() {
        // Reads the activityNo field, which the page set last through bugPackage or the product
        // calls.
        Intent intent = new Intent(this, BuyPackageActivity.class);
        intent.putExtra("activityNo", activityNo);
        startActivity(intent);
    }

    private void openFamilyList() {
        // The mobile check comes before the ID card check, and only a user who passes both reaches
        // MyFamilyActivity.
        if (presenter.isMobileNotVerified()) {
            openShareUpdateMobile();
        } else if (presenter.isIdCardNotVerified()) {
            openUpdateIdCard();
        } else {
            startActivity(new Intent(this, MyFamilyActivity.class));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_client;
    }

    @Override
    public void initInjector() {
        // The presenter is injected and then attached, and stays null until this runs. initViews
        // and the bridge depend on it.
        getActivityComponent().injectWebViewClientActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        // EventBus throws when a subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters here. The url must be read before loading, the web view must exist before
        // cookies and settings are touched, and the bridge must be added before the first load so
        // the first page can call it.
        getIntentData();
        createWebView();
        clearCookies();
        setupWebView();
        webView.addJavascriptInterface(new JsBridge(), "dallavan");
        loadUrlWithHeaders();
        // The share icon stays hidden until the page enables it through shareEnabled.
        getToolbarRight2Iv().setVisibility(View.GONE);
        getToolbarRight2Iv().setImageResource(R.mipmap.ic_toolbar_share);
        // Closes the whole activity at once, whatever page history there is.
        getToolbarCanncleIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        getToolbarRight2Iv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.loadUrl("javascript:appShareTigger()");
            }
        });
        getToolbarRight1Iv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.loadUrl("javascript:doctorPackageClick()");
            }
        });
        getToolbarApplyRecordTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.loadUrl("javascript:appApplyRecordClick()");
            }
        });

        getToolbarPlanRechargeLeftTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the right tab is active. It reverses the right-tab animation,
                // sliding the underline from 95 dp back to 0, and calls the page's appPlan().
                if (!planLeftSelected) {
                    getToolbarPlanRechargeRightTv().setTextColor(getResources().getColor(R.color.textColor_B2FFD0C7));
                    getToolbarPlanRechargeLeftTv().setTextColor(getResources().getColor(R.color.white));
                    //补充滑动逻辑
                    ObjectAnimator translationX = ObjectAnimator.ofFloat(getToolbarPlanRechargeUnderLine(), "translationX", MoneyUtils.dp2px(WebViewClientActivity.this, 95), 0);
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(getToolbarPlanRechargeUnderLine(), "scaleX", 1.7f, 1.0f);
                    AnimatorSet set = new AnimatorSet();
                    set.setDuration(250);
                    set.play(translationX).with(scaleX);
                    set.start();
                    planLeftSelected = !planLeftSelected;
                    webView.loadUrl("javascript:appPlan()");
                }
            }
        });
        getToolbarPlanRechargeRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the left tab is active and then calls the page's appService().
                // appRechargeEnabled runs the same step when toRight is 1.
                if (planLeftSelected) {
                    getToolbarPlanRechargeLeftTv().setTextColor(getResources().getColor(R.color.textColor_B2FFD0C7));
                    getToolbarPlanRechargeRightTv().setTextColor(getResources().getColor(R.color.white));
                    //补充滑动逻辑
                    ObjectAnimator translationX = ObjectAnimator.ofFloat(getToolbarPlanRechargeUnderLine(), "translationX", 0, MoneyUtils.dp2px(WebViewClientActivity.this, 95));
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(getToolbarPlanRechargeUnderLine(), "scaleX", 1.7f, 1.0f);
                    AnimatorSet set = new AnimatorSet();
                    set.setDuration(250);
                    set.play(translationX).with(scaleX);
                    set.start();
                    planLeftSelected = !planLeftSelected;
                    webView.loadUrl("javascript:appService()");
                }
            }
        });
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through onBackPressed, so the arrow steps back in page history before
                // closing.
                onBackPressed();
            }
        });
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the key-down event is handled. When there is no history it returns false
                // and the back key falls through to onBackPressed.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results are forwarded to the Umeng share SDK first, before the request-code
        // checks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ALBUM_REQUEST_CODE) {
                List<String> pathList = Album.parseResult(data);

                // Only the first picked path is used, and it is compressed before it is handed
                // over.
                String path = ImageUtils.compressImage(pathList.get(0));
                File file = new File(path);
                Uri result = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    result = FileProvider.getUriForFile(this, "com.dallavan.android.fileprovider", file);
                } else {
                    result = Uri.fromFile(file);
                }

                Log.e("result", result.toString());
                // Each pending callback is answered once and then cleared. The second check lets
                // one result serve whichever chooser path is waiting.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                }
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(new Uri[]{result});
                    uploadMessageAboveL = null;
                }
            } else if (requestCode == CALL_PHONE_REQUEST_CODE) {
                // The permission is checked again on return, and the stored helper finishes the
                // request. If the permission or the helper is missing, the user gets the cancel
                // toast.
                if (AndPermission.hasPermission(WebViewClientActivity.this, Arrays.asList(Manifest.permission.CALL_PHONE))) {
                    if (permissionHelper != null) {
                        permissionHelper.onResult(permissionCallback);
                        return;
                    }
                }
                onToast("很抱歉，您取消了授权权限");
            } else if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
                // "success" calls payCallback(1, …) with no toast. "fail", "cancel", "invalid" and
                // any other value each toast and call payCallback(0, message).
                String result = data.getExtras().getString("pay_result");
                if ("success".equalsIgnoreCase(result)) {
                    webView.loadUrl("javascript:" + payCallback + "(1,'支付成功')");
                } else if ("fail".equalsIgnoreCase(result)) {
                    onToast("支付失败");
                    webView.loadUrl("javascript:" + payCallback + "(0,'支付失败')");
                } else if ("cancel".equalsIgnoreCase(result)) {
                    onToast("取消支付");
                    webView.loadUrl("javascript:" + payCallback + "(0,'取消支付')");
                } else if ("invalid".equalsIgnoreCase(result)) {
                    onToast("支付插件未安装");
                    webView.loadUrl("javascript:" + payCallback + "(0,'支付插件未安装')");
                } else {
                    onToast("未知错误");
                    webView.loadUrl("javascript:" + payCallback + "(0,'未知错误')");
                }
            }
        } else {
            // Any result that is not OK answers a waiting chooser with null, so the web view can
            // open a chooser again.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Steps back in page history while possible and finishes only at the first page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the web view is destroyed. EventBus is unregistered
        // last, before the base class cleanup.
        presenter.detachView();
        releaseWebView();
        UMShareAPI.get(this).release();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final MessageEvent event) {
        // Code 7 updates the token header, reloads url and sets clearHistoryPending so the old
        // history goes. It then replays the action carried by the event, using the fields stored
        // before the login screen.
        if (event.getCode() == 7) {
            clearHistoryPending = true;
            //重新加载页面
            if (webView.canGoBackOrForward(0)) {
                webView.goBackOrForward(0);
            }
            headers.put("X_REST_TOKEN", presenter.getToken());
            webView.loadUrl(url, headers);
            if (!TextUtils.isEmpty(event.getAction())) {
                switch (event.getAction()) {
                    case "activityNo":
                        // All seven stored fields must be non-empty. The "0" defaults of annualFee
                        // and activityNo keep this true when the page used a shorter product call.
                        if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(productTarget) && !TextUtils.isEmpty(productBaseMoney)
                                && !TextUtils.isEmpty(productSologan) && !TextUtils.isEmpty(productType)
                                && !TextUtils.isEmpty(annualFee) && !TextUtils.isEmpty(activityNo)) {
                            startProductBuyWithActivityNo(productId, productTarget, productSologan, productBaseMoney, productType, annualFee, activityNo);
                        }
                        break;
                    case "webwenzhen":
                        openWenZhen(AppConfig.HELLO_E_URL);
                        break;
                    case "webcardlist":
                        openCardList();
                        break;
                    case "webcardview":
                        // A card id is needed, so a replay with no stored id opens nothing.
                        if (!TextUtils.isEmpty(cardId)) {
                            openCardDetail(cardId);
                        }
                        break;
                    case "webchat":
                        openCustomerService();
                        break;
                    case "webcoupon":
                        openCoupon();
                        break;
                    case "buypackage":
                        openBuyPackageActivity();
                        break;
                    case "webbuyproduct":
                        if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(productTarget) && !TextUtils.isEmpty(productBaseMoney)
                                && !TextUtils.isEmpty(productSologan)
                                && !TextUtils.isEmpty(productType)) {
                            startProductBuy(productId, productTarget, productSologan, productBaseMoney, productType);
                        }
                        break;
                }
            }
        } else if (event.getCode() == 22) {
            // Code 22 passes orderId unquoted into appOrderPaySuccess and, when a callback is
            // stored, calls it with 1. Code 46 calls the callback with 0.
            if (!TextUtils.isEmpty(orderId)) {
                webView.loadUrl("javascript:appOrderPaySuccess(" + orderId + ")");
            }
            if (!TextUtils.isEmpty(payCallback)) {
                webView.loadUrl("javascript:" + payCallback + "(1,'支付成功')");
            }
        } else if (event.getCode() == 46) {
            if (!TextUtils.isEmpty(payCallback)) {
                webView.loadUrl("javascript:" + payCallback + "(0,'支付失败')");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page timing for "webviewclientactivity" ends here and starts again in onResume, so
        // each visible period is one page view.
        MobclickAgent.onPageEnd("webviewclientactivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any loading view the share dialog's start step left on screen.
        hideLoading();
        MobclickAgent.onPageStart("webviewclientactivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void returnAlipaySuccess(String result) {
        // Only the exact string "success" counts. Every other result reports failure to
        // payCallback.
        if (result.equals("success")) {
            webView.loadUrl("javascript:" + payCallback + "(1,'支付成功')");
        } else {
            webView.loadUrl("javascript:" + payCallback + "(0,'支付失败')");
        }
    }

    @Override
    public void returnPayPackageOrderResultByWx(WxPayApiParameters wxResult, String payApp) {
        // A null result is ignored. Otherwise the pay type is set to 2 and an app id is chosen:
        // payApp containing "ztb" uses the first id, "jkt" the second, and anything else the
        // first. The six server fields are copied into the request before sendReq.
        if (wxResult != null) {
            App.getInstance().setPayType(2);
            IWXAPI wxApi;
            PayReq req = new PayReq();
            if (payApp.contains("ztb")) {
                wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID", false);
                wxApi.registerApp("YOUR_WX_APP_ID");
                req.appId = "YOUR_WX_APP_ID";
            } else if (payApp.contains("jkt")) {
                wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID_JKT", false);
                wxApi.registerApp("YOUR_WX_APP_ID_JKT");
                req.appId = "YOUR_WX_APP_ID_JKT";
            } else {
                wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID", false);
                wxApi.registerApp("YOUR_WX_APP_ID");
                req.appId = "YOUR_WX_APP_ID";
            }
            req.nonceStr = wxResult.getNoncestr();
            req.packageValue = wxResult.getPackageX();
            req.partnerId = wxResult.getPartnerid();
            req.timeStamp = wxResult.getTimestamp();
            req.sign = wxResult.getSign();
            req.prepayId = wxResult.getPrepayid();
            wxApi.sendReq(req);
        }
    }

    @Override
    public void returnPingxxPaySuccess(String chargeString) {
        // Starts the Ping++ checkout, whose outcome comes back in onActivityResult under
        // Pingpp.REQUEST_CODE_PAYMENT.
        Pingpp.createPayment(this, chargeString);
    }

    public class JsChromeClient extends WebChromeClient {

        /**
         * The three openFileChooser overloads store the single-URI callback. onShowFileChooser
         * stores the array callback and returns true to claim the request. All four open the
         * album.
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            uploadMessage = valueCallback;
            chooseFile();
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            uploadMessage = valueCallback;
            chooseFile();
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            uploadMessage = valueCallback;
            chooseFile();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            uploadMessageAboveL = filePathCallback;
            chooseFile();
            return true;
        }


        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsTimeout() {
            return super.onJsTimeout();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides. Below that it shows again if hidden and follows the progress,
            // so each new load makes it reappear.
            if (newProgress == 100) {
                mWebViewProgressBar.setVisibility(View.GONE);
            } else {
                if (mWebViewProgressBar.getVisibility() == View.GONE) {
                    mWebViewProgressBar.setVisibility(View.VISIBLE);
                }
                mWebViewProgressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
