/*
 * Drives AdhocDebugActivity under Robolectric. setUp initialises the AdhocTracker SDK with a fixed
 * app key and grants the camera permission. The scan helper taps Scan and then feeds a result back
 * as the capture screen would. A code carrying the debug marker must show the enter tip, store the
 * code as current_exp in AdhocShareUtils, toast success and finish the screen. A fresh screen must
 * then show the same status, and its quit button must reset that status, toast the exit message
 * and set current_exp to an empty string. A URL without the marker must change nothing and leave
 * the screen open.
 */
package com.fentenor.editor.testernew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dallavan.android.R;
import com.fentenor.adhocsdk.AdhocTracker;
import com.fentenor.config.AdhocConfig;
import com.fentenor.editor.testernew.share.AdhocShareUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The A/B-test tester screen: a scanned debug code joins its experiment, and the tester can leave it. */
@RunWith(RobolectricTestRunner.class)
public class AdhocDebugActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // as the splash sets the SDK up after privacy consent
        AdhocTracker.init(new AdhocConfig.Builder().context(app).appKey("ADHOC_APP_KEY_PLACEHOLDER").build());
        // Granted up front, so tapping Scan can open the capture screen, which scan asserts,
        // instead of asking for the permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void aScannedDebugCodeJoinsItsExperimentAndLeavingClearsIt() {
        AdhocDebugActivity screen = Robolectric.buildActivity(AdhocDebugActivity.class).setup().get();
        TextView status = screen.findViewById(R.id.tv_status);
        assertEquals(app.getString(R.string.adhoc_no_experiments), status.getText().toString());

        scan(screen, "adhoc://debug?code=23462-7");
        assertEquals(app.getString(R.string.adhoc_enter_experiment_tip, "adhoc://debug?code=23462-7"), status.getText().toString());
        assertEquals("adhoc://debug?code=23462-7", AdhocShareUtils.getInstance().getString(app, "current_exp"));
        assertEquals(app.getString(R.string.adhoc_common_success), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());

        // The second screen starts from scratch, so showing the same status proves the experiment
        // was kept in AdhocShareUtils and not only in the first screen's views.
        AdhocDebugActivity again = Robolectric.buildActivity(AdhocDebugActivity.class).setup().get();
        TextView shown = again.findViewById(R.id.tv_status);
        assertEquals(status.getText().toString(), shown.getText().toString());
        again.findViewById(R.id.btn_quit_experiment).performClick();
        // Runs work the click posted to the main thread, so the status and toast are read after
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.adhoc_no_experiments), shown.getText().toString());
        assertEquals(app.getString(R.string.adhoc_exit_experiment_success), ShadowToast.getTextOfLatestToast());
        assertEquals("", AdhocShareUtils.getInstance().getString(app, "current_exp"));
    }

    @Test
    public void aCodeWithoutTheDebugMarkerIsIgnored() {
        AdhocDebugActivity screen = Robolectric.buildActivity(AdhocDebugActivity.class).setup().get();
        scan(screen, "https://example.org/not-a-debug-code");
        assertEquals(app.getString(R.string.adhoc_no_experiments),
                ((TextView) screen.findViewById(R.id.tv_status)).getText().toString());
        assertFalse(screen.isFinishing());
    }

    /** Taps Scan, then hands the scanner's answer back as the capture screen would. */
    private static void scan(AdhocDebugActivity screen, String code) {
        screen.findViewById(R.id.btn_scan).performClick();
        Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(AdhocCaptureActivity.class.getName(), capture.getComponent().getClassName());
        // Delivers RESULT_OK for the exact request the screen started, with the scanned text under
        // the result extra, so the screen's result handler runs.
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("result", code));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
