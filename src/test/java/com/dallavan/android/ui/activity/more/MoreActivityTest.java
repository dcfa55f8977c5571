/*
 * Runs the More screen without a server or login and follows each item to the screen or external
 * intent it starts. The first test walks the rating, volunteer, quit and service items, then opens
 * the downloaded-files screen and switches its two tabs. The second shows that the guide video
 * item refuses to open until four download flags are saved in shared preferences. Once the flags
 * are saved, the item opens the video screen, whose start button closes it.
 */
package com.dallavan.android.ui.activity.more;

import static com.dallavan.android.AppTestSupport.click;
import static com.dallavan.android.AppTestSupport.nextScreen;
import static com.dallavan.android.AppTestSupport.open;
import static com.dallavan.android.AppTestSupport.show;
import static com.dallavan.android.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.dallavan.android.R;
import com.dallavan.android.ui.activity.filedownload.ZtbFilesActivity;
import com.dallavan.android.ui.activity.videoview.VideoViewActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** More: rate, volunteer, guide video, quit page, downloaded files (two tabs) and the service document. */
@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    /**
     * Shared by both tests: opens the screen and records its layout under the name "More".
     */
    private static MoreActivity openMore() throws Exception {
        MoreActivity more = open(new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class));
        show("More", more.getWindow().getDecorView());
        return more;
    }

    @Test
    public void eachItemOpensItsPage() throws Exception {
        MoreActivity more = openMore();
        click(more.findViewById(R.id.more_like_score_btn));
        // The rating intent names no activity class, only an ACTION_VIEW market link, so it is
        // read straight from the shadow rather than through nextScreen.
        Intent market = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertTrue(market.getDataString(), market.getDataString().startsWith("market://details?id="));

        click(more.findViewById(R.id.more_join_btn));
        Intent volunteer = nextScreen(more);
        assertEquals(WebViewClientActivity.class.getName(), volunteer.getComponent().getClassName());
        assertEquals("加入志愿者", volunteer.getStringExtra("title"));
        click(more.findViewById(R.id.more_exit));
        assertTrue(nextScreen(more).getStringExtra("url").endsWith("user/cardQuit"));
        click(more.findViewById(R.id.service));
        assertTrue(nextScreen(more).getStringExtra("url").endsWith("prodDocViewer?id=377"));

        // Storage permissions are granted before the downloaded item is clicked, so the click
        // reaches the files screen.
        shadowOf(more.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(more.findViewById(R.id.downloaded));
        ZtbFilesActivity files = open(nextScreen(more));
        ViewPager pager = files.findViewById(R.id.viewpager);
        // Nothing has been downloaded, so the first tab shows its empty-state text.
        assertTrue(texts(files.getWindow().getDecorView()).toString().contains("暂无下载文件"));
        // The toolbar's right label moves the pager to the second tab, and the left label moves it
        // back to the first.
        click(files.getToolbarPlanRechargeRightTv());
        assertEquals(1, pager.getCurrentItem());
        click(files.getToolbarPlanRechargeLeftTv());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void theGuideVideoWaitsForItsDownloadsThenOpens() throws Exception {
        MoreActivity more = openMore();
        click(more.findViewById(R.id.more_for_love));
        // None of the four flags is set yet, so the click only shows this toast and starts
        // nothing.
        assertEquals("正在准备视频，请稍后再试", ShadowToast.getTextOfLatestToast());

        // The screen checks the four keys splash1 to splash4 in the "isAllDownloaded" preferences.
        // commit() writes them at once, so the very next click sees all four as true.
        more.getSharedPreferences("isAllDownloaded", Context.MODE_PRIVATE).edit().putBoolean("splash1", true)
                .putBoolean("splash2", true).putBoolean("splash3", true).putBoolean("splash4", true).commit();
        click(more.findViewById(R.id.more_for_love));
        Intent video = nextScreen(more);
        assertEquals(VideoViewActivity.class.getName(), video.getComponent().getClassName());
        VideoViewActivity guide = open(video);
        click(guide.findViewById(R.id.bt_start));
        assertTrue(guide.isFinishing());
    }
}
