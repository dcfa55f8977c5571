// Stand-in for the AppAdhoc A/B-test SDK (com.fentenor.editor): IAdhocDebug, the answer to joining or leaving a debug experiment.
package com.fentenor.editor;

public interface IAdhocDebug {
    void onStart();

    void onSuccess(String s);

    void onFailed(String s);
}
