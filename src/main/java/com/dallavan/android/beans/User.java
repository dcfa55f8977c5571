package com.dallavan.android.beans;

import android.content.Context;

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

    public static void saveUser(Context context, com.dallavan.android.bean.User user) {
        ((App) context.getApplicationContext()).getApplicationComponent().getCoreComponent().saveUser(user);
    }
}
