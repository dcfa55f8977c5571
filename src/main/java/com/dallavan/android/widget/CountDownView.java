package com.dallavan.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * "跳过 n" skip button that counts down whole seconds. startCountDown shows the full count, takes
 * one off each second and tells the listener onFinish when it reaches 0; stopCountDown ends the
 * count without onFinish.
 */
public class CountDownView extends TextView {

    private static final long ONE_SECOND = 1000L;

    private int countTime = 3;
    private int remaining;
    private CountDownListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining--;
            if (remaining <= 0) {
                showRemaining();
                if (listener != null) {
                    listener.onFinish();
                }
            } else {
                showRemaining();
                postDelayed(this, ONE_SECOND);
            }
        }
    };

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * Seconds to count down from.
     */
    public void setCountTime(int seconds) {
        this.countTime = seconds;
    }

    public void setCountDownTimerListener(CountDownListener listener) {
        this.listener = listener;
    }

    public void startCountDown() {
        removeCallbacks(tick);
        remaining = countTime;
        showRemaining();
        if (listener != null) {
            listener.onStart();
        }
        postDelayed(tick, ONE_SECOND);
    }

    public void stopCountDown() {
        removeCallbacks(tick);
    }

    private void showRemaining() {
        setText("跳过 " + remaining);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    public interface CountDownListener {
        void onStart();

        void onFinish();
    }
}
