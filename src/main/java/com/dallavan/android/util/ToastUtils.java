/*
 * Shows short toasts through one reused static Toast, which is created from the application
 * context on first use and then updated with new text. It also checks whether a yyyy-MM-dd date
 * lies before now within a fixed window of seconds.
 */
package com.dallavan.android.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ToastUtils {
    private static Toast toast;
    private static long currentTime;
    private static long lastTime;
    private static String lastMessage;

    /**
     * Dropping the reference makes the next showToast build a fresh Toast.
     */
    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    /**
     * Returns false for dates in the future, outside the window, or text that does not parse.
     */
    public static boolean isRecentDate(String dateString) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            //传递进来的日期时间，默认是当天零点，即时分秒都是0.
            Date date = format.parse(dateString);
            //获取当前系统时间
            Date now = new Date();
            //当前时间的毫秒值-将传递进来的时间毫秒值，得到的值除以1000，就能得到相差的秒。
            if (now.getTime() / 1000 - date.getTime() / 1000 > 0 && now.getTime() / 1000 - date.getTime() / 1000 < 24 * 60 * 60 * 60) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void showToast(Context pContext, String pString) {
        // Null or empty text shows nothing and leaves the timing state unchanged.
        if (TextUtils.isEmpty(pString)) {
            return;
        }
        if (toast == null) {
            // The application context keeps the static Toast from holding the caller's activity.
            toast = Toast.makeText(pContext.getApplicationContext(), pString, Toast.LENGTH_SHORT);
            toast.show();
            lastTime = System.currentTimeMillis();
        } else {
            currentTime = System.currentTimeMillis();
            if (pString.equals(lastMessage)) {
                if (currentTime - lastTime > 0) {
                    toast.show();
                }
            } else {
                // A different message replaces the text of the same Toast instead of creating a
                // new one.
                lastMessage = pString;
                toast.setText(pString);
                toast.show();
            }
        }
        lastTime = currentTime;
    }
}
