package com.dallavan.android.util;

/**
 * Guards buttons against double taps.
 */
public class ClickUtil {

    private static final long MIN_CLICK_DELAY_TIME = 1000L;
    private static long lastClickTime;

    /**
     * True when the previous accepted click was less than a second ago; otherwise this click is
     * recorded and false is returned.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
