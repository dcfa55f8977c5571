// Stand-in for the AppAdhoc A/B-test SDK (com.fentenor.editor.testernew): AdhocT, the SDK's log.
package com.fentenor.editor.testernew;

import android.util.Log;

public class AdhocT {

    private static final String TAG = "Adhoc";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(Throwable tr) {
        Log.e(TAG, tr.getMessage(), tr);
    }
}
