package com.dallavan.android.util;

/**
 * Input checks the older screens use, answered by the current version's checks.
 */
public class Validator {

    public static boolean isValidMobile(String mobile) {
        return PhoneUtils.isMobileNumber(mobile);
    }
}
