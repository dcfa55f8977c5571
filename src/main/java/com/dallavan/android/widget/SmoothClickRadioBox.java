package com.dallavan.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round check box that toggles itself, animated, when tapped, and tells its listener of every
 * change of state. A click listener set by the caller replaces the self-toggle.
 */
public class SmoothClickRadioBox extends SmoothRadioBox {

    private OnCheckedChangeListener onCheckedChangeListener;

    public SmoothClickRadioBox(Context context) {
        this(context, null);
    }

    public SmoothClickRadioBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    @Override
    protected void onCheckedChanged(boolean checked) {
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothClickRadioBox smoothCheckBox, boolean isChecked);
    }
}
