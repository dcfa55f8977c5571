package com.dallavan.android.bean.data;

/**
 * Token that allows the password reset.
 */
public class FindPasswordTokenData {
    private String token;

    public String getToken() {
        return token;
    }
}
