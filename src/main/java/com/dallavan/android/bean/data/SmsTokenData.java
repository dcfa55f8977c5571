package com.dallavan.android.bean.data;

/**
 * Token handed back once an SMS code is checked.
 */
public class SmsTokenData {
    private String smsToken;

    public String getSmsToken() {
        return smsToken;
    }
}
