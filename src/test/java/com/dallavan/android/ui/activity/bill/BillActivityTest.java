/*
 * Checks the bill screen against one ApiServer shared by the whole class, started once and stopped
 * after the last test. Each test logs in a different mobile and verifies a different ID before
 * joining cards, so one test's orders never reach another's list. Without an extra, the screen
 * pages through the user's orders ten at a time and loads more on a pull-up. With a cardID extra
 * it lists that card's money records instead.
 */
package com.dallavan.android.ui.activity.bill;

import static com.dallavan.android.AppTestSupport.login;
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
import android.support.v7.widget.RecyclerView;

import com.dallavan.android.R;
import com.dallavan.android.ui.MineJobs;
import com.dallavan.android.util.event.MessageEvent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.ApiServer;
import standin.server.State;

/** Bills: the user's orders page by page, or one card's money records. */
@RunWith(RobolectricTestRunner.class)
public class BillActivityTest {
    /**
     * Static because the JUnit class-level hooks that start and stop it must be static.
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
    public void listsTheOrdersAndLoadsTheNextPageWhenPulledUp() throws Exception {
        login(server, "13900000401");
        MineJobs.verifyId("孙七", "110105194912310070");
        // Eleven joins, one more than a page holds, with amounts 900 to 910; the list shows
        // amounts divided by a hundred, so 910 appears as 9.10 and 900 as 9.00.
        for (int i = 0; i < 11; i++) MineJobs.joinCard(server, "13900000401", 2, 900 + i);
        BillActivity bill = open(new Intent(RuntimeEnvironment.getApplication(), BillActivity.class));
        RecyclerView list = bill.findViewById(R.id.bill_rlv);
        // The first page stops at ten rows, leaving the eleventh order for the next load.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        show("Bills", bill.getWindow().getDecorView());
        assertTrue(texts(bill.getWindow().getDecorView()).contains("支付订单"));
        // 9.10, the amount of the last join, is among the rows laid out on the first page.
        assertTrue(texts(list).toString().contains("9.10"));

        // Scrolling to the last row and idling the main looper lets the layout settle; the pull of
        // -600 then drags the refresh layout upward to request the next page.
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        MineJobs.pull(bill.findViewById(R.id.bill_tlrl), -600);
        // The one remaining order arrives as the eleventh row.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        // The eleventh row is bound only after it is scrolled into view and the looper idles, so
        // its 9.00 amount can then be found in the list's texts.
        list.scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(list).toString(), texts(list).toString().contains("9.00"));
    }

    @Test
    public void showsOneCardsMoneyRecords() throws Exception {
        login(server, "13900000402");
        MineJobs.verifyId("周八", "110105194912310088");
        // Joining product 2 at 1500 gives the card a single money record, shown as +15.00.
        State.Card card = MineJobs.joinCard(server, "13900000402", 2, 1500);
        BillActivity bill = open(new Intent(RuntimeEnvironment.getApplication(), BillActivity.class)
                .putExtra("cardID", card.ID));
        RecyclerView list = bill.findViewById(R.id.bill_rlv);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, card.records.size());
        assertTrue(texts(list).toString(), texts(list).toString().contains("+15.00"));
    }

    @Test
    public void reloadingACardsRecordsShowsEachOnce() throws Exception {
        login(server, "13900000403");
        MineJobs.verifyId("吴九", "110105194912310096");
        State.Card card = MineJobs.joinCard(server, "13900000403", 2, 1500);
        BillActivity bill = open(new Intent(RuntimeEnvironment.getApplication(), BillActivity.class)
                .putExtra("cardID", card.ID));
        RecyclerView list = bill.findViewById(R.id.bill_rlv);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // A one-element array lets the anonymous observer set a flag that the lambda below can
        // read.
        boolean[] reloaded = {false};
        // Registered after the first load has finished, so only the reload's change notification
        // can set the flag.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }
        });
        // Calls the activity's event handler directly with code 29 rather than posting the event
        // from elsewhere.
        bill.onMessageEvent(new MessageEvent(29));
        waitFor(() -> reloaded[0]);
        // After the reload the list still holds one row, so reloaded records replace the old ones
        // instead of being appended.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
