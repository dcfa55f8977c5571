/*
 * Holds the application context in a static field that init must set before getAppContext is
 * called. It also converts between yyyy-MM-dd strings and epoch milliseconds in the default time
 * zone.
 */
package com.dallavan.android.util;

import android.annotation.SuppressLint;
import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

/**
 * <pre>
 *     desc   : utils about app context
 *     </pre>
 */

public final class AppContextUtils {

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    private AppContextUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Return the context of application.
     *
     * @return the context of application
     */
    public static Context getAppContext() {
        Context context = appContext;
        // Throws NullPointerException with this message when init has not run yet.
        Objects.requireNonNull(context, "u should init first");
        return context;
    }

    /**
     * Returns midnight of the given day in milliseconds, or 0 when the text does not match the
     * pattern.
     */
    public static long parseDateToMillis(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return format.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public static String formatMillisToDate(long millis) {
        Date date = new Date(millis);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    public static void init(Context context) {
        // Keeps the application context rather than the passed one, so an activity passed here is
        // not held by the static field.
        appContext = context.getApplicationContext();
    }
}
