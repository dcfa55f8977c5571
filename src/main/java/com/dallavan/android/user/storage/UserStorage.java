/*
 * Read, save and clear operations for the stored User, implemented by UserPreferences.
 */
package com.dallavan.android.user.storage;

import com.dallavan.android.bean.User;

public interface UserStorage {

    User getUser();

    void clearUser();

    void saveUser(User user);
}
