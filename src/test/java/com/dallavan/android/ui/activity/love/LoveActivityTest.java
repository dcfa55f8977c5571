/*
 * Runs the love jar screen against an ApiServer that is started once for the class and shared by
 * its one test. The test seeds a user's money records on the server, opens the screen and waits
 * for the first page. It then pulls for more until the remaining record arrives, and checks where
 * each of the two buttons leads.
 */
package com.dallavan.android.ui.activity.love;

import static com.dallavan.android.AppTestSupport.click;
import static com.dallavan.android.AppTestSupport.login;
import static com.dallavan.android.AppTestSupport.nextScreen;
import static com.dallavan.android.AppTestSupport.open;
import static com.dallavan.android.AppTestSupport.show;
import static com.dallavan.android.AppTestSupport.startServer;
import static com.dallavan.android.AppTestSupport.texts;
import static com.dallavan.android.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.dallavan.android.R;
import com.dallavan.android.ui.MineJobs;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.ui.activity.ztbpackage.ZtbPackageActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.ApiServer;

/** The love jar: its balance and money records page by page, and its two buttons. */
@RunWith(RobolectricTestRunner.class)
public class LoveActivityTest {
    /**
     * Shared by every test in the class; created before the first test and stopped after the last.
     */
    private static ApiServer server;

    @BeforeClass
    public static void setUpServer() {
        server = startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void showsTheBalanceAndRecordsLoadsMoreAndOpensItsButtons() throws Exception {
        login(server, "13900000501");
        // Eleven balance changes leave the server with eleven records, as the later size check
        // confirms, which is one more than the first page shows.
        for (int i = 1; i <= 11; i++) server.setBalance("13900000501", i);
        LoveActivity love = open(new Intent(RuntimeEnvironment.getApplication(), LoveActivity.class));
        ListView list = love.findViewById(R.id.love_listview);
        // The expected counts carry a constant 2 on top of the records: 12 is a first page of ten
        // records, and 13 is all eleven.
        waitFor(() -> list.getAdapter().getCount() == 2 + 10);
        show("Love jar", love.getWindow().getDecorView());
        // The last balance set was 11, and the screen shows it with two decimals.
        assertTrue(texts(love.getWindow().getDecorView()).toString().contains("11.00"));

        // Scrolling to the last row and idling the main looper makes the selection take effect
        // before the pull, so the pull loads the next page rather than refreshing.
        list.setSelection(list.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        MineJobs.pull(love.findViewById(R.id.love_tlrl), -600);
        waitFor(() -> list.getAdapter().getCount() == 2 + 11);
        assertEquals(11, server.user("13900000501").trans.size());

        click(love.findViewById(R.id.love_recharge_btn));
        Intent web = nextScreen(love);
        assertEquals(WebViewClientActivity.class.getName(), web.getComponent().getClassName());
        // The recharge button opens the web view on the server's card page, built from its base
        // URL.
        assertEquals(server.baseUrl() + "card/cards", web.getStringExtra("url"));
        click(love.findViewById(R.id.love_give_friend_btn));
        assertEquals(ZtbPackageActivity.class.getName(), nextScreen(love).getComponent().getClassName());
    }
}
