/*
 * Installs an app update once the system download manager reports that the download this app
 * recorded has finished. onReceive compares the broadcast's download id with the id stored under
 * "downloadId" in preferences, asks getDownloadedFile for the finished file, and opens the package
 * installer on it. On API 24 and above the file is passed as a FileProvider content URI, and on
 * earlier versions as a plain file URI. A missing file or any thrown exception shows a toast
 * instead.
 */
package com.dallavan.android.widget.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dallavan.android.util.PrefsUtils;
import com.dallavan.android.util.ToastUtils;

import java.io.File;

public class ApkInstallReceiver extends BroadcastReceiver {
    /**
     * Read by the PatchProxy checks in both methods; being static, one value serves every
     * instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Hotfix hook: a loaded patch takes over this method
        if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 3184, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, 3184, new Class[]{Context.class, Intent.class}, Void.TYPE);
            return;
        }
        try {
            if (intent.getAction().equals("android.intent.action.DOWNLOAD_COMPLETE")) {
                long downloadApkId = intent.getLongExtra("extra_download_id", -1);
                // Completed downloads from other apps also arrive here and are skipped. If both
                // the extra and the preference are absent, both default to -1 and match, so
                // getDownloadedFile returns null and the failure toast shows.
                if (downloadApkId == ((Long) PrefsUtils.getPreference(context, "downloadId", -1L)).longValue()) {
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    File downloadFile = getDownloadedFile(context, downloadApkId);
                    if (downloadFile != null) {
                        Uri data;
                        if (Build.VERSION.SDK_INT >= 24) {
                            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, letting the installer read
                            // the content URI.
                            install.addFlags(1);
                            data = FileProvider.getUriForFile(context, "com.dallavan.android.fileprovider", downloadFile);
                        } else {
                            data = Uri.fromFile(downloadFile);
                        }
                        install.setDataAndType(data, "application/vnd.android.package-archive");
                        // 268435456 is FLAG_ACTIVITY_NEW_TASK, required because a receiver's
                        // context is not an activity.
                        install.addFlags(268435456);
                        context.startActivity(install);
                        return;
                    }
                    ToastUtils.showToast(context, "安装失败");
                }
            }
        } catch (Exception e) {
            ToastUtils.showToast(context, "安装失败");
        }
    }

    /**
     * Returns null when the id is -1, the download has not succeeded, or it has no local URI.
     */
    public File getDownloadedFile(Context context, long downloadApkId) {
        File file = null;
        // Hotfix hook: a loaded patch takes over this method
        if (PatchProxy.isSupport(new Object[]{context, new Long(downloadApkId)}, this, changeQuickRedirect, false, 3185, new Class[]{Context.class, Long.TYPE}, File.class)) {
            return (File) PatchProxy.accessDispatch(new Object[]{context, new Long(downloadApkId)}, this, changeQuickRedirect, false, 3185, new Class[]{Context.class, Long.TYPE}, File.class);
        }
        DownloadManager downloadManager = (DownloadManager) context.getSystemService("download");
        if (downloadApkId != -1) {
            // Status 8 is STATUS_SUCCESSFUL, so a pending or failed download gives an empty
            // cursor.
            Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(new long[]{downloadApkId}).setFilterByStatus(8));
            if (cursor != null) {
                String downloadFileLocalUri;
                if (cursor.moveToFirst()) {
                    downloadFileLocalUri = cursor.getString(cursor.getColumnIndex("local_uri"));
                    if (!TextUtils.isEmpty(downloadFileLocalUri)) {
                        file = new File(Uri.parse(downloadFileLocalUri).getPath());
                    }
                }
                cursor.close();
            }
        }
        return file;
    }
}
