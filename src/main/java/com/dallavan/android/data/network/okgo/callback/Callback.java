package com.dallavan.android.data.network.okgo.callback;

import com.dallavan.android.data.network.okgo.convert.Converter;
import com.dallavan.android.data.network.okgo.model.Progress;
import com.dallavan.android.data.network.okgo.model.Response;

/**
 * Hears the outcome of Request.execute(Callback), which also converts the response with it. Every
 * method is called on the background thread that runs the request.
 */
public interface Callback<T> extends Converter<T> {
    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void downloadProgress(Progress progress);
}
