package com.dallavan.android.data.network.okgo.convert;

/**
 * Turns an OkHttp response into the value a request delivers.
 */
public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
