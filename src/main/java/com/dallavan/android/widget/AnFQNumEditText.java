/*
 * Builds a vertical layout in code: an EditText with no background and top-aligned text, above a
 * small grey counter aligned to the end. A TextWatcher redraws the counter after every edit.
 * setHintText and setMinHeight act on the EditText at once, but setMaxLength is only stored, and
 * show() turns it into a LengthFilter and draws the first count. Until show() runs, the box has no
 * length limit and the counter stays blank.
 */
package com.dallavan.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Multi-line text box with a character counter under it. Configure it with the chained setters,
 * then call show(). Type "Percentage" shows the counter as "typed/max"; any other type shows the
 * characters still left.
 */
public class AnFQNumEditText extends LinearLayout {

    public static final String PERCENTAGE = "Percentage";

    private final EditText editText;
    private final TextView countView;
    private int maxLength = 100;
    /**
     * Percentage shows typed/max; any other string, null included, shows the characters left.
     */
    private String type = PERCENTAGE;

    public AnFQNumEditText(Context context) {
        this(context, null);
    }

    public AnFQNumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editText = new EditText(context);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setBackground(null);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        countView = new TextView(context);
        countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        countView.setTextColor(Color.parseColor("#ABABAB"));
        LayoutParams countParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        countParams.gravity = Gravity.END;
        addView(countView, countParams);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including text set from code, so the counter follows
                // setText as well as typing.
                showCount();
            }
        });
    }

    public AnFQNumEditText setHintText(String hint) {
        editText.setHint(hint);
        return this;
    }

    /**
     * Smallest height of the text box, in pixels.
     */
    public AnFQNumEditText setMinHeight(int minHeight) {
        editText.setMinHeight(minHeight);
        return this;
    }

    public AnFQNumEditText setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    public AnFQNumEditText setType(String type) {
        this.type = type;
        return this;
    }

    /**
     * Applies the length limit and shows the counter.
     */
    public void show() {
        // Replaces any earlier filters, so a later show() with a new maxLength swaps the limit; a
        // LengthFilter only checks new input and does not cut text already there.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        showCount();
    }

    /**
     * The text typed so far.
     */
    public String getEditText() {
        return editText.getText().toString();
    }

    private void showCount() {
        int length = editText.getText().length();
        if (PERCENTAGE.equals(type)) {
            countView.setText(length + "/" + maxLength);
        } else {
            // Example: with maxLength 100 and 30 characters typed this shows "70", while
            // Percentage mode shows "30/100".
            countView.setText(String.valueOf(maxLength - length));
        }
    }
}
