/*
 * Returns the whole response body as a String, or null when there is no body.
 */
package com.dallavan.android.data.network.okgo.convert;

import okhttp3.ResponseBody;

/**
 * Delivers the response body as text.
 */
public class StringConvert implements Converter<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        // string() reads the body to the end and closes it.
        return body.string();
    }
}
