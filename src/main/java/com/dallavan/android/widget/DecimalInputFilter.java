package com.dallavan.android.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts a money amount: digits with at most one decimal point and at most two digits after it.
 * Input that would break this is rejected.
 */
public class DecimalInputFilter implements InputFilter {

    private static final int DECIMAL_DIGITS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.matches("\\d*(\\.\\d{0," + DECIMAL_DIGITS + "})?")) {
            return null;
        }
        return "";
    }
}
