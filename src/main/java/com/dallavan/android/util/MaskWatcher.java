package com.dallavan.android.util;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

/**
 * Formats the digits typed into a field by a mask: each '9' takes the next digit, any other mask
 * character is put in as it stands (e.g. "999 9999 9999" turns 13812345678 into 138 1234 5678).
 * Digits beyond the mask are dropped.
 */
public class MaskWatcher implements TextWatcher {

    private final String mask;
    private boolean formatting;

    public MaskWatcher(String mask) {
        this.mask = mask;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String digits = s.toString().replaceAll("\\D", "");
        StringBuilder out = new StringBuilder();
        for (int i = 0, d = 0; i < mask.length() && d < digits.length(); i++) {
            out.append(mask.charAt(i) == '9' ? digits.charAt(d++) : mask.charAt(i));
        }
        if (!out.toString().equals(s.toString())) {
            // A digits-only field filters its text; the mask's own characters go in past that filter.
            InputFilter[] filters = s.getFilters();
            formatting = true;
            s.setFilters(new InputFilter[0]);
            s.replace(0, s.length(), out);
            s.setFilters(filters);
            formatting = false;
        }
    }
}
