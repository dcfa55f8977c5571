/*
 * Reports a payment outcome: onSuccess, or onFailed with a message.
 */
package com.dallavan.android.pay;

public interface PayCallback {
    void onSuccess();
    void onFailed(String msg);
}
