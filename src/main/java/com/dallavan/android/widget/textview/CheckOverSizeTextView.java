package com.dallavan.android.widget.textview;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that can be folded to a few lines (displayLines) or show all of them (displayAll), and
 * tells its listener after each layout whether the text is longer than the lines now shown.
 */
public class CheckOverSizeTextView extends TextView {

    private OnOverLineChangedListener onOverLineChangedListener;
    private Boolean lastOverLine;

    public CheckOverSizeTextView(Context context) {
        super(context);
    }

    public CheckOverSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnOverLineChangedListener(OnOverLineChangedListener listener) {
        this.onOverLineChangedListener = listener;
        lastOverLine = null;
    }

    /**
     * Shows at most the given number of lines, the last one ending in "…" when the text is cut.
     */
    public void displayLines(int lines) {
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(lines);
    }

    public void displayAll() {
        setEllipsize(null);
        setMaxLines(Integer.MAX_VALUE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (onOverLineChangedListener == null || width <= 0) {
            return;
        }
        StaticLayout full = new StaticLayout(getText(), getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        // getMaxLines is -1 while no line limit is set.
        boolean overLine = getMaxLines() >= 0 && full.getLineCount() > getMaxLines();
        if (lastOverLine == null || lastOverLine != overLine) {
            lastOverLine = overLine;
            onOverLineChangedListener.onOverLineChanged(overLine);
        }
    }

    public interface OnOverLineChangedListener {
        void onOverLineChanged(boolean overLine);
    }
}
