/*
 * Downloads a file over HTTP into the app's external files download folder and reports progress
 * and the final path to one listener on the main thread. A caller sets the context and listener,
 * then calls download. That stores the URL, checks storage write permission and, if granted,
 * subscribes to an Observable wrapping an OkGo file callback. Progress travels through onNext, and
 * success records downloadedPath before completing. The listener is cleared after onFinished, so
 * each download needs setListener again. The url, listener and path live on the instance, so a
 * second download started on it before the first ends overwrites them.
 */
package com.dallavan.android.widget.dialog;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;

import com.yanzhenjie.permission.AndPermission;
import com.dallavan.android.data.network.okgo.OkGo;
import com.dallavan.android.data.network.okgo.callback.FileCallback;
import com.dallavan.android.data.network.okgo.model.Progress;
import com.dallavan.android.data.network.okgo.model.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

public class UpdateDownloader {

    public static boolean downloading;
    private static final String DOWNLOAD_DIR = "download";
    private Context context;
    private String url;

    public interface DownloadListener {
        void onProgress(float progress);

        void onFinished(String path);
    }

    /**
     * Receives progress and the final path. It is set to null after onFinished, so it fires at
     * most once per setListener.
     */
    private DownloadListener listener;

    /**
     * Written by the success callback just before onComplete and read inside onComplete. It starts
     * empty.
     */
    private String downloadedPath = "";

    /**
     * Without permission the download is skipped with only a log line, so the listener receives no
     * call at all.
     */
    private void downloadIfPermitted(String subFolder, final String saveFileName) {
        //判断是否有存储权限，有则开始下载，没有则打印日志
        final boolean permitted = AndPermission.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permitted) {
            startDownload(subFolder, saveFileName);
        } else {
            Log.e(DOWNLOAD_DIR, "没有权限啊");
        }
    }

    /**
     * Returns the text after the last slash, so "a/b/app.apk" gives "app.apk". Because split drops
     * trailing empty strings, "a/b/" gives "b". If the result is empty, the whole input is
     * returned.
     */
    public static String getFileName(String name) {
        String[] splits = name.split("/");
        String fileName = splits[splits.length - 1];
        if (TextUtils.isEmpty(fileName)) {
            return name;
        }
        return fileName;
    }

    /**
     * Uses the holder idiom: the instance is built when SingletonHolder is first loaded, and the
     * JVM makes that class initialization thread-safe.
     */
    public static UpdateDownloader getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * RxJava方式下载到应用外部存储的download目录，在主线程回调进度和结果
     */
    private void startDownload(final String subFolder, final String fileName) {

        Observable.create(new ObservableOnSubscribe<Progress>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull final ObservableEmitter<Progress> emitter) throws Exception {
                // The request starts when the Observable is subscribed. The create body has no
                // subscribeOn, so it runs on the subscribing thread.
                OkGo.<File>get(url)
                        .execute(new FileCallback(context
                                .getExternalFilesDir(null) + File.separator + DOWNLOAD_DIR + File.separator + subFolder.trim(), fileName) {
                            @Override
                            public void downloadProgress(Progress progress) {
                                emitter.onNext(progress);
                            }

                            @Override
                            public void onError(Response<File> response) {
                                // An error ends the stream and reaches the observer's onError,
                                // which reports an empty path.
                                emitter.onError(response.getException());
                            }

                            @Override
                            public void onSuccess(Response<File> response) {
                                File file = response.body();
                                // The path is stored before onComplete, because onComplete carries
                                // no value and the observer reads the field instead.
                                downloadedPath = file.getAbsolutePath();
                                emitter.onComplete();
                            }
                        });
            }
        })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                        Log.e(DOWNLOAD_DIR, "正在下载");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Progress>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Progress progress) {
                        //下载速度
                        String downloadSpeed = Formatter.formatFileSize(context, progress.speed);
                        Log.e(DOWNLOAD_DIR, progress.fraction * 100 + "%");
                        if (listener != null) {
                            // The fraction is passed unscaled. Only the log line above multiplies
                            // it by 100 to show a percent.
                            listener.onProgress(progress.fraction);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable throwable) {
                        // A failed download finishes with an empty path and clears the listener.
                        throwable.printStackTrace();
                        Log.e(DOWNLOAD_DIR, "下载出错");
                        if (listener != null) {
                            listener.onFinished("");
                            listener = null;
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(DOWNLOAD_DIR, "下载完成");
                        try {
                            Log.e(DOWNLOAD_DIR, "onComplete: " + fileName);
                            if (listener != null) {
                                // On success the listener gets the saved file's absolute path and
                                // is then cleared.
                                listener.onFinished(downloadedPath);
                                listener = null;
                            }
                        } catch (Exception e) {
                            Log.e(DOWNLOAD_DIR, "", e);
                        } catch (Throwable e) {
                        }
                    }
                });
    }

    private static class SingletonHolder {
        public static final UpdateDownloader INSTANCE = new UpdateDownloader();
    }

    /**
     * The url must be stored first, because the subscribe callback reads this field later.
     */
    public void download(String url, String subFolder, String fileName) {
        this.url = url;
        downloadIfPermitted(subFolder, fileName);
    }

    public DownloadListener getListener() {
        return listener;
    }

    /**
     * Returns this so calls chain, as in getInstance().setContext(c).setListener(l).download(...).
     * The context must be set before download, since both the permission check and the save path
     * use it.
     */
    public UpdateDownloader setContext(Context context) {
        this.context = context;
        return this;
    }

    public UpdateDownloader setListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }
}
