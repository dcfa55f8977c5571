/*
 * Reads and writes values in one private SharedPreferences file, choosing the typed getter or
 * setter from the runtime class of the value. Whole maps are stored as a single Gson JSON string,
 * which getJsonMap turns back into a map holding one value class. Two further helpers keep a
 * boolean flag in its own file. getUndownloadedSplashes builds download URLs for the splash videos
 * whose flags are still unset.
 */
package com.dallavan.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dallavan.android.App;

import java.util.HashMap;
import java.util.Map;

public class PrefsUtils {

    /**
     * Shared file name for the generic get, put, remove and map methods; the flag and splash
     * helpers open their own files.
     */
    private static final String PREF_NAME = "ztbandroid_pref";

    public static <V> HashMap<String, V> getJsonMap(Context context, String key, Class<V> cls) {
        SharedPreferences settings = context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
        String vStr = settings.getString(key, "");
        HashMap<String, V> valueMap = new HashMap<>();
        // A missing key reads as the empty default, so the caller gets an empty map rather than an
        // error.
        if (TextUtils.isEmpty(vStr))
            return valueMap;
        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        // The stored text must be a JSON object, such as one written by putJsonMap; other JSON
        // makes getAsJsonObject throw.
        JsonObject jsonObj = parser.parse(vStr).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : jsonObj.entrySet()) {
            // Each value is serialised again and parsed into cls, so every entry must share that
            // one type; for {"a":{...}} with cls Foo, the map holds "a" mapped to a Foo.
            valueMap.put(entry.getKey().toString(),
                    gson.fromJson(entry.getValue().toString(), cls));
        }
        return valueMap;
    }

    /**
     * get datas from preferences
     **/
    public static Object getPreference(Context context, String key, Object defaultObject) {
        // The simple class name picks the getter, and a null default throws here. A default of an
        // unsupported type such as Double returns null below, while a default of 5 boxes to
        // Integer and calls getInt.
        String defaultType = defaultObject.getClass().getSimpleName();
        SharedPreferences settings = context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
        if ("String".equals(defaultType)) {
            return settings.getString(key, (String) defaultObject);
        } else if ("Integer".equals(defaultType)) {
            return settings.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(defaultType)) {
            return settings.getBoolean(key, (Boolean) defaultObject);
        } else if ("Float".equals(defaultType)) {
            return settings.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(defaultType)) {
            return settings.getLong(key, (Long) defaultObject);
        }
        return null;
    }

    public static boolean isRepairEnabled() {
        // The flag lives in its own file under a key of the same name, and reads false until
        // setRepairEnabled stores it.
        SharedPreferences preferences = App.getInstance().getSharedPreferences("jibuxiufu", Context.MODE_PRIVATE);
        return preferences.getBoolean("jibuxiufu", false);
    }

    public static Map<String, String> getUndownloadedSplashes() {
        // The base URL can be overridden through a JVM system property; each missing video appends
        // its file name to it.
        String videoBaseUrl = System.getProperty("dallavan.videoBaseUrl", "http://cdn.example/app/");
        Map<String, String> result = new HashMap<>();
        SharedPreferences preferences = App.getInstance().getSharedPreferences("isAllDownloaded",
                Context.MODE_PRIVATE);
        boolean s1 = preferences.getBoolean("splash1", false);
        boolean s2 = preferences.getBoolean("splash2", false);
        boolean s3 = preferences.getBoolean("splash3", false);
        boolean s4 = preferences.getBoolean("splash4", false);
        // Once all four flags are set, allDownloaded is written synchronously and an empty map is
        // returned.
        if (s1 && s2 && s3 && s4) {
            preferences.edit().putBoolean("allDownloaded", true).commit();
            return result;
        }

        // For example, if only splash2 and splash4 are false, the result maps just those two keys
        // to their URLs.
        if (!s1) {
            result.put("splash1", videoBaseUrl + "splash1.mp4");
        }
        if (!s2) {
            result.put("splash2", videoBaseUrl + "splash2.mp4");
        }
        if (!s3) {
            result.put("splash3", videoBaseUrl + "splash3.mp4");
        }
        if (!s4) {
            result.put("splash4", videoBaseUrl + "splash4.mp4");
        }
        return result;
    }

    public static <K, V> boolean putJsonMap(Context context, String key, Map<K, V> valueMap) {
        SharedPreferences settings = context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        boolean isSucess = false;
        Gson gson = new Gson();
        try {
            String strJson = gson.toJson(valueMap);
            editor.putString(key, strJson);
            // Success means only that the JSON was built; apply writes to disk asynchronously and
            // reports no failure here.
            isSucess = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();
        return isSucess;
    }

    public static void remove(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * put datas to preferences
     */

    public static void putPreference(Context context, String key, Object object) {

        // Uses the same type dispatch as getPreference; an unsupported type writes nothing, but
        // commit still runs.
        String type = object.getClass().getSimpleName();
        SharedPreferences settings = context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }

        // commit writes synchronously on the calling thread, unlike the apply used by remove and
        // putJsonMap.
        editor.commit();
    }

    public static void setRepairEnabled(boolean isChecked) {
        SharedPreferences preferences = App.getInstance().getSharedPreferences("jibuxiufu", Context.MODE_PRIVATE);
        preferences.edit().putBoolean("jibuxiufu", isChecked).commit();
    }

}
