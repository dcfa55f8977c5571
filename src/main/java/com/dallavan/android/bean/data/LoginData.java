package com.dallavan.android.bean.data;

import com.dallavan.android.bean.User;

/**
 * Result of a login: the user and the session token.
 */
public class LoginData {
    private String token;
    private User user;

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }
}
