/*
 * Wraps the User that a profile answer carries under the key user.
 */
package com.dallavan.android.bean.data;

import com.dallavan.android.bean.User;

public class UserData {
    private User user;

    public User getUser() {
        return user;
    }
}
