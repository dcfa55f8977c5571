// Stand-in for the AppAdhoc A/B-test SDK (com.fentenor.editor.testernew.share): AdhocSDcard, the
// editor mode kept in a file of the app's storage.
package com.fentenor.editor.testernew.share;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class AdhocSDcard {

    private static AdhocSDcard instance;
    private final File file;

    private AdhocSDcard(Context context) {
        file = new File(context.getApplicationContext().getFilesDir(), "adhoc_edit_mode");
    }

    public static synchronized AdhocSDcard getInstance(Context context) {
        if (instance == null) {
            instance = new AdhocSDcard(context);
        }
        return instance;
    }

    public void writeEditString(String value) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            android.util.Log.e("Adhoc", "edit mode file", e);
        }
    }

    /** "" when nothing was written. */
    public String readEditString() {
        if (!file.exists()) {
            return "";
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = in.read(bytes);
            return new String(bytes, 0, Math.max(read, 0), StandardCharsets.UTF_8);
        } catch (IOException e) {
            android.util.Log.e("Adhoc", "edit mode file", e);
            return "";
        }
    }
}
