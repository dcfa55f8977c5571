/*
 * Callback receiving an event name plus its string parameters.
 */
package com.dallavan.android.widget.dialog.fingerprint;

public interface FingerprintDetailCallback {
    void onEvent(String event, String[] parameters);
}
