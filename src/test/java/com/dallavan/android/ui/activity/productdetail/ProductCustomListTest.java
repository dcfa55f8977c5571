/*
 * Exercises the institution plan list against a shared local API server. Opening the list waits
 * for the server's plans to show; an item's button and the submit button each start a page whose
 * url extra is checked against the server's base url. A drag past the end of the list and a reload
 * must leave the row count at two with each plan listed once.
 */
package com.dallavan.android.ui.activity.productdetail;

import static com.dallavan.android.AppTestSupport.click;
import static com.dallavan.android.AppTestSupport.nextScreen;
import static com.dallavan.android.AppTestSupport.open;
import static com.dallavan.android.AppTestSupport.show;
import static com.dallavan.android.AppTestSupport.startServer;
import static com.dallavan.android.AppTestSupport.texts;
import static com.dallavan.android.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.dallavan.android.R;
import com.dallavan.android.util.event.MessageEvent;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.ApiServer;

/** Institution plans: the paged list, an item's page and the apply page. */
@RunWith(RobolectricTestRunner.class)
public class ProductCustomListTest {
    /**
     * Shared by both tests, started before the first and stopped after the last.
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
    public void listShowsThePlans_anItemOpensItsPage_submitOpensTheApplyPage() throws Exception {
        ProductCustomListActivity screen = openList();
        ListView list = screen.findViewById(R.id.productcustom_rlv);
        // The second row's button opens that plan's page, keyed 502 in the url.
        click(list.getChildAt(1).findViewById(R.id.prodctcustomdetail_watch_btn));
        Intent page = nextScreen(screen);
        assertEquals(server.baseUrl() + "product/customView?key=502", page.getStringExtra("url"));
        click(screen.findViewById(R.id.productcustomlist_submit_btn));
        assertEquals(server.baseUrl() + "product/applyCustom", nextScreen(screen).getStringExtra("url"));
    }

    @Test
    public void loadMorePastTheEndAndARefreshKeepEachPlanOnce() throws Exception {
        ProductCustomListActivity screen = openList();
        ListView list = screen.findViewById(R.id.productcustom_rlv);
        View refresh = screen.findViewById(R.id.productcustom_tlrl);
        // Ten 60-pixel moves drag 600 pixels upward from near the bottom, far enough to pull for
        // the next page.
        long now = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f, y = refresh.getHeight() - 10;
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x, y - 600, 0));
        settle();
        // The server has two plans, so asking past the end adds no rows.
        assertEquals(2, list.getAdapter().getCount());

        // This event is posted as the refresh named in the test; afterwards the count must still
        // be two.
        EventBus.getDefault().post(new MessageEvent(27));
        settle();
        assertEquals(2, list.getAdapter().getCount());
        // Counts matching texts across the whole window, so a plan added twice would show as 2
        // here.
        assertEquals(1, Collections.frequency(texts(screen.getWindow().getDecorView()), "某科技公司员工互助"));
    }

    /** Lets a second pass while the main looper runs, so the page asked for has come back. */
    private static void settle() throws Exception {
        // One second of wall clock while waitFor polls, rather than a condition, because an empty
        // page leaves nothing to wait for.
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    private static ProductCustomListActivity openList() throws Exception {
        ProductCustomListActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), ProductCustomListActivity.class));
        // Waits for a plan's title so the first page has arrived before the test touches the list.
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("某学校教职工互助"));
        show("Institution plans", screen.getWindow().getDecorView());
        return screen;
    }
}
