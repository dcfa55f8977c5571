/*
 * Exercises WebViewClientActivity, the screen that hosts a web page, by reaching into the Android
 * WebView nested in it. The tests drive its JavaScript bridge, registered under "dallavan", and
 * its WebViewClient and WebChromeClient directly, the way a page would. Each bridge call is
 * checked through the last URL loaded into the web view, the extra headers sent, the screens
 * started or toasts shown, and the server's records. Payment tests first create a real order
 * through the app's gateway, then feed the payment screen's result back to the page screen.
 * Login-gated actions are resumed by posting an EventBus event after login.
 */
package com.dallavan.android.ui.activity.webview;

import static com.dallavan.android.AppTestSupport.gateway;
import static com.dallavan.android.AppTestSupport.login;
import static com.dallavan.android.AppTestSupport.nextScreen;
import static com.dallavan.android.AppTestSupport.open;
import static com.dallavan.android.AppTestSupport.startServer;
import static com.dallavan.android.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.dallavan.android.App;
import com.dallavan.android.R;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.ui.activity.carddetail.CardDetailActivity;
import com.dallavan.android.ui.activity.login.freepassword.FreePasswordActivity;
import com.dallavan.android.ui.activity.updateidcard.UpdateIDcardActivity;
import com.dallavan.android.util.event.MessageEvent;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import standin.server.ApiServer;

/** The web page screen: the page it loads and its bridge called as the page calls it. */
@RunWith(RobolectricTestRunner.class)
public class WebViewClientActivityTest {
    private static ApiServer server;

    @BeforeClass
    public static void setUpServer() {
        server = startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static WebViewClientActivity openPage(String url) throws Exception {
        // The page screen reads the address to load from the "url" extra.
        return open(new Intent(RuntimeEnvironment.getApplication(), WebViewClientActivity.class).putExtra("url", url));
    }

    /** Android's WebView inside the screen's X5 web view. */
    static android.webkit.WebView page(Activity activity, int frame) {
        // The frame's first child is the screen's own web view group, whose first child is the
        // platform WebView. A different nesting breaks these casts.
        ViewGroup x5 = (ViewGroup) ((ViewGroup) activity.findViewById(frame)).getChildAt(0);
        return (android.webkit.WebView) x5.getChildAt(0);
    }

    private static WebViewClientActivity.JsBridge bridge(WebViewClientActivity activity) {
        // This returns the object the screen added as a JavaScript interface named "dallavan", so
        // tests call the same methods a page script would.
        return (WebViewClientActivity.JsBridge) shadowOf(page(activity, R.id.webview_fl)).getJavascriptInterface("dallavan");
    }

    private static String lastUrl(WebViewClientActivity activity) {
        return shadowOf(page(activity, R.id.webview_fl)).getLastLoadedUrl();
    }

    /** What the server answers for the page loaded with the headers the web view sent. */
    static String fetch(ShadowWebView web) throws Exception {
        // The shadow web view only records the load, so this replays the request with
        // HttpURLConnection to see what the server would have served.
        HttpURLConnection c = (HttpURLConnection) new URL(web.getLastLoadedUrl()).openConnection();
        // Copying the recorded headers, including X_REST_TOKEN, makes the server answer as it
        // would for the screen's user.
        for (Map.Entry<String, String> h : web.getLastAdditionalHttpHeaders().entrySet()) {
            c.setRequestProperty(h.getKey(), h.getValue());
        }
        // With the "\A" delimiter the whole body is one token, so a single next() returns all of
        // it. An empty body makes next() throw.
        try (Scanner s = new Scanner(c.getInputStream(), StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            return s.next();
        }
    }

    @Test
    public void loadsThePageWithTheUserTokenAndTheServerAnswersForThatUser() throws Exception {
        login(server, "13700000001");
        WebViewClientActivity activity = openPage(server.baseUrl() + "card/cards");
        ShadowWebView web = shadowOf(page(activity, R.id.webview_fl));
        assertEquals(server.baseUrl() + "card/cards", web.getLastLoadedUrl());
        // The page load carries the logged-in user's token in the X_REST_TOKEN header.
        assertEquals(server.tokenOf("13700000001"), web.getLastAdditionalHttpHeaders().get("X_REST_TOKEN"));
        String html = fetch(web);
        // The page must show the logged-in card list and not the login prompt, so the header
        // really authenticated the request.
        assertTrue(html, html.contains("我的互助卡") && !html.contains("请先登录"));
    }

    @Test
    public void cardViewLoggedOutGoesToLoginAndOpensTheCardAfterIt() throws Exception {
        WebViewClientActivity activity = openPage(server.baseUrl() + "card/cards");
        // Logged out, the header is still sent but as an empty string, not left out.
        assertEquals("", shadowOf(page(activity, R.id.webview_fl)).getLastAdditionalHttpHeaders().get("X_REST_TOKEN"));
        // The page asks for card "42". Without a login the screen opens the SMS login and tags it
        // with the action "webcardview", so it can resume later.
        bridge(activity).cardView("42");
        Intent toLogin = nextScreen(activity);
        assertEquals(FreePasswordActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals("webcardview", toLogin.getStringExtra("action"));

        login(server, "13700000002");
        // The screen listens on the default EventBus for this event and, when the action matches,
        // carries out the pending card view.
        EventBus.getDefault().post(new MessageEvent(7, "webcardview"));
        Intent card = nextScreen(activity);
        assertEquals(CardDetailActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("42", card.getStringExtra("cardID"));
        // After the resumed action the page is loaded again with the new user's token.
        assertEquals(server.tokenOf("13700000002"),
                shadowOf(page(activity, R.id.webview_fl)).getLastAdditionalHttpHeaders().get("X_REST_TOKEN"));
    }

    @Test
    public void joiningFromThePageAsksForLoginThenForTheIdCard() throws Exception {
        WebViewClientActivity activity = openPage(server.baseUrl() + "product/view?id=1");
        // The joining call passes product ID, target group, slogan, base money and type as
        // strings. Logged out, it also detours through login, this time tagged "activityNo".
        bridge(activity).productIDAndTargetAndSologanAndBaseMoneyAndType("1", "18-50岁", "中青年抗癌计划", "10", "0");
        Intent toLogin = nextScreen(activity);
        assertEquals(FreePasswordActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals("activityNo", toLogin.getStringExtra("action"));

        login(server, "13700000003");
        EventBus.getDefault().post(new MessageEvent(7, "activityNo"));
        // Once logged in, the same kind of event leads to ID card entry instead of a card screen.
        assertEquals(UpdateIDcardActivity.class.getName(), nextScreen(activity).getComponent().getClassName());
    }

    @Test
    public void thePageTogglesTheToolbarButtonsAndAFinishedPageHidesThemAgain() throws Exception {
        WebViewClientActivity activity = openPage(server.baseUrl() + "card/cards");
        // The bridge takes both "1" and "true" as switched on.
        bridge(activity).shareEnabled("1");
        bridge(activity).applyRecordEnabled("true");
        bridge(activity).appRechargeEnabled("1");
        // Idling runs the toolbar changes on the main looper, so the visibility checks see them.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.getToolbarRight2Iv().getVisibility());
        assertEquals(View.VISIBLE, activity.getToolbarApplyRecordTv().getVisibility());
        assertEquals(View.VISIBLE, activity.getToolbarPlanRechargeRl().getVisibility());
        assertEquals(View.GONE, activity.getImageView().getVisibility());
        activity.getToolbarRight2Iv().performClick();
        // Tapping share does not share natively. It calls the page's own appShareTigger function
        // through a javascript: URL.
        assertEquals("javascript:appShareTigger()", lastUrl(activity));

        android.webkit.WebView web = page(activity, R.id.webview_fl);
        // A finished page load resets the toolbar, so each new page must switch its buttons on
        // again. The screen then asks the page through appRechargeEnabled().
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        assertEquals(View.GONE, activity.getToolbarRight2Iv().getVisibility());
        assertEquals(View.GONE, activity.getToolbarApplyRecordTv().getVisibility());
        assertEquals(View.GONE, activity.getToolbarPlanRechargeRl().getVisibility());
        assertEquals("javascript:appRechargeEnabled()", lastUrl(activity));
    }

    @Test
    public void onlyTheAppsHostsGetTheTokenInThePageAndPhoneLinksOpenTheDialer() throws Exception {
        login(server, "13700000007");
        WebViewClientActivity activity = openPage(server.baseUrl() + "card/cards");
        android.webkit.WebView web = page(activity, R.id.webview_fl);
        // Mixed content is never allowed, so an https page cannot pull in http resources.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());

        // A link to a host outside the app is handed to an ACTION_VIEW intent. The web view keeps
        // the earlier page, as the last-URL check shows.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://shop.other.example/item?id=1");
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://shop.other.example/item?id=1", browser.getDataString());
        assertEquals(server.baseUrl() + "card/cards", lastUrl(activity));

        // A link on the server's own host is loaded in place, and the token header is attached
        // again.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.baseUrl() + "donate/list");
        assertEquals(server.baseUrl() + "donate/list", lastUrl(activity));
        assertEquals(server.tokenOf("13700000007"), shadowOf(web).getLastAdditionalHttpHeaders().get("X_REST_TOKEN"));

        // The permission is granted first so the tel: link reaches the dialer path. The expected
        // intent is ACTION_DIAL with the number unchanged.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4005550100");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4005550100", dial.getDataString());
    }

    @Test
    public void thePageAsksForTheStepTotal() throws Exception {
        // The app-wide step total set here, 8321, is passed unchanged as the argument of the
        // page's callback.
        App.getInstance().setTotalStep(8321);
        WebViewClientActivity activity = openPage(server.baseUrl() + "card/cards");
        bridge(activity).getBBSJStep();
        assertEquals("javascript:getBBSJStepCallBack(8321)", lastUrl(activity));
    }

    /** A package order of the user, made on the server as the page's own order step does. */
    private static JsonObject packageOrder() {
        // Product 1, two units, total amount 20, with an empty comment and activity number. These
        // are the fields the order endpoint receives.
        HttpParams params = new HttpParams();
        params.put("productID", "1");
        params.put("totalNum", "2");
        params.put("totalAmt", "20");
        params.put("themeID", "0");
        params.put("comment", "");
        params.put("activityNo", "");
        // blockingFirst waits for the gateway's response, so the order exists on the server before
        // any page opens.
        BaseResponse<JsonObject> r = gateway().<BaseResponse<JsonObject>>request(HttpMethod.POST,
                new TypeToken<BaseResponse<JsonObject>>() {}.getType(), "api/packageOrderCreate?v=3.0",
                null, null, params, null).blockingFirst();
        return r.getData().getAsJsonObject("order");
    }

    private static String payWithPingxx(WebViewClientActivity activity, JsonObject order) throws Exception {
        // Arguments in order: order number, order ID, pay app, pay channel ("alipay"), order body,
        // attach (empty) and the page callback name "payDone", which the result is later written
        // to.
        bridge(activity).appPaymentOrderNoAndOrderIdAndPayAppAndPayChannelAndOrderBodyAndOrderAttachAndCallback(
                order.get("order_no").getAsString(), order.get("order_ID").getAsString(), "ztb", "alipay", "礼包", "", "payDone");
        ShadowActivity shadow = shadowOf(activity);
        // The charge is fetched from the server first, so the payment screen starts asynchronously
        // and is polled for.
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(Pingpp.REQUEST_CODE_PAYMENT, started.requestCode);
        // The payment screen is built from the captured intent so that it sets its own result.
        // That result is then delivered back to the page screen as a finished activity result.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, started.intent).setup().get();
        shadow.receiveResult(started.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        // The charge that reached the payment screen comes back to the caller, which checks it
        // against the order.
        return started.intent.getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE");
    }

    @Test
    public void pingxxPaymentAnswersThePageCallbackWithTheResult() throws Exception {
        login(server, "13700000004");
        JsonObject order = packageOrder();
        WebViewClientActivity activity = openPage(server.baseUrl() + "card/cards");

        String charge = payWithPingxx(activity, order);
        // The charge must name the order number and the "alipay" channel passed to the bridge.
        assertTrue(charge, charge.contains(order.get("order_no").getAsString()) && charge.contains("\"channel\":\"alipay\""));
        // With no preset result the payment ends as cancelled: the callback receives 0 with that
        // message, the same text shows as a toast, and the server order stays unpaid.
        assertEquals("javascript:payDone(0,'取消支付')", lastUrl(activity));
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertFalse(server.isOrderPaid(order.get("order_ID").getAsString()));

        // The preset result applies to the next payment only, which then reports 1 with the
        // success message.
        Pingpp.setNextPayResult("success");
        payWithPingxx(activity, order);
        assertEquals("javascript:payDone(1,'支付成功')", lastUrl(activity));
    }

    @Test
    public void alipayAnswersThePageCallbackWithTheResult() throws Exception {
        login(server, "13700000005");
        JsonObject order = packageOrder();
        WebViewClientActivity activity = openPage(server.baseUrl() + "card/cards");
        bridge(activity).alipayAppPaymentOrderNoAndOrderIdAndPayAppAndPayChannelAndOrderBodyAndOrderAttachAndCallback(
                order.get("order_no").getAsString(), order.get("order_ID").getAsString(), "ztb", "alipay", "礼包", "", "aliDone");
        // Without an installed payment app the alipay path fails. The page gets 0 and the failure
        // message through its "aliDone" callback.
        waitFor(() -> lastUrl(activity).startsWith("javascript:aliDone"));
        assertEquals("javascript:aliDone(0,'支付失败')", lastUrl(activity));
        assertFalse(server.isOrderPaid(order.get("order_ID").getAsString()));
    }

    @Test
    public void wechatPaymentSendsTheServerOrderToWechatAndAWrongOrderShowsTheServerMessage() throws Exception {
        login(server, "13700000006");
        JsonObject order = packageOrder();
        WebViewClientActivity activity = openPage(server.baseUrl() + "card/cards");
        // Order number "NO0" with ID "999999" matches no order, so the server's error message is
        // shown as a toast and the app-wide pay type stays 0.
        bridge(activity).appPaymentOrderNoAndOrderIdAndPayAppAndOrderBodyAndOrderAttach("NO0", "999999", "ztb", "礼包", "");
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, App.getInstance().getPayType());

        bridge(activity).appPaymentOrderNoAndOrderIdAndPayAppAndOrderBodyAndOrderAttach(
                order.get("order_no").getAsString(), order.get("order_ID").getAsString(), "ztb", "礼包", "");
        // With a real order the request succeeds and the pay type switches to 2. The order is
        // still unpaid, since only the handoff is tested.
        waitFor(() -> App.getInstance().getPayType() == 2);
        assertFalse(server.isOrderPaid(order.get("order_ID").getAsString()));
    }

    @Test
    public void theFileChooserHandsThePickedAlbumImageToThePage() throws Exception {
        // The chooser path needs external storage reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        WebViewClientActivity activity = openPage(server.baseUrl() + "card/cards");
        // The lambda cannot assign a local variable, so a one-slot array holds what the page
        // callback receives.
        Uri[][] picked = new Uri[1][];
        shadowOf(page(activity, R.id.webview_fl)).getWebChromeClient()
                .onShowFileChooser(page(activity, R.id.webview_fl), value -> picked[0] = value, null);
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        // The chooser opens an album pick with ACTION_GET_CONTENT rather than returning at once.
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());

        File image = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A real 40×30 PNG is written so the screen has an image file to hand on.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertNotNull(picked[0]);
        assertEquals("content", picked[0][0].getScheme());
        assertEquals("com.dallavan.android.fileprovider", picked[0][0].getAuthority());
    }
}
