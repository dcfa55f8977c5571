/*
 * Single-method callback that delivers one string result.
 */
package com.dallavan.android.widget.dialog.fingerprint;

public interface FingerprintCallback {
    void onResult(String result);
}
