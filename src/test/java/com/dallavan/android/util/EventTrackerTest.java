/*
 * Checks EventTracker's batching against the local server's per-event counts. The first event goes
 * out alone, and an event tracked while that send runs goes with the next batch. The tracker is a
 * shared singleton, so setUp clears its session before each test. After each step the test waits
 * until the private ready field, read by reflection, is true again, so no send still in flight
 * carries into the next step. After a failed send, the events are expected in the hook preference
 * until a later send delivers them.
 */
package com.dallavan.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.dallavan.android.AppTestSupport.waitFor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.dallavan.android.AppTestSupport;

import standin.server.ApiServer;

/** The tracker sends one batch at a time; events tracked meanwhile, or left by a failed send, go with the next. */
@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {
    private ApiServer server;
    private final EventTracker tracker = EventTracker.getInstance();

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        tracker.clearSession();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void eventsTrackedDuringASendGoWithTheNextBatch() throws Exception {
        tracker.track("u1", "first", "1080*1920");
        // Tracked right after first, so it arrives while the first send is still running; the
        // count of 1 below proves it did not join that send.
        tracker.track("u1", "during", "1080*1920");
        waitFor(() -> server.eventCount() == 1);
        assertEquals(1, server.eventCount("first"));
        waitFor(() -> isReady());

        tracker.track("u1", "next", "1080*1920");
        waitFor(() -> server.eventCount() == 3);
        assertEquals(1, server.eventCount("during"));
        assertEquals(1, server.eventCount("next"));
        waitFor(() -> isReady());
    }

    @Test
    public void aFailedSendKeepsItsEventsForTheNextOne() throws Exception {
        System.setProperty("dallavan.trackerUrl", "http://127.0.0.1:1/app/");
        tracker.track("u1", "lost", "1080*1920");
        waitFor(() -> isReady());
        assertTrue(((String) PrefsUtils.getPreference(AppContextUtils.getAppContext(), "hook", "")).contains("lost"));

        System.setProperty("dallavan.trackerUrl", server.trackerUrl());
        tracker.track("u1", "again", "1080*1920");
        waitFor(() -> server.eventCount() == 2);
        assertEquals(1, server.eventCount("lost"));
        waitFor(() -> isReady());
    }

    private boolean isReady() {
        try {
            java.lang.reflect.Field f = EventTracker.class.getDeclaredField("ready");
            f.setAccessible(true);
            return f.getBoolean(tracker);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

}
