/*
 * Drives the Mine tab under Robolectric against a server shared by the class. The tab is opened by
 * tapping the fourth tab and waiting until the user number label appears in the header. Tests
 * prepare the user through server-side helpers such as ID verification and card joining, then
 * check the header text, the renewal reminder dialog, the number of medal slots and the new-medal
 * mark. They also check the avatar upload from a picked file and which footer entries require a
 * verified ID. One overload takes an ActivityController so a test can pause and resume the screen
 * to make it reload the user.
 */
package com.dallavan.android.ui.fragment.mine;

import static com.dallavan.android.AppTestSupport.click;
import static com.dallavan.android.AppTestSupport.gateway;
import static com.dallavan.android.AppTestSupport.login;
import static com.dallavan.android.AppTestSupport.nextScreen;
import static com.dallavan.android.AppTestSupport.show;
import static com.dallavan.android.AppTestSupport.startServer;
import static com.dallavan.android.AppTestSupport.texts;
import static com.dallavan.android.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;

import com.dallavan.android.R;
import com.dallavan.android.ui.MineJobs;
import com.dallavan.android.ui.activity.coupon.CouponActivity;
import com.dallavan.android.ui.activity.main.MainActivity;
import com.dallavan.android.ui.activity.myfamily.MyFamilyActivity;
import com.dallavan.android.ui.activity.updateidcard.UpdateIDcardActivity;
import com.dallavan.android.util.MoneyUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.server.ApiServer;
import standin.server.State;

/** The Mine tab: the user's data, the renewal reminder, the avatar upload and the footer gates. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private static ApiServer server;

    @BeforeClass
    public static void setUpServer() {
        server = startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static MainActivity openMineTab() throws Exception {
        // setup() takes the main screen through create, start and resume before the tab is tapped.
        return openMineTab(Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup());
    }

    private static MainActivity openMineTab(ActivityController<MainActivity> controller) throws Exception {
        MainActivity main = controller.get();
        click(((ViewGroup) main.findViewById(R.id.main_tbl)).getChildAt(3));
        // The user number label appears once the user's data has loaded, so the checks that follow
        // don't race the request.
        waitFor(() -> texts(main.getWindow().getDecorView()).toString().contains("用户编号"));
        return main;
    }

    private static View footer(MainActivity main, int group) {
        return main.findViewById(group);
    }

    @Test
    public void showsTheUserTheirMedalsAndTheRenewalReminderThenUploadsThePickedAvatar() throws Exception {
        login(server, "13900000101");
        MineJobs.verifyId("张三", "11010519491231002X");
        State.Card card = MineJobs.joinCard(server, "13900000101", 1, 1000);
        // Moving the card's end date to ten days from today makes it due soon, which triggers the
        // renewal reminder.
        card.endDate = java.time.LocalDate.now().plusDays(10).toString();
        // This is the server's own user record, so the later waits see changes the app makes
        // through the API.
        State.User user = server.user("13900000101");

        MainActivity main = openMineTab();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("renewalReminderDialog") != null);
        String shown = texts(main.getWindow().getDecorView()).toString();
        show("Mine tab", main.getWindow().getDecorView());
        assertTrue(shown, shown.contains("用户编号:" + user.ID));
        assertTrue(shown, shown.contains("张三"));
        assertTrue(shown, shown.contains(String.valueOf(user.point)));
        DialogFragment remind = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("renewalReminderDialog");
        // The reminder counts the cards that expire soon, which here is the one card.
        assertTrue(texts(remind.getDialog().getWindow().getDecorView()).toString().contains("您有1张卡即将到期"));
        ViewGroup medals = main.findViewById(R.id.mine_header_medals_ll);
        // Switching to the first tab and back reloads the tab, and the medals row is then filled
        // to its measured width.
        click(((ViewGroup) main.findViewById(R.id.main_tbl)).getChildAt(0));
        click(((ViewGroup) main.findViewById(R.id.main_tbl)).getChildAt(3));
        waitFor(() -> medals.getChildCount() > 0);
        // The row holds as many slots as whole widths of MoneyUtils.dp2px(main, 60) fit. For
        // example, a 1080 px row with a 180 px result holds 6 children.
        assertEquals(medals.getWidth() / MoneyUtils.dp2px(main, 60), medals.getChildCount());
        // the card's medal is new until the medals page has been opened
        View newMedal = main.findViewById(R.id.mine_header_new_iv);
        assertEquals(View.VISIBLE, newMedal.getVisibility());
        java.net.URLConnection page = new java.net.URL(com.dallavan.android.util.AppConfig.USER_MEDALS_URL).openConnection();
        page.setRequestProperty("X_REST_TOKEN", server.tokenOf("13900000101"));
        // Fetching the medals page with the user's token marks the medals as seen on the server.
        // After the next tab round trip, the new-medal mark goes away.
        page.getInputStream().close();
        click(((ViewGroup) main.findViewById(R.id.main_tbl)).getChildAt(0));
        click(((ViewGroup) main.findViewById(R.id.main_tbl)).getChildAt(3));
        waitFor(() -> newMedal.getVisibility() == View.GONE);

        click(main.findViewById(R.id.mine_header_photo_civ));
        // The avatar click starts a content picker for a result, and that same intent is used to
        // deliver the reply.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A 40 by 40 PNG in the cache directory serves as the picked image, and external storage
        // is marked mounted for the upload path.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> user.headimgurl.contains("static/head/"));
        // The server first stores a path under static/head/, and then the app's own user object
        // picks up the same URL.
        waitFor(() -> user.headimgurl.equals(gateway().getUser().getHeadimgurl()));
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp")
    public void aWideMedalsRowLeavesTheSlotsPastTheMedalsEmpty() throws Exception {
        login(server, "13900000103");
        MainActivity main = openMineTab();
        ViewGroup medals = main.findViewById(R.id.mine_header_medals_ll);
        click(((ViewGroup) main.findViewById(R.id.main_tbl)).getChildAt(0));
        click(((ViewGroup) main.findViewById(R.id.main_tbl)).getChildAt(3));
        waitFor(() -> medals.getChildCount() > 0);
        assertEquals(medals.getWidth() / MoneyUtils.dp2px(main, 60), medals.getChildCount());
        // On a 1280 dp wide screen, the slot count still follows the width and exceeds the seeded
        // medal count plus one.
        assertTrue(medals.getChildCount() > server.state.seedList("medals").size() + 1);
    }

    @Test
    public void footerItemsAskForTheMobileAndIdThatTheyNeed() throws Exception {
        login(server, "13900000102");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        MainActivity main = openMineTab(controller);
        click(footer(main, R.id.min_footer_first_ll2));
        // Without a verified ID, the second footer entry shows a toast and opens the ID card
        // screen.
        assertEquals("请先认证身份证", ShadowToast.getTextOfLatestToast());
        assertEquals(UpdateIDcardActivity.class.getName(), nextScreen(main).getComponent().getClassName());
        click(footer(main, R.id.min_footer_first_ll3));
        // The coupon entry opens without an ID check.
        assertEquals(CouponActivity.class.getName(), nextScreen(main).getComponent().getClassName());

        MineJobs.verifyId("李四", "110105194912310029");
        // Pausing and resuming makes the tab fetch the user again, so the verification done on the
        // server reaches the app.
        controller.pause().resume();
        // The footer is tapped again only after the app's user reports statusSFZ 1, because the
        // entry checks that state.
        waitFor(() -> gateway().getUser().getStatusSFZ() == 1);
        click(footer(main, R.id.min_footer_first_ll2));
        assertEquals(MyFamilyActivity.class.getName(), nextScreen(main).getComponent().getClassName());
    }
}
