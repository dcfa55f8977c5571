/*
 * Stores the signed-in User as a single JSON string in a private SharedPreferences file, using
 * Gson in both directions. saveUser writes the JSON under one key, getUser reads and parses it,
 * and clearUser empties the whole file.
 */
package com.dallavan.android.user.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dallavan.android.bean.User;
import com.dallavan.android.di.ApplicationContext;
import com.dallavan.android.di.PreferenceInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserPreferences implements UserStorage {

    private static final String PREF_KEY_USER = "PREF_KEY_USER_ZTB";

    private final SharedPreferences preferences;

    @Inject
    public UserPreferences(@ApplicationContext Context context, @PreferenceInfo String prefFileName) {
        preferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    }

    @Override
    public User getUser() {
        // A missing or empty value returns null without calling Gson.
        String userGson = preferences.getString(PREF_KEY_USER, "");
        if (!TextUtils.isEmpty(userGson)) {
            Gson gson = new Gson();
            return gson.fromJson(userGson, User.class);
        }
        return null;
    }

    @Override
    public void clearUser() {
        // clear() removes every key in this preferences file, not only the user entry, and apply()
        // writes the change asynchronously.
        preferences.edit().clear().apply();
    }

    @Override
    public void saveUser(User user) {
        Gson gson = new Gson();
        // Each save replaces the whole stored JSON for the user.
        preferences.edit().putString(PREF_KEY_USER, gson.toJson(user, User.class)).apply();
    }
}
