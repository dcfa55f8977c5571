/*
 * Callback contract for one request: start, raw response, typed success, error and completion
 * notifications.
 */
package com.dallavan.android.api;

import com.dallavan.android.bean.data.BaseResponse;

public interface ResultListener<T> {

    void onResponse(BaseResponse response);

    void onSuccess(T response);

    void onStart();

    void onError(Throwable errMsg);

    void onComplete();

}
