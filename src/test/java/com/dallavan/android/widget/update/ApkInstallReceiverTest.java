/*
 * Checks that a download-complete broadcast opens the installer only for the id stored under
 * downloadId. The test writes a small update.apk into the app's external files dir. It enqueues
 * that file and an unrelated download on the shadowed DownloadManager, marks only the update as
 * successful and saves the update's id. A broadcast for the other id must start nothing. A
 * broadcast for the update must start an ACTION_VIEW with the package-archive type, whose URI uses
 * the app's FileProvider authority and ends in update.apk.
 */
package com.dallavan.android.widget.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.dallavan.android.util.PrefsUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The update that the system downloader finished is handed to the installer; other downloads are not. */
@RunWith(RobolectricTestRunner.class)
public class ApkInstallReceiverTest {

    @Test
    public void theFinishedUpdateOpensTheInstallerAndOtherDownloadsAreLeftAlone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = new File(app.getExternalFilesDir(null), "update.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[]{'P', 'K'});
        }
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        long other = downloads.enqueue(new DownloadManager.Request(Uri.parse("https://example.org/other.pdf")));
        long update = downloads.enqueue(new DownloadManager.Request(Uri.parse("https://example.org/update.apk")).setDestinationUri(Uri.fromFile(apk)));
        // Robolectric's shadow request lets the test set the status that a real download would
        // reach; the other download keeps its default status.
        shadowOf(shadowOf(downloads).getRequest(update)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        PrefsUtils.putPreference(app, "downloadId", update);

        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, other));
        // The broadcast is delivered through the main looper, so the looper is idled before the
        // test checks for a started activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, update));
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.dallavan.android.fileprovider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("update.apk"));
    }
}
