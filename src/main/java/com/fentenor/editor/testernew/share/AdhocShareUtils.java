/*
 * Wraps the shared preferences file "setting" behind an eagerly created singleton, so every caller
 * reads and writes the same keys. Missing keys read as false or "". Writes use commit, so they
 * finish before the call returns. The edit mode value is passed to AdhocSDcard instead of the
 * preferences.
 */
package com.fentenor.editor.testernew.share;

import android.content.Context;
import android.content.SharedPreferences;

public class AdhocShareUtils {


    private AdhocShareUtils() {
    }

    private static AdhocShareUtils ourInstance = new AdhocShareUtils();

    public static AdhocShareUtils getInstance() {
        return ourInstance;
    }

    public boolean getBoolean(Context context, String key) {
        // This reads the "setting" file that saveBoolean writes. A
        // missing key gives false.
        SharedPreferences sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, false);
    }

    public SharedPreferences getShare(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences("setting",
                Context.MODE_WORLD_READABLE);
        return share;
    }

    public String getString(Context context, String key) {

        // A missing key returns "", which callers treat as nothing stored.
        return context.getSharedPreferences("setting", Context.MODE_PRIVATE).getString(key, "");
    }

    public boolean isSetuped(Context context) {
        SharedPreferences share = context.getSharedPreferences("setting",
                Context.MODE_WORLD_READABLE);
        // Reads the "tester" flag, false when it was never written.
        return share.getBoolean("tester", false);
    }

    public void saveBoolean(Context context, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        // commit writes synchronously, so a following read in the same process sees the value.
        editor.commit();
    }

    public void saveString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void setEditMode(Context context, int t) {
        // The int is stored as its decimal text, for example 3 becomes "3".
        AdhocSDcard.getInstance(context).writeEditString(t + "");
    }

    public String showEditMode(Context ctx) {
        return AdhocSDcard.getInstance(ctx).readEditString();
    }
}
