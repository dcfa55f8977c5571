// Stand-in for the AppAdhoc A/B-test SDK (com.fentenor.editor.testernew): AdhocCacheUtils, the SDK's cache folder.
package com.fentenor.editor.testernew;

import android.content.Context;

import java.io.File;

public class AdhocCacheUtils {

    public static void init(Context context) {
        new File(context.getCacheDir(), "adhoc").mkdirs();
    }
}
