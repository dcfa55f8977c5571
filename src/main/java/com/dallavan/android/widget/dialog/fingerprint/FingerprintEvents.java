/*
 * String constants naming steps of a password and fingerprint flow: verification codes, SMS
 * sending, countdown, setting and resetting a password, and fingerprint verify, stop, pass,
 * no-pass, fail and lock states. Each value is its constant's name in camel case. Because they are
 * plain Strings, they match the String event argument of FingerprintDetailCallback.onEvent and are
 * compared case-sensitively with equals.
 */
package com.dallavan.android.widget.dialog.fingerprint;

/**
 * 指纹
 */
public class FingerprintEvents {
    public static final String GET_VERIFY_CODE = "getVerifyCode";
    public static final String CONFIRM_PASSWORD = "confirmPassword";
    public static final String FIND_PASSWORD = "findPassword";
    public static final String NEED_IMG_VERIFY = "needImgVerify";  //  需要图形验证码
    public static final String SEND_SMS = "sendSms";               //  发送短信验证码
    public static final String COUNTDOWN = "countdown";            //  倒数
    public static final String SET_NEW_PW = "setNewPw";            //  设置新密码
    public static final String RESET_PW = "resetPw";

    public static final String VERIFY_FINGER_PRINT = "verifyFingerPrint";     //  验证指纹
    public static final String STOP_VERIFY_FINGER_PRINT = "stopVerifyFingerPrint";     //  暂停验证指纹
    public static final String VERIFY_FINGER_PRINT_YES = "verifyFingerPrintYes";   //  通过指纹验证
    public static final String VERIFY_FINGER_PRINT_NO = "verifyFingerPrintNo";   //  通过指纹验证未通过
    public static final String VERIFY_FINGER_PRINT_FAIL = "verifyFingerPrintFail";   //  通过指纹验证失败
    public static final String FINGER_PRINT_LOCKED = "fingerPrintLocked";   // 指纹被锁定
}
