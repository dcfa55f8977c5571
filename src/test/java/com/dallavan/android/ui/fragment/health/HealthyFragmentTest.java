/*
 * Drives the Health tab under Robolectric against a server shared by the class. Each test opens
 * the main screen, clears the screens it started on its own and taps the third tab. One test
 * checks the page URL, WebView settings and token header, then sends step broadcasts and reads the
 * JavaScript call the fragment loads in reply. The other tests call the "dallavan" bridge: a join
 * request passes through login and the ID card screen, and openURL sends one consult URL to its
 * own web screen and other URLs to the plain web screen, both carrying the user's token.
 */
package com.dallavan.android.ui.fragment.health;

import static com.dallavan.android.AppTestSupport.fetchPage;
import static com.dallavan.android.AppTestSupport.login;
import static com.dallavan.android.AppTestSupport.nextScreen;
import static com.dallavan.android.AppTestSupport.open;
import static com.dallavan.android.AppTestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.dallavan.android.App;
import com.dallavan.android.R;
import com.dallavan.android.ui.activity.login.freepassword.FreePasswordActivity;
import com.dallavan.android.ui.activity.main.MainActivity;
import com.dallavan.android.ui.activity.updateidcard.UpdateIDcardActivity;
import com.dallavan.android.ui.activity.webview.AndroidWebViewClientActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientWenZhenActivity;
import com.dallavan.android.util.AppConfig;
import com.dallavan.android.util.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.ApiServer;

/** The Health tab: its page, the step total handed to it and the bridge the page calls. */
@RunWith(RobolectricTestRunner.class)
public class HealthyFragmentTest {
    private static ApiServer server;

    @BeforeClass
    public static void setUpServer() {
        server = startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static MainActivity healthTab() throws Exception {
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Draining the started intents here leaves nextScreen to return only the screens the
        // bridge calls open.
        while (shadowOf(main.getApplication()).getNextStartedActivity() != null) {
            // screens the main screen opened on its own
        }
        ((ViewGroup) main.findViewById(R.id.main_tbl)).getChildAt(2).performClick();
        return main;
    }

    static android.webkit.WebView page(MainActivity main) {
        return (android.webkit.WebView) ((ViewGroup) main.findViewById(R.id.health_webview)).getChildAt(0);
    }

    static HealthyFragment.JsBridge bridge(MainActivity main) {
        // Calls on this object act as calls made by the health page's script.
        return (HealthyFragment.JsBridge) shadowOf(page(main)).getJavascriptInterface("dallavan");
    }

    @Test
    public void theHealthPageGetsTheStepTotalAndZeroAfterAReset() throws Exception {
        login(server, "13500000001");
        MainActivity main = healthTab();
        assertEquals(AppConfig.HEALTH_URL, shadowOf(page(main)).getLastLoadedUrl());
        // MIXED_CONTENT_NEVER_ALLOW stops the WebView from loading http resources into an https
        // page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page(main).getSettings().getMixedContentMode());
        // fetchPage reads the page URL directly, which checks that the server delivers the
        // expected article.
        assertTrue(fetchPage(AppConfig.HEALTH_URL).contains("高血压的日常管理"));
        assertEquals(server.tokenOf("13500000001"), shadowOf(page(main)).getLastAdditionalHttpHeaders().get("X_REST_TOKEN"));

        Bundle steps = new Bundle();
        steps.putInt("totalStep", 5230);
        // The total travels inside a Bundle extra named "bundle". With totalStep 5230 the fragment
        // loads a javascript: URL that passes 5230 to getBBSJStepCallBack.
        main.sendBroadcast(new Intent("com.dallavan.android.action.UPDATE_STEPTIME").putExtra("bundle", steps));
        // The receiver's work is queued on the main looper and only runs once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:getBBSJStepCallBack(5230)", shadowOf(page(main)).getLastLoadedUrl());

        App.getInstance().setTotalStep(5230);
        // A broadcast with a time extra of 0 and no bundle resets the count. The stored total
        // drops from 5230 to 0, and the page is called with 0.
        main.sendBroadcast(new Intent("com.dallavan.android.action.UPDATE_STEPTIME").putExtra("time", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:getBBSJStepCallBack(0)", shadowOf(page(main)).getLastLoadedUrl());
        assertEquals(0, App.getInstance().getTotalStep());
    }

    @Test
    public void joiningFromTheHealthPageAsksForLoginThenForTheIdCard() throws Exception {
        MainActivity main = healthTab();
        // No user is logged in, so the five-argument join call sends the user to login with the
        // action "healthybuyproduct".
        bridge(main).productIDAndTargetAndSologanAndBaseMoneyAndType("1", "18-50岁", "中青年抗癌计划", "10", "0");
        Intent toLogin = nextScreen(main);
        assertEquals(FreePasswordActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals("healthybuyproduct", toLogin.getStringExtra("action"));

        login(server, "13500000002");
        // After login, the event with that action resumes the join, and the newly logged-in user
        // is sent to the ID card screen next.
        EventBus.getDefault().post(new MessageEvent(7, "healthybuyproduct"));
        assertEquals(UpdateIDcardActivity.class.getName(), nextScreen(main).getComponent().getClassName());
    }

    @Test
    public void theConsultAndPartnerLinksOpenTheirWebScreensWithTheToken() throws Exception {
        login(server, "13500000003");
        MainActivity main = healthTab();
        // The alternate consult URL opens the WenZhen web screen.
        bridge(main).openURL(AppConfig.PENGUIN_DOCTOR_URL_ALT);
        Intent consult = nextScreen(main);
        assertEquals(WebViewClientWenZhenActivity.class.getName(), consult.getComponent().getClassName());
        WebViewClientWenZhenActivity wenZhen = open(consult);
        // The WenZhen screen nests its WebView two levels inside webview_fl, while the plain web
        // screen at the end holds it directly.
        android.webkit.WebView web = (android.webkit.WebView) ((ViewGroup) ((ViewGroup) wenZhen.findViewById(R.id.webview_fl)).getChildAt(0)).getChildAt(0);
        assertEquals(AppConfig.PENGUIN_DOCTOR_URL_ALT, shadowOf(web).getLastLoadedUrl());
        assertTrue(fetchPage(AppConfig.PENGUIN_DOCTOR_URL_ALT).contains("王医生"));
        assertEquals(server.tokenOf("13500000003"), shadowOf(web).getLastAdditionalHttpHeaders().get("X_REST_TOKEN"));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        // With CALL_PHONE granted, following a tel: link in the consult page starts an ACTION_DIAL
        // intent from that screen.
        shadowOf(wenZhen.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4005550100");
        assertEquals(Intent.ACTION_DIAL, shadowOf(wenZhen).getNextStartedActivity().getAction());

        // A URL other than the consult one opens the plain web screen, which also sends the
        // logged-in user's token.
        bridge(main).openURL("https://m.haoyao.example/shop");
        Intent partner = nextScreen(main);
        assertEquals(AndroidWebViewClientActivity.class.getName(), partner.getComponent().getClassName());
        AndroidWebViewClientActivity plain = open(partner);
        android.webkit.WebView plainWeb = (android.webkit.WebView) ((ViewGroup) plain.findViewById(R.id.webview_fl)).getChildAt(0);
        assertEquals("https://m.haoyao.example/shop", shadowOf(plainWeb).getLastLoadedUrl());
        assertEquals(server.tokenOf("13500000003"), shadowOf(plainWeb).getLastAdditionalHttpHeaders().get("X_REST_TOKEN"));
    }
}
