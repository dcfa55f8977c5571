package com.dallavan.android.bean.data;

/**
 * The envelope of every server answer: {success, message, data}, plus the flags for an expired
 * token and for a request that needs an image verification code.
 */
public class BaseResponse<T> {
    private boolean success;
    private String message;
    private T data;
    private boolean tokenGun;
    private boolean needVerify;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    /**
     * True when the token has expired and the user has to sign in again.
     */
    public boolean isTokenGun() {
        return tokenGun;
    }

    public boolean isNeedVerify() {
        return needVerify;
    }
}
