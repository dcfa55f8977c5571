package com.dallavan.android.api;

import com.dallavan.android.bean.data.BaseResponse;

/**
 * Listener for presenter requests: subclasses implement onSuccess and override what else they need.
 * A failed BaseResponse reaches onFailure; the other callbacks do nothing unless overridden.
 */
public abstract class JsonCallback<T> implements ResultListener<T> {

    @Override
    public void onResponse(BaseResponse response) {
        onFailure(response);
    }

    public void onFailure(BaseResponse response) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
