/*
 * Each test starts the local server that the tracker sends to and counts the events it receives by
 * name; setUp also sets the tracker's ready flag before any screen starts. The consent test stores
 * the privacy flag, runs two screens through setup and then stop, and checks that each event
 * arrives exactly once. The other test leaves the flag unset and checks that the server received
 * nothing.
 */
package com.dallavan.android;

import static com.dallavan.android.AppTestSupport.startServer;
import static com.dallavan.android.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.server.ApiServer;

/** App's lifecycle callbacks send the startup and background events, only after privacy consent. */
@RunWith(RobolectricTestRunner.class)
public class AppTrackingTest {
    private ApiServer server;
    private Application app;

    @Before
    public void setUp() {
        server = startServer();
        app = RuntimeEnvironment.getApplication();
        // a send left in flight by an earlier test never reports back to this test's main looper
        try {
            java.lang.reflect.Field ready = com.dallavan.android.util.EventTracker.class.getDeclaredField("ready");
            ready.setAccessible(true);
            ready.setBoolean(com.dallavan.android.util.EventTracker.getInstance(), true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void afterConsentTheFirstStartedScreenAndTheLastStoppedOneAreTracked() throws Exception {
        // commit writes the consent synchronously, so it is stored before the first screen starts.
        app.getSharedPreferences("Privacy", 0).edit().putBoolean("is_agree", true).commit();
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        // Two screens start but only one startup event is expected; waiting for the tracker to be
        // ready keeps the background event from waiting behind the startup send.
        waitFor(() -> server.eventCount("ztb_app_startup") == 1 && trackerReady());

        first.pause().stop();
        second.pause().stop();
        waitFor(() -> server.eventCount("ztb_app_background") == 1);
        // Checked again after both stops, to show that the second screen's start sent no second
        // startup event.
        assertEquals(1, server.eventCount("ztb_app_startup"));
    }

    /** The tracker has finished its send (an event tracked meanwhile would wait for the next one). */
    private static boolean trackerReady() throws ReflectiveOperationException {
        java.lang.reflect.Field ready = com.dallavan.android.util.EventTracker.class.getDeclaredField("ready");
        ready.setAccessible(true);
        return ready.getBoolean(com.dallavan.android.util.EventTracker.getInstance());
    }

    @Test
    public void withoutConsentNothingIsSent() throws Exception {
        Robolectric.buildActivity(Activity.class).setup().pause().stop();
        // There is no event to wait for here, so a fixed sleep gives any send time to reach the
        // server before counting.
        Thread.sleep(500);
        assertEquals(0, server.eventCount());
    }
}
