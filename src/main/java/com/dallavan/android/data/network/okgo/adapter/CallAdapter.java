package com.dallavan.android.data.network.okgo.adapter;

import com.dallavan.android.data.network.okgo.request.base.Request;

/**
 * Turns a request into the object Request.adapt returns.
 */
public interface CallAdapter<T, R> {
    R adapt(Request<T, ?> request);
}
