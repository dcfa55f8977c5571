package com.dallavan.android.data.network.okgo.convert;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Parses the JSON response body with Gson into the given type; String gets the body as text.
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
            // A String is the body as it came (e.g. the raw Ping++ charge), not a JSON string.
            if (type == String.class) return (T) body.string();
            return new Gson().fromJson(body.charStream(), type);
        } finally {
            body.close();
        }
    }
}
