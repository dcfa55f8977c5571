// Stand-in for the AppAdhoc A/B-test SDK (com.fentenor.editor.testernew): AdhocToaster.
package com.fentenor.editor.testernew;

import android.content.Context;
import android.widget.Toast;

public class AdhocToaster {

    public static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
