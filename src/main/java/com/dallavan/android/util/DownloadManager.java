/*
 * Downloads a video from a URL into the app's private files directory as an .mp4 file, then
 * records the finished file name in shared preferences. One shared instance is set up with
 * withContext, and then startDownload stores the URL and starts the transfer. The context must be
 * set first, because both the download path and the preferences read it. The OkGo file callback is
 * wrapped in an RxJava Observable, so progress, errors and completion are delivered on the Android
 * main thread, where they are logged.
 */
package com.dallavan.android.util;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.Formatter;
import android.util.Log;

import com.dallavan.android.data.network.okgo.OkGo;
import com.dallavan.android.data.network.okgo.callback.FileCallback;
import com.dallavan.android.data.network.okgo.model.Progress;
import com.dallavan.android.data.network.okgo.model.Response;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import io.reactivex.annotations.NonNull;

import java.io.File;

public class DownloadManager {
    private static final String TAG = "robust";

    /**
     * Set by withContext and read by downloadVideo for the target directory, size formatting and
     * preferences; it stays null until withContext is called.
     */
    private Context context;
    /**
     * Written by startDownload just before the download starts, and read inside the Observable's
     * subscribe to build the GET request.
     */
    private String downloadUrl;

    /**
     * Queries the write-external-storage permission through AndPermission, then goes on to
     * downloadVideo with the same file name.
     */
    private void checkPermissionAndDownload(final String fileName) {
        if (com.yanzhenjie.permission.AndPermission.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                downloadVideo(fileName);
        } else {
            downloadVideo(fileName);
        }
    }

    /**
     * Holder idiom: the nested class is initialised on the first getInstance call, and JVM class
     * initialisation creates exactly one instance without explicit locking.
     */
    private static class SingletonHolder {
        public static final DownloadManager INSTANCE = new DownloadManager();
    }

    public static DownloadManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private void downloadVideo(final String fileName) {
        Observable.create(new ObservableOnSubscribe<Progress>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<Progress> emitter) throws Exception {
                // The target is <filesDir>/video/<fileName>.mp4, so fileName "intro" is written as
                // video/intro.mp4 under the app's files directory. The FileCallback overrides
                // below forward OkGo's progress, error and success into the emitter.
                OkGo.<File>get(downloadUrl)
                        .execute(new FileCallback(context.getFilesDir().getPath() + File.separator +
                                "video", fileName + ".mp4") {
                            @Override
                            public void downloadProgress(Progress progress) {
                                emitter.onNext(progress);
                            }

                            @Override
                            public void onError(Response<File> response) {
                                // A failed download ends the stream with the response's exception,
                                // so onComplete and the preference write do not run.
                                emitter.onError(response.getException());
                            }

                            @Override
                            public void onSuccess(Response<File> response) {
                                // Completion carries no value; observers learn the outcome only
                                // through onComplete.
                                emitter.onComplete();
                            }
                        });
            }
        })
                .doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public void accept(@NonNull io.reactivex.disposables.Disposable disposable) throws Exception {
                        Log.e(TAG, "正在下载");
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Progress>() {
                    @Override
                    public void onSubscribe(@NonNull io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void onNext(@NonNull Progress progress) {
                        // Only the current transfer speed from each Progress is logged, formatted
                        // as a human-readable size with the context's locale.
                        Log.e(TAG, Formatter.formatFileSize(context, progress.speed));
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        throwable.printStackTrace();
                        Log.e(TAG, "下载出错");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "下载完成");

                        /** 视频下载完成后,在SharedPreferences中记录这个视频已被下载 */
                        try {
                            Log.d("IntentServicedownload", "onComplete: " + fileName);

                            // Preferences file "isAllDownloaded" maps each completed file name
                            // (without the .mp4 suffix) to true; other code can check it to see
                            // whether a video is already stored.
                            SharedPreferences sharedPreferences = context.getSharedPreferences(
                                    "isAllDownloaded",
                                    Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            // commit writes synchronously, and here it runs on the main thread
                            // because of observeOn above.
                            editor.putBoolean(fileName, true).commit();
                        } catch (Exception e) {
                            // A failure while saving the flag is only logged; the downloaded file
                            // stays on disk without its entry.
                            Log.e(TAG, "", e);
                        } catch (Throwable e) {

                        }

                    }
                });
    }


    /**
     * The URL is kept in a field rather than passed along, so downloadVideo reads whatever value
     * was stored last.
     */
    public void startDownload(String downloadUrl, String fileName) {
        this.downloadUrl = downloadUrl;
        checkPermissionAndDownload(fileName);
    }

    /**
     * Returns this so calls can be chained, as in
     * getInstance().withContext(ctx).startDownload(url, name).
     */
    public DownloadManager withContext(Context context) {
        this.context = context;
        return this;
    }
}
