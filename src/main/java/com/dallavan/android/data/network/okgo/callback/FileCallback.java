/*
 * Streams a download to disk and delivers the saved File as the request's converted value.
 * convertResponse creates the folder, copies the body in 8 KB chunks and calls downloadProgress as
 * bytes arrive, then once more when done. Opening the file and the copy loop each close the body
 * on failure. An exception thrown here propagates to Request.execute, which retries only on
 * IOException.
 */
package com.dallavan.android.data.network.okgo.callback;

import com.dallavan.android.data.network.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Saves the response body as destFileDir/destFileName (the folder is created when missing) and
 * delivers that file. Progress is reported at most every 300 ms and once at the end.
 */
public abstract class FileCallback implements Callback<File> {
    /**
     * Minimum gap in milliseconds between two progress reports inside the loop.
     */
    private static final long REFRESH_TIME = 300;

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File dir = new File(destFileDir);
        // The return value is ignored; if the folder cannot be made, opening the FileOutputStream
        // below fails instead.
        dir.mkdirs();
        File file = new File(dir, destFileName);
        ResponseBody body = response.body();
        // OkHttp gives -1 when the length is unknown, so progress() then reports fraction 0.
        long totalSize = body.contentLength();
        long currentSize = 0;
        long lastSize = 0;
        long lastTime = System.currentTimeMillis();
        InputStream in = body.byteStream();
        OutputStream out;
        try {
            out = new FileOutputStream(file);
        } catch (Throwable e) {
            // The stream was never opened, so only the body has to be closed before the error goes
            // up.
            body.close();
            throw e;
        }
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                currentSize += len;
                long now = System.currentTimeMillis();
                // With chunks arriving every 100 ms, reports go out on roughly every third chunk,
                // not on every read.
                if (now - lastTime >= REFRESH_TIME) {
                    downloadProgress(progress(currentSize, totalSize, currentSize - lastSize, now - lastTime));
                    lastSize = currentSize;
                    lastTime = now;
                }
            }
            out.flush();
        } finally {
            // Closing the body also closes the input stream taken from it.
            out.close();
            body.close();
        }
        long now = System.currentTimeMillis();
        // The total passed is currentSize, so the final fraction is 1 for any non-empty download,
        // even when the length was unknown; an empty body reports 0.
        downloadProgress(progress(currentSize, currentSize, currentSize - lastSize, now - lastTime));
        return file;
    }

    private static Progress progress(long currentSize, long totalSize, long bytes, long millis) {
        Progress progress = new Progress();
        progress.fraction = totalSize > 0 ? (float) currentSize / totalSize : 0;
        // Speed covers only the bytes since the last report: 65536 bytes over 320 ms gives 65536 *
        // 1000 / 320 = 204800 bytes per second; at 0 ms the byte count is returned as it is.
        progress.speed = millis > 0 ? bytes * 1000 / millis : bytes;
        return progress;
    }
}
