// Stand-in for the AppAdhoc A/B-test SDK (com.fentenor.adhocsdk): AdhocTracker. No experiment
// server is reached: init gives this install a lasting client id, and the flags are this
// client's local ones (the debug experiment joined through AdhocEditorUtils).
package com.fentenor.adhocsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.fentenor.config.AdhocConfig;

import java.util.UUID;

public class AdhocTracker {

    private static String clientId;

    public static void init(AdhocConfig config) {
        SharedPreferences prefs = config.context.getSharedPreferences("adhoc_standin", Context.MODE_PRIVATE);
        String id = prefs.getString("client_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("client_id", id).apply();
        }
        clientId = id;
    }

    /** Empty until init. */
    public static String getClientId() {
        return clientId == null ? "" : clientId;
    }

    /** Answers later on the main thread: "EXPERIMENT_OK" once init has run, else "EXPERIMENT_NULL". */
    public static void asyncGetFlag(final OnAdHocReceivedData listener) {
        final String state = clientId == null ? "EXPERIMENT_NULL" : "EXPERIMENT_OK";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onReceivedData(new ExperimentFlags(state));
            }
        });
    }
}
