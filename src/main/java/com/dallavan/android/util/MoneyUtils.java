/*
 * Formats money, colours ranges of text and converts between dp, sp and pixels by the display
 * density.
 */
package com.dallavan.android.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.text.DecimalFormat;

public class MoneyUtils {

    /**
     * Two decimals, e.g. 12.5 gives "12.50".
     */
    public static String formatMoney(double money) {
        // DecimalFormat rounds half-even by default, so 0.125 gives "0.12" and 0.375 gives "0.38".
        return new DecimalFormat("0.00").format(money);
    }

    /**
     * Colours the text from each start to the following end (pairs of character indexes, end
     * exclusive) with the colour resource.
     */
    public static SpannableString getColoredText(Context context, CharSequence text, int colorRes, int... startEnd) {
        SpannableString spannable = new SpannableString(text);
        int color = ContextCompat.getColor(context, colorRes);
        // A trailing index with no partner is ignored: (0, 2, 5) colours only characters 0 and 1.
        for (int i = 0; i + 1 < startEnd.length; i += 2) {
            spannable.setSpan(new ForegroundColorSpan(color), startEnd[i], startEnd[i + 1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10dp at density
        // 2.75 is 27.5, giving 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity includes the user's font size setting, so sp sizes grow with it.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
