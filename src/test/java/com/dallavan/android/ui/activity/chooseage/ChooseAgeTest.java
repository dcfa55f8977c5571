/*
 * Drives the age-choice screen against a local ApiServer started once for the class. The test taps
 * the first age row with a synthesised press and release, presses next, and checks the captured
 * intent for the product detail screen and product 10. It then opens that intent and waits until
 * the product's slogan, read from the server's state, shows in the detail screen.
 */
package com.dallavan.android.ui.activity.chooseage;

import static com.dallavan.android.AppTestSupport.click;
import static com.dallavan.android.AppTestSupport.nextScreen;
import static com.dallavan.android.AppTestSupport.open;
import static com.dallavan.android.AppTestSupport.show;
import static com.dallavan.android.AppTestSupport.startServer;
import static com.dallavan.android.AppTestSupport.texts;
import static com.dallavan.android.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.dallavan.android.R;
import com.dallavan.android.ui.activity.productdetail.ProductDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.ApiServer;

/** Choosing an age group leads to that group's product. */
@RunWith(RobolectricTestRunner.class)
public class ChooseAgeTest {
    /**
     * Shared by every test in the class: it is started before the first test and stopped after the
     * last, so data that one test adds stays on the server for later ones.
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
    public void pickingAnAgeGroupOpensItsProductsDetail() throws Exception {
        ChooseAgeActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), ChooseAgeActivity.class));
        show("Choose age", screen.getWindow().getDecorView());
        RecyclerView list = screen.findViewById(R.id.chooseage_rlv);
        View first = list.getChildAt(0);
        // Both events share one down time, and the up event is stamped 50 ms later at the same
        // point, so the list sees one short press and release rather than a move.
        long now = SystemClock.uptimeMillis();
        // x is half the row's width and y is the row's vertical centre in list coordinates,
        // because getTop is the row's offset inside the list; a 100 px row at top 0 gives y = 50.
        float x = first.getWidth() / 2f, y = first.getTop() + first.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        click(screen.findViewById(R.id.chooseage_next_btn));
        Intent next = nextScreen(screen);
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        // 0 is the default when the extra is absent, so a missing productID fails against the
        // expected 10 instead of throwing.
        assertEquals(10, next.getIntExtra("productID", 0));

        Activity detail = open(next);
        // The expected text comes from the server's own state for product 10, so the assertion
        // follows whatever the server seeds instead of a fixed string.
        String sologan = server.state.product(10).get("sologan").getAsString();
        // The detail screen fills in after its request returns, so waitFor polls the collected
        // texts of its whole view tree until the slogan appears.
        waitFor(() -> texts(detail.getWindow().getDecorView()).toString().contains(sologan));
        show("Product detail", detail.getWindow().getDecorView());
    }
}
