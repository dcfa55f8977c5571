package com.dallavan.android.data.network.okgo.convert;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Parses the JSON response body with Gson into the given type; a String type gets the body as it came.
 */
public class JsonConvert<T> implements Converter<T> {
    private final Type type;

    public JsonConvert(Type type) {
        this.type = type;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        try {
            if (type == String.class) return (T) body.string();
            return new Gson().fromJson(body.charStream(), type);
        } finally {
            body.close();
        }
    }
}
