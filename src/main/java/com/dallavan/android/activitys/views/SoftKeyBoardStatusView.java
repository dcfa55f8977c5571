/*
 * Infers the on-screen keyboard's state from this view's own size changes. Every resize after the
 * first layout goes to the listener, and a height drop or rise of more than 100 pixels is also
 * reported as the keyboard being shown or hidden, along with the height difference.
 */
package com.dallavan.android.activitys.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SoftKeyBoardStatusView extends LinearLayout {

    /**
     * The height change in pixels that must be exceeded; a change of exactly 100 or less triggers
     * neither keyboard callback.
     */
    private final int keyboardThreshold = 100;
    SoftKeyBoardListener listener;

    public static final int STATE_SHOWN = 0;
    public static final int STATE_HIDDEN = 1;

    public interface SoftKeyBoardListener {
        void onSizeChange(int w, int h, int oldw, int oldh);
        void onKeyboardShown(int keyboardHeight);
        void onKeyboardHidden(int deltaHeight);
    }

    public SoftKeyBoardStatusView(Context context) {
        super(context);
        init();
    }

    public SoftKeyBoardStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero old size means this is the first layout, with no earlier height to compare
        // against, so nothing is reported.
        if((oldw != 0) && (oldh != 0)) {
            if(listener != null) {
                listener.onSizeChange(w, h, oldw, oldh);
                // height shrank by more than the threshold: keyboard came up
                if((oldw != 0) && (h - oldh < -keyboardThreshold) ) {
                    // Example: oldh 1800 and h 1000 give h - oldh = -800, which is below -100, so
                    // onKeyboardShown receives 800.
                    listener.onKeyboardShown(Math.abs(h - oldh));
                }
                // height grew by more than the threshold: keyboard went away
                if((oldw != 0) && (h - oldh > keyboardThreshold) ) {
                    listener.onKeyboardHidden(Math.abs(h - oldh));
                }
            }
        }
    }

    public void setSoftKeyBoardListener(SoftKeyBoardListener listener) {
        this.listener = listener;

    }



}
