/*
 * Checks the guide-video flow that starts from the More screen. The first tap on more_for_love
 * starts the downloads, and the test waits until PrefsUtils lists no undownloaded splashes. It
 * then expects video/splash4.mp4 to have content and allDownloaded to be set in the
 * isAllDownloaded preferences. After that, a second tap must start VideoViewActivity, and a
 * SplashActivity built with consent and storage permissions must also go to the video. The failure
 * test expects a wait toast, no started screen, no splash1 mark and all four splashes still
 * undownloaded. setUp starts the local server for each test and tearDown stops it.
 */
package com.dallavan.android.util;

import static com.dallavan.android.AppTestSupport.click;
import static com.dallavan.android.AppTestSupport.nextScreen;
import static com.dallavan.android.AppTestSupport.open;
import static com.dallavan.android.AppTestSupport.startServer;
import static com.dallavan.android.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dallavan.android.R;
import com.dallavan.android.ui.activity.more.MoreActivity;
import com.dallavan.android.ui.activity.splash.SplashActivity;
import com.dallavan.android.ui.activity.videoview.VideoViewActivity;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.ApiServer;

/** The guide videos: each finished download is marked, and once all four are the video plays. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    private ApiServer server;
    private Application app;

    @Before
    public void setUp() {
        server = startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void moreDownloadsTheGuideVideosThenPlaysThemAndTheNextStartOpensThem() throws Exception {
        MoreActivity more = open(new Intent(app, MoreActivity.class));
        click(more.findViewById(R.id.more_for_love));
        waitFor(() -> PrefsUtils.getUndownloadedSplashes().isEmpty());
        assertTrue(new File(app.getFilesDir(), "video/splash4.mp4").length() > 0);
        assertTrue(app.getSharedPreferences("isAllDownloaded", 0).getBoolean("allDownloaded", false));

        click(more.findViewById(R.id.more_for_love));
        assertEquals(VideoViewActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());

        // Consent and permissions are set before the splash is built, because setup() runs its
        // create, start and resume at once.
        app.getSharedPreferences("Privacy", 0).edit().putBoolean("is_agree", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(VideoViewActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
    }

    @Test
    public void withVideosMissingTheTapAsksToWaitAndAFailedDownloadMarksNothing() throws Exception {
        // Nothing is expected to listen on port 1 of the loopback address, so every video download
        // fails.
        System.setProperty("dallavan.videoBaseUrl", "http://127.0.0.1:1/");
        MoreActivity more = open(new Intent(app, MoreActivity.class));
        more.findViewById(R.id.more_for_love).performClick();
        // Runs the work the click posted to the main thread, so the toast exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("正在准备视频，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(more).getNextStartedActivity());
        // Gives the downloads time to fail and then runs their main-thread callbacks before the
        // test checks that nothing was marked.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(app.getSharedPreferences("isAllDownloaded", 0).getBoolean("splash1", false));
        assertEquals(4, PrefsUtils.getUndownloadedSplashes().size());
    }
}
