/*
 * Drives the Home tab under Robolectric on a tall screen, so the whole list is laid out and its
 * rows can be found by their text. The tests check that the lists load, that taps on products,
 * banners and module entries open the right screens, and that gated entries pass through login, an
 * event and the ID card screen. They also cover the ad dialogs shown after the privacy notice is
 * confirmed, and the forced and optional update dialogs. The helpers find a TextView by its exact
 * text, deliver taps through the RecyclerView that holds it, and wait for a tagged DialogFragment
 * to be showing.
 */
package com.dallavan.android.ui.fragment.home;

import static com.dallavan.android.AppTestSupport.click;
import static com.dallavan.android.AppTestSupport.fetchPage;
import static com.dallavan.android.AppTestSupport.login;
import static com.dallavan.android.AppTestSupport.nextScreen;
import static com.dallavan.android.AppTestSupport.open;
import static com.dallavan.android.AppTestSupport.show;
import static com.dallavan.android.AppTestSupport.startServer;
import static com.dallavan.android.AppTestSupport.texts;
import static com.dallavan.android.AppTestSupport.waitFor;
import static com.dallavan.android.ui.activity.login.LoginScreensTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.ui.activity.login.freepassword.FreePasswordActivity;
import com.dallavan.android.ui.activity.main.MainActivity;
import com.dallavan.android.ui.activity.productdetail.ProductCustomListActivity;
import com.dallavan.android.ui.activity.productdetail.ProductDetailActivity;
import com.dallavan.android.ui.activity.updateidcard.UpdateIDcardActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.util.AppConfig;
import com.dallavan.android.util.PrefsUtils;
import com.dallavan.android.util.event.MessageEvent;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.ApiServer;

/** The Home tab: its lists, taps, ad dialogs, module gates and the update check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h3000dp")
public class HomeFragmentTest {
    private static ApiServer server;

    /**
     * One server serves every test in the class. Tests that change its seed data restore it in
     * finally blocks so the later tests see the original version numbers.
     */
    @BeforeClass
    public static void setUpServer() {
        server = startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void homeShowsBannersJoinCountAndProducts_andTapsOpenDetailAndCustomList() throws Exception {
        MainActivity main = openHome();
        View root = main.getWindow().getDecorView();
        // The shown join count is the seeded base number plus the number of cards on the server.
        // For example, a base of 5000 with 2 cards makes the test wait for "5002".
        String joinNum = String.valueOf(server.state.seed.get("donationBaseNum").getAsInt() + server.state.cards.size());
        // Waiting for the count makes sure the home data has loaded before any rows are searched.
        waitFor(() -> texts(root).toString().contains(joinNum));
        show("Home tab", root);
        assertTrue(texts(root).contains("综合意外互助计划"));

        tap(find(root, "综合意外互助计划"));
        Intent detail = nextScreen(main);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("productID", 0));

        // This product opens the web screen at product/view?id=3 rather than the native detail
        // screen, and its URL is built on the server's base URL.
        tap(find(root, "少儿健康互助计划"));
        Intent more = nextScreen(main);
        assertEquals(WebViewClientActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(server.baseUrl() + "product/view?id=3", more.getStringExtra("url"));

        tap(find(root, "机构定制计划"));
        assertEquals(ProductCustomListActivity.class.getName(), nextScreen(main).getComponent().getClassName());

        // The first page of the banner is the first child of the first child of the banner view.
        View page = ((ViewGroup) ((ViewGroup) root.findViewById(R.id.rlv_home_header_banner)).getChildAt(0)).getChildAt(0);
        click(page);
        Intent web = nextScreen(main);
        assertEquals(WebViewClientActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").startsWith(server.baseUrl() + "product/view?id="));
    }

    @Test
    public void afterPrivacyIsConfirmedTheAdDialogsShowAndClosingTheAdReachesTheServer() throws Exception {
        String id = login(server, "13800000081").getID();
        // Confirming the privacy notice on an earlier start is what lets this start show the ad
        // dialogs instead.
        confirmPrivacy();
        MainActivity main = openHome();
        // The first ad dialog must be dismissed through its sjfw_btn before the main ad dialog
        // appears.
        DialogFragment bwsj = waitForDialog(main, "adBwsjDialog");
        click(bwsj.getDialog().findViewById(R.id.sjfw_btn));
        DialogFragment ad = waitForDialog(main, "adMainDialog");
        View close = ad.getDialog().findViewById(R.id.dialog_ad_cancle_iv);
        show("Ad dialog", ad.getDialog().getWindow().getDecorView());
        click(close);
        // Closing the ad creates a message on the server for this user with the expected title,
        // and the test waits for it.
        waitFor(() -> server.state.messages.stream().anyMatch(m -> m.userID.equals(id) && m.title.equals("已关闭推荐")));
        // The dismissal and the preference write finish on the main looper, so the looper is idled
        // before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The close is remembered under the preference key "home_ad-1", and the dialog fragment is
        // removed.
        assertTrue((boolean) PrefsUtils.getPreference(main, "home_ad-1", false));
        assertFalse(ad.isAdded());
    }

    @Test
    public void inviteWhenLoggedOutGoesThroughLoginOnEvent7AndTheIdGateToTheInvitePage() throws Exception {
        MainActivity main = openHome();
        View root = main.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("邀请有奖"));
        tap(find(root, "邀请有奖"));
        Intent loginScreen = nextScreen(main);
        assertEquals(FreePasswordActivity.class.getName(), loginScreen.getComponent().getClassName());
        assertEquals("sharefriend", loginScreen.getStringExtra("action"));

        login(server, "13800000082");
        EventBus.getDefault().post(new MessageEvent(7, "sharefriend"));
        // After login, the event for "sharefriend" finds no verified ID, shows a toast and opens
        // the ID card screen.
        assertEquals("请先认证身份证", ShadowToast.getTextOfLatestToast());
        UpdateIDcardActivity gate = open(nextScreen(main));
        type(gate, R.id.imoroveidcard_realname_et, "王五");
        type(gate, R.id.imoroveidcard_idcard_et, "110105194912310021");
        // Submitting a name and ID number on the ID card screen verifies the user and finishes
        // that screen.
        click(gate.findViewById(R.id.improve_idcardinfo_next_step_btn));
        waitFor(gate::isFinishing);
        // With the ID verified, the same entry now opens the invite URL directly.
        tap(find(root, "邀请有奖"));
        assertEquals(AppConfig.USER_SHARE_URL, nextScreen(main).getStringExtra("url"));
        assertTrue(fetchPage(AppConfig.USER_SHARE_URL).contains("邀请有礼"));

        tap(find(root, "互助公示"));
        Intent donations = nextScreen(main);
        assertEquals(WebViewClientActivity.class.getName(), donations.getComponent().getClassName());
        // The donations entry needs no login and opens a web page whose content the test fetches
        // and checks.
        assertTrue(fetchPage(donations.getStringExtra("url")).contains("互助公示"));
    }

    @Test
    public void healthConsultWhenLoggedOutOpensTheConsultPageAfterLogin() throws Exception {
        MainActivity main = openHome();
        View root = main.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("健康咨询"));
        tap(find(root, "健康咨询"));
        Intent loginScreen = nextScreen(main);
        assertEquals(FreePasswordActivity.class.getName(), loginScreen.getComponent().getClassName());

        login(server, "13800000083");
        // The action is read back from the login intent instead of written out, so the event
        // matches whatever the tab asked the login screen to carry.
        EventBus.getDefault().post(new MessageEvent(7, loginScreen.getStringExtra("action")));
        assertEquals(AppConfig.PENGUIN_DOCTOR_URL, nextScreen(main).getStringExtra("url"));
    }

    @Test
    public void aForcedUpdateCannotBeCancelledAndTheDownloadOpensTheInstaller() throws Exception {
        // versionCode 80 with minVersionCode 79 on the server makes the update forced, while the
        // optional test further down leaves minVersionCode at 60.
        JsonObject version = server.state.seedObject("appVersion");
        version.addProperty("versionCode", 80);
        version.addProperty("minVersionCode", 79);
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Both storage permissions are granted on the application before the first screen
            // opens.
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            confirmPrivacy();
            openHome();
            // The update dialog is recognised by its update_btn, since other dialogs may be the
            // latest one while the home screen starts.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.update_btn) != null);
            Dialog update = ShadowDialog.getLatestDialog();
            show("Update dialog", update.getWindow().getDecorView());
            assertFalse(shadowOf(update).isCancelable());
            // A forced update cannot be cancelled and hides its cancel icon.
            assertEquals(View.GONE, update.findViewById(R.id.update_cancle_iv).getVisibility());

            click(update.findViewById(R.id.update_btn));
            Intent[] install = new Intent[1];
            // The single-element array lets the lambda hand out the intent it found. Intents that
            // are not ACTION_VIEW are discarded while waiting, because each read removes them.
            waitFor(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(install[0].getAction()));
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // The progress bar reaches 100 and the dialog stays showing after the installer
            // intent, so a forced update leaves the user on it.
            assertEquals(100, ((android.widget.ProgressBar) update.findViewById(R.id.progress_bar)).getProgress());
            assertTrue(update.isShowing());
        } finally {
            // Puts back the seed values the other tests expect.
            version.addProperty("versionCode", 78);
            version.addProperty("minVersionCode", 60);
        }
    }

    @Test
    public void anOptionalUpdateCanBeCancelledAndThenTheAdDialogFollows() throws Exception {
        JsonObject version = server.state.seedObject("appVersion");
        version.addProperty("versionCode", 80);
        try {
            confirmPrivacy();
            MainActivity main = openHome();
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.update_btn) != null);
            Dialog update = ShadowDialog.getLatestDialog();
            // Only versionCode changes here, so the dialog is cancelable. Cancelling it lets the
            // ad dialog sequence continue.
            assertTrue(shadowOf(update).isCancelable());
            click(update.findViewById(R.id.update_cancle_iv));
            assertFalse(update.isShowing());
            waitForDialog(main, "adBwsjDialog");
        } finally {
            version.addProperty("versionCode", 78);
        }
    }

    /** The first start shows the local privacy notice; confirming it lets the next start check the version. */
    private static void confirmPrivacy() throws Exception {
        // On this first start, the privacy notice is shown in the dialog tagged "adMainDialog".
        MainActivity first = openHome();
        DialogFragment privacy = waitForDialog(first, "adMainDialog");
        click(privacy.getDialog().findViewById(R.id.dialog_ad_btn));
        // Finishing this activity means the caller's next openHome is a new start.
        first.finish();
    }

    private static MainActivity openHome() throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private static DialogFragment waitForDialog(MainActivity main, String tag) throws Exception {
        // The single-element array carries the match out of the lambda passed to waitFor.
        DialogFragment[] found = new DialogFragment[1];
        waitFor(() -> {
            for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                // The tag is looked up in each fragment's own FragmentManager, so a dialog shown
                // from the manager that holds any current fragment is found.
                if (f.getFragmentManager().findFragmentByTag(tag) != null) {
                    found[0] = (DialogFragment) f.getFragmentManager().findFragmentByTag(tag);
                }
            }
            // The wait ends only when the dialog exists and is on screen.
            return found[0] != null && found[0].getDialog() != null && found[0].getDialog().isShowing();
        });
        return found[0];
    }

    static TextView find(View view, String text) {
        // Searches depth first and returns the first TextView whose text matches exactly, or null
        // when none does. contentEquals also works when the text is a styled CharSequence.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger tap on the view, delivered to the list that holds it. */
    static void tap(View view) {
        // A text that isn't on screen fails here with a clear assertion.
        assertNotNull(view);
        View list = view;
        while (!(list instanceof android.support.v7.widget.RecyclerView)) list = (View) list.getParent();
        com.dallavan.android.AppTestSupport.tap((android.support.v7.widget.RecyclerView) list, view);
    }
}
