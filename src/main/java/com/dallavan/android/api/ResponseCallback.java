/*
 * Adds a required failure hook and an optional, empty finish hook to JsonCallback.
 */
package com.dallavan.android.api;

public abstract class ResponseCallback<T> extends JsonCallback<T> {
    public abstract void onFailure(String errMsg);

    public void onFinish() {
    }
}
