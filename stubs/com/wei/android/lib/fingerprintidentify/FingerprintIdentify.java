// Stand-in for FingerprintIdentify (com.wei.android.lib.fingerprintidentify): FingerprintIdentify.
// Device stand-in: this host has no fingerprint hardware, so nothing is enrolled or enabled.
package com.wei.android.lib.fingerprintidentify;

import android.content.Context;

import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

public class FingerprintIdentify {

    public FingerprintIdentify(Context context, BaseFingerprint.ExceptionListener exceptionListener) {
    }

    public boolean isHardwareEnable() {
        return false;
    }

    public boolean isRegisteredFingerprint() {
        return false;
    }

    public boolean isFingerprintEnable() {
        return isHardwareEnable() && isRegisteredFingerprint();
    }

    /** Without a usable sensor the identification fails at once. */
    public void startIdentify(int maxAvailableTimes, BaseFingerprint.IdentifyListener listener) {
        if (!isFingerprintEnable()) {
            listener.onFailed(false);
        }
    }

    public void cancelIdentify() {
    }
}
