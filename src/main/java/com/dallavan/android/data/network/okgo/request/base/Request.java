package com.dallavan.android.data.network.okgo.request.base;

import com.dallavan.android.data.network.okgo.OkGo;
import com.dallavan.android.data.network.okgo.adapter.CallAdapter;
import com.dallavan.android.data.network.okgo.callback.Callback;
import com.dallavan.android.data.network.okgo.convert.Converter;
import com.dallavan.android.data.network.okgo.model.HttpHeaders;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.data.network.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;

/**
 * A request to one URL with its headers, parameters and converter, sent through
 * OkGo.getInstance().getOkHttpClient(). R is the concrete request type the builder methods return.
 */
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    private final HttpHeaders headers = new HttpHeaders();
    private Converter<T> converter;
    private final int retryCount = OkGo.getInstance().getRetryCount();
    private volatile Call rawCall;
    private volatile boolean canceled;

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.urlParamsMap.putAll(params.urlParamsMap);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(this);
    }

    /**
     * Sends the request on the calling thread and converts the answer. A failure in transport (an
     * IOException such as a timeout or a refused connection) is retried up to OkGo's retry count;
     * an answer with code 404 or 5xx fails without retry. Failures come back as an error Response.
     */
    public Response<T> execute() {
        int retries = 0;
        while (true) {
            try {
                rawCall = OkGo.getInstance().getOkHttpClient().newCall(generateRequest(buildHeaders()));
                if (canceled) rawCall.cancel();
                okhttp3.Response response = rawCall.execute();
                int code = response.code();
                if (code == 404 || code >= 500) {
                    response.close();
                    return Response.error(new IOException("HTTP " + code + " " + response.message()));
                }
                return Response.success(converter.convertResponse(response));
            } catch (IOException e) {
                if (canceled || retries >= retryCount) return Response.error(e);
                retries++;
            } catch (Throwable t) {
                return Response.error(t);
            }
        }
    }

    /**
     * Sends the request on a background thread, converting the answer with the callback and then
     * calling its onSuccess or onError there.
     */
    public void execute(final Callback<T> callback) {
        converter = callback;
        OkGo.getInstance().getOkHttpClient().dispatcher().executorService().execute(new Runnable() {
            @Override
            public void run() {
                Response<T> response = execute();
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }

    /**
     * Stops the call in flight and any retry still to come.
     */
    public void cancel() {
        canceled = true;
        Call call = rawCall;
        if (call != null) call.cancel();
    }

    private Headers buildHeaders() {
        Headers.Builder builder = new Headers.Builder();
        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    protected abstract okhttp3.Request generateRequest(Headers headers);
}
