// Stand-in for the AppAdhoc A/B-test SDK (com.fentenor.editor): AdhocEditorUtils. No experiment
// server is reached: joining the debug experiment of a scanned code succeeds once the tracker has
// a client id, and leaving always succeeds. This SDK build has no visual editor (isMin).
package com.fentenor.editor;

import android.os.Handler;
import android.os.Looper;

import com.fentenor.adhocsdk.AdhocTracker;

import org.json.JSONException;
import org.json.JSONObject;

public class AdhocEditorUtils {

    private static boolean editing;

    /** Joins the experiment named by the code; answers with {"experiment_id": code}. */
    public static void intoDebugExperiment(final String code, final IAdhocDebug callback) {
        callback.onStart();
        answer(new Runnable() {
            @Override
            public void run() {
                if (AdhocTracker.getClientId().isEmpty()) {
                    callback.onFailed("client id is empty");
                    return;
                }
                try {
                    callback.onSuccess(new JSONObject().put("experiment_id", code).toString());
                } catch (JSONException e) {
                    callback.onFailed(e.getMessage());
                }
            }
        });
    }

    public static void exitDebugExperiment(final IAdhocDebug callback) {
        callback.onStart();
        answer(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess("");
            }
        });
    }

    public static boolean isMin() {
        return true;
    }

    public static boolean isEditing() {
        return editing;
    }

    public static void setEditing(boolean editing) {
        AdhocEditorUtils.editing = editing;
    }

    private static void answer(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
