package com.dallavan.android.data.network.okgo;

import android.app.Application;

import com.dallavan.android.data.network.okgo.request.GetRequest;
import com.dallavan.android.data.network.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

/**
 * Entry point of the network layer: holds the OkHttpClient every request goes through and the
 * number of retries a request makes after a failure in transport (3 unless set).
 */
public class OkGo {
    private Application context;
    private OkHttpClient okHttpClient = new OkHttpClient();
    private int retryCount = 3;

    private static class OkGoHolder {
        private static final OkGo INSTANCE = new OkGo();
    }

    private OkGo() {
    }

    public static OkGo getInstance() {
        return OkGoHolder.INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public OkGo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }
}
