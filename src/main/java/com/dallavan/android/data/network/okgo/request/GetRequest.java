/*
 * Builds a GET by adding every parameter value to the URL's query, keeping the headers from
 * Request. There is no body.
 */
package com.dallavan.android.data.network.okgo.request;

import com.dallavan.android.data.network.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;

/**
 * A GET request; the parameters are appended to the URL's query.
 */
public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest(Headers headers) {
        // HttpUrl.get throws IllegalArgumentException on a malformed URL; Request.execute turns
        // that into an error Response without retrying.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                // Added after any query already in the URL and percent-encoded by OkHttp; a key
                // with values [a, b] gives k=a&k=b.
                urlBuilder.addQueryParameter(entry.getKey(), value);
            }
        }
        return new okhttp3.Request.Builder().url(urlBuilder.build()).headers(headers).get().build();
    }
}
