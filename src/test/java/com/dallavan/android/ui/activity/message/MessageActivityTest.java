/*
 * Runs the message list against an ApiServer shared by both tests. Each test logs in its own
 * mobile number, so the messages it sends reach only that user. The first test seeds three kinds
 * of message and loads a second page. It then opens the newest and the oldest message, checking
 * that each is marked read on the server and routed to the screen its type selects. The second
 * test posts the retry event and checks that a reload does not duplicate rows.
 */
package com.dallavan.android.ui.activity.message;

import static com.dallavan.android.AppTestSupport.click;
import static com.dallavan.android.AppTestSupport.login;
import static com.dallavan.android.AppTestSupport.nextScreen;
import static com.dallavan.android.AppTestSupport.open;
import static com.dallavan.android.AppTestSupport.show;
import static com.dallavan.android.AppTestSupport.startServer;
import static com.dallavan.android.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.dallavan.android.R;
import com.dallavan.android.ui.MineJobs;
import com.dallavan.android.ui.activity.coupon.CouponActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.ApiServer;
import standin.server.State;

/** Messages: the list page by page; opening one marks it read and goes where its type says. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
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
    public void listsLoadsMoreAndOpensByType() throws Exception {
        login(server, "13900000801");
        // Type 1 carries a relative link, which the list later opens in the web view under the
        // server's base URL.
        State.Message help = server.sendMessage("13900000801", 1, "互助公示", "本月互助公示", "ttk/help");
        for (int i = 0; i < 8; i++) server.sendMessage("13900000801", 0, "通知" + i, "内容" + i, "ttk/main?id=101");
        // Sent last with type 3 and an empty link; the list puts it at row 0, so newest messages
        // come first.
        State.Message coupon = server.sendMessage("13900000801", 3, "优惠券到账", "您有一张新优惠券", "");

        MessageActivity messages = open(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class));
        ListView list = messages.findViewById(R.id.message_rlv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        show("Messages", messages.getWindow().getDecorView());
        // The first page stops at ten rows, and pulling by -600 fetches the rest.
        MineJobs.pull(messages.findViewById(R.id.message_tlrl), -600);
        waitFor(() -> list.getAdapter().getCount() == 11);

        click(list.getAdapter().getView(0, null, list).findViewById(R.id.message_ll));
        // A one-slot array lets the lambda below store the intent it finds, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        // Opening a message first marks it read on the server, so the next screen may start only
        // after that call returns; the wait polls until an intent appears.
        waitFor(() -> (next[0] = nextScreen(messages)) != null);
        assertTrue(coupon.read);
        assertEquals(CouponActivity.class.getName(), next[0].getComponent().getClassName());

        // Row 9 holds the first message sent, the help notice, because the list runs newest first.
        click(list.getAdapter().getView(9, null, list).findViewById(R.id.message_ll));
        waitFor(() -> (next[0] = nextScreen(messages)) != null);
        assertTrue(help.read);
        Intent web = next[0];
        assertEquals(WebViewClientActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "ttk/help", web.getStringExtra("url"));
        assertTrue(!server.state.messages.get(0).read);
    }

    @Test
    public void reloadShowsEachMessageOnce() throws Exception {
        login(server, "13900000802");
        for (int i = 0; i < 3; i++) server.sendMessage("13900000802", 0, "通知" + i, "内容" + i, "ttk/main?id=101");
        MessageActivity messages = open(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class));
        ListView list = messages.findViewById(R.id.message_rlv);
        // This test expects at least three rows rather than an exact count, then compares against
        // whatever count was shown.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 3);
        int shown = list.getAdapter().getCount();
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.dallavan.android.util.event.MessageEvent(34)); // the retry button
        // There is no condition to wait for here, so the test waits two seconds of wall-clock time
        // for any reload to land before comparing counts.
        long reloaded = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > reloaded);
        assertEquals(shown, list.getAdapter().getCount());
    }
}
