/*
 * Wraps each OkHttp call to log it under a java.util.logging tag, at the colorLevel that
 * setColorLevel picks. NONE passes the call through untouched; BASIC logs the request line, then
 * the status, URL and time taken; HEADERS adds the headers of both sides; BODY adds text bodies.
 * Any response body it logs has to be read fully, so the response is rebuilt with a fresh body of
 * that text. Failures in transport are logged and then rethrown unchanged.
 */
package com.dallavan.android.data.network.okgo.interceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Logs each call to java.util.logging under the tag, at the colour level: the request and response
 * lines (BASIC), their headers too (HEADERS), and text bodies too (BODY).
 */
public class HttpLoggingInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private final Logger logger;
    /**
     * Volatile so a level changed on one thread takes effect for calls running on OkHttp's other
     * threads.
     */
    private volatile Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    private void log(String message) {
        logger.log(colorLevel, message);
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        // Skips all formatting and body reads when logging is off.
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        boolean logHeaders = printLevel == Level.HEADERS || printLevel == Level.BODY;
        boolean logBody = printLevel == Level.BODY;

        log("--> " + request.method() + ' ' + request.url());
        if (logHeaders) {
            logHeaders(request.headers());
            RequestBody body = request.body();
            // Only text-like bodies are written out, so file uploads are never copied into memory
            // here.
            if (logBody && body != null && isPlaintext(body.contentType())) {
                Buffer buffer = new Buffer();
                // writeTo copies the request body into a buffer; the real body is written again
                // later when the call is sent.
                body.writeTo(buffer);
                log("\tbody:" + buffer.readString(charset(body.contentType())));
            }
        }
        log("--> END " + request.method());

        long startNs = System.nanoTime();
        okhttp3.Response response;
        try {
            // The timing starts just before this, so tookMs covers the rest of the chain and the
            // network, not the logging above.
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + e);
            // Rethrowing keeps the caller's retry and error handling the same as without this
            // interceptor.
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        log("<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url() + " (" + tookMs + "ms)");
        if (logHeaders) {
            logHeaders(response.headers());
            ResponseBody body = response.body();
            if (logBody && body != null && isPlaintext(body.contentType())) {
                // string() consumes and closes the original body, so the response is rebuilt
                // below; otherwise the converter would find nothing left to read.
                String text = body.string();
                log("\tbody:" + text);
                response = response.newBuilder().body(ResponseBody.create(body.contentType(), text)).build();
            }
        }
        log("<-- END HTTP");
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0, count = headers.size(); i < count; i++) {
            log("\t" + headers.name(i) + ": " + headers.value(i));
        }
    }

    private static Charset charset(MediaType contentType) {
        // Falls back to UTF-8 when there is no content type or it names no charset.
        Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
        return charset != null ? charset : UTF8;
    }

    /**
     * Text, JSON, XML, HTML and form bodies are logged; others, such as file downloads, are not read.
     */
    private static boolean isPlaintext(MediaType mediaType) {
        // A body without a content type is treated as binary and not logged.
        if (mediaType == null) return false;
        if ("text".equals(mediaType.type())) return true;
        // For example, "application/json; charset=utf-8" has subtype "json" and is logged, while
        // "image/png" is not.
        String subtype = mediaType.subtype().toLowerCase();
        return subtype.contains("x-www-form-urlencoded") || subtype.contains("json")
                || subtype.contains("xml") || subtype.contains("html");
    }
}
