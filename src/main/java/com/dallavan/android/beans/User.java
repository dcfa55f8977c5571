package com.dallavan.android.beans;

import android.content.Context;

import com.google.gson.Gson;
import com.dallavan.android.App;

/**
 * The signed-in user as the older screens name it: the current {@link com.dallavan.android.bean.User},
 * kept in the app's one user store.
 */
public class User extends com.dallavan.android.bean.User {
    private boolean isAppLogin;

    public void setIsAppLogin(boolean isAppLogin) {
        this.isAppLogin = isAppLogin;
    }

    /** The stored user, or null when nobody is signed in. */
    public static User getUser(Context context) {
        com.dallavan.android.bean.User user = ((App) context.getApplicationContext()).getApplicationComponent()
                .getCoreComponent().getUser();
        return user == null ? null : new Gson().fromJson(new Gson().toJson(user), User.class);
    }

    public static void saveUser(Context context, User user) {
        ((App) context.getApplicationContext()).getApplicationComponent().getCoreComponent().saveUser(user);
    }
}
