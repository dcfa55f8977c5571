/*
 * Drives the Card tab under Robolectric against an API server that is started once for the class
 * and stopped after it. Each test opens the main screen, clears the screens it launched by itself
 * and taps the second tab. It then either reads what the tab's WebView loaded or calls the
 * JavaScript bridge and checks the next started intent. A bridge call made while logged out goes
 * to the login screen, and posting a MessageEvent with the same action after a login resumes that
 * call.
 */
package com.dallavan.android.ui.fragment.card;

import static com.dallavan.android.AppTestSupport.login;
import static com.dallavan.android.AppTestSupport.nextScreen;
import static com.dallavan.android.AppTestSupport.open;
import static com.dallavan.android.AppTestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dallavan.android.R;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.health.activity.coursedetail.CourseDetailActivity;
import com.dallavan.android.ui.activity.carddetail.CardDetailActivity;
import com.dallavan.android.ui.activity.login.freepassword.FreePasswordActivity;
import com.dallavan.android.ui.activity.main.MainActivity;
import com.dallavan.android.ui.activity.productdetail.ProductDetailActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.util.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.ApiServer;

/** The Card tab: its page and the bridge the page calls. */
@RunWith(RobolectricTestRunner.class)
public class CardFragmentTest {
    private static ApiServer server;

    @BeforeClass
    public static void setUpServer() {
        server = startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The main screen with the Card tab tapped. */
    static MainActivity cardTab() throws Exception {
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // getNextStartedActivity removes each intent it returns, so looping until null drops
        // whatever the main screen started on launch. nextScreen then sees only the intents the
        // test itself causes.
        while (shadowOf(main.getApplication()).getNextStartedActivity() != null) {
            // screens the main screen opened on its own
        }
        ((ViewGroup) main.findViewById(R.id.main_tbl)).getChildAt(1).performClick();
        return main;
    }

    static android.webkit.WebView page(MainActivity main) {
        // The tab's container holds the WebView as its first child, and the test reads the loaded
        // URL and headers from that view's shadow.
        return (android.webkit.WebView) ((ViewGroup) main.findViewById(R.id.card_webview)).getChildAt(0);
    }

    static CardFragment.CardJsBridge bridge(MainActivity main) {
        // The fragment registered this object on the WebView under the name "dallavan", so calling
        // its methods acts as the page calling them.
        return (CardFragment.CardJsBridge) shadowOf(page(main)).getJavascriptInterface("dallavan");
    }

    @Test
    public void theCardPageLoadsForTheUserAndOpensTheScreensItNames() throws Exception {
        login(server, "13600000001");
        MainActivity main = cardTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.card_webview).getVisibility());
        assertEquals(ApiUrls.getWxBaseUrl() + "card/cards", shadowOf(page(main)).getLastLoadedUrl());
        // The token the server issued at login reaches the page as the X_REST_TOKEN header.
        assertEquals(server.tokenOf("13600000001"), shadowOf(page(main)).getLastAdditionalHttpHeaders().get("X_REST_TOKEN"));

        bridge(main).cardView("17");
        Intent card = nextScreen(main);
        assertEquals(CardDetailActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("17", card.getStringExtra("cardID"));
        // The product ID goes in as the string "2" and reaches the detail screen as the int extra
        // 2.
        bridge(main).productView("2");
        assertEquals(2, nextScreen(main).getIntExtra("productID", 0));
        // With type 2, the course detail screen opens and the second argument is passed on as
        // eventID.
        bridge(main).openFMTypeAndExtra(2, "31");
        Intent course = nextScreen(main);
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("31", course.getStringExtra("eventID"));
    }

    @Test
    public void aLoggedOutCardListAsksForLoginThenOpensTheList() throws Exception {
        MainActivity main = cardTab();
        // When no one is logged in, the header is still sent, with an empty value.
        assertEquals("", shadowOf(page(main)).getLastAdditionalHttpHeaders().get("X_REST_TOKEN"));
        bridge(main).cardList();
        Intent toLogin = nextScreen(main);
        assertEquals(FreePasswordActivity.class.getName(), toLogin.getComponent().getClassName());
        // The login screen is given "cardlist" as its action, and the event posted later carries
        // the same string back.
        assertEquals("cardlist", toLogin.getStringExtra("action"));

        login(server, "13600000002");
        // Once logged in, the event with the saved action resumes the list request, which now
        // opens the card list in the web screen.
        EventBus.getDefault().post(new MessageEvent(7, "cardlist"));
        Intent list = nextScreen(main);
        assertEquals(WebViewClientActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(ApiUrls.getWxBaseUrl() + "card/cards", list.getStringExtra("url"));
    }

    @Test
    public void theProductPageLinkOpensInTheWebScreen() throws Exception {
        MainActivity main = cardTab();
        android.webkit.WebView web = page(main);
        // Calling the WebView client directly acts as the page following a link. A product link
        // under the web base URL opens the web screen with the full URL.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ApiUrls.getWxBaseUrl() + "product/view?id=3");
        Intent next = nextScreen(main);
        assertEquals(WebViewClientActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ApiUrls.getWxBaseUrl() + "product/view?id=3", next.getStringExtra("url"));
    }
}
