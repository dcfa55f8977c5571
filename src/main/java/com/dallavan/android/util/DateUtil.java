package com.dallavan.android.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * The current local time as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * Whole days from the given "yyyy-MM-dd" date to today: positive once the date has passed,
     * 0 on the day itself, negative before it. Unparseable input gives 0.
     */
    public static int daysSince(String date) {
        try {
            Date then = new SimpleDateFormat("yyyy-MM-dd").parse(date);
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            // Rounded, so a daylight-saving hour does not shift the count.
            return (int) Math.round((today.getTimeInMillis() - then.getTime()) / (24 * 60 * 60 * 1000.0));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
