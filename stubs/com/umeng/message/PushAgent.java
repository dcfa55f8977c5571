// Stand-in for Umeng push, older API (com.umeng.message): PushAgent. No push server is reached:
// enabling gives this device a lasting registration id; the on/off state and app starts are kept
// in preferences.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;
    private final SharedPreferences prefs;

    private PushAgent(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("umeng_push_standin", Context.MODE_PRIVATE);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void enable(IUmengRegisterCallback callback) {
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
        }
        prefs.edit().putString("registration_id", id).putBoolean("enabled", true).apply();
        if (callback != null) {
            callback.onRegistered(id);
        }
    }

    public void disable() {
        prefs.edit().putBoolean("enabled", false).apply();
    }

    public void onAppStart() {
        prefs.edit().putLong("last_app_start", System.currentTimeMillis()).apply();
    }
}
