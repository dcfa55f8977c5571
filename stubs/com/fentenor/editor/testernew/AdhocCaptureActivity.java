// Stand-in for the AppAdhoc A/B-test SDK (com.fentenor.editor.testernew): AdhocCaptureActivity,
// the QR-code scanner. Device stand-in: this host has no camera, so the scan ends cancelled.
// Needs <activity android:name="com.fentenor.editor.testernew.AdhocCaptureActivity"/> in the manifest.
package com.fentenor.editor.testernew;

import android.app.Activity;
import android.os.Bundle;

public class AdhocCaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
