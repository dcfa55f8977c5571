package com.dallavan.android.util;

import static com.dallavan.android.AppTestSupport.open;
import static com.dallavan.android.AppTestSupport.startServer;
import static com.dallavan.android.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dallavan.android.App;
import com.dallavan.android.R;
import com.dallavan.android.ui.activity.more.MoreActivity;
import com.dallavan.android.ui.activity.videoview.VideoViewActivity;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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
    public void whenAllGuideVideosAreDownloadedTheVideoPlays() throws Exception {
        for (int i = 1; i <= 4; i++) {
            DownloadManager.getInstance().withContext(App.getInstance()).startDownload(server.baseUrl() + "static/splash" + i + ".mp4", "splash" + i);
        }
        waitFor(() -> PrefsUtils.getUndownloadedSplashes().isEmpty());
        assertTrue(new File(app.getFilesDir(), "video/splash4.mp4").length() > 0);
        assertTrue(app.getSharedPreferences("isAllDownloaded", 0).getBoolean("allDownloaded", false));

        MoreActivity more = open(new Intent(app, MoreActivity.class));
        more.findViewById(R.id.more_for_love).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VideoViewActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withVideosMissingTheTapAsksToWaitAndAFailedDownloadMarksNothing() throws Exception {
        MoreActivity more = open(new Intent(app, MoreActivity.class));
        more.findViewById(R.id.more_for_love).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("正在准备视频，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(more).getNextStartedActivity());

        DownloadManager.getInstance().withContext(App.getInstance()).startDownload("http://127.0.0.1:1/splash1.mp4", "splash1");
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(app.getSharedPreferences("isAllDownloaded", 0).getBoolean("splash1", false));
        assertEquals(4, PrefsUtils.getUndownloadedSplashes().size());
    }
}
