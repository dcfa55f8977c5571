package com.dallavan.android.widget.dancenumber;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TextView whose first number counts up from 0 to its value when the text is set, for example
 * "共12345人" runs through 0…12345 in the middle of the fixed words. The finished text is the text
 * given. setStaticText shows the number in bold, setStaticTextWithoutSpan plainly; the decimals
 * argument is how many decimal places the running number shows (0 when not given).
 */
public class AnimationNumView extends TextView {

    private static final long DURATION = 1500L;
    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");

    private ValueAnimator animator;

    public AnimationNumView(Context context) {
        super(context);
    }

    public AnimationNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStaticText(String text) {
        setStaticText(text, 0);
    }

    public void setStaticText(String text, int decimals) {
        runNumber(text, decimals, true);
    }

    public void setStaticTextWithoutSpan(String text, int decimals) {
        runNumber(text, decimals, false);
    }

    private void runNumber(final String text, final int decimals, final boolean span) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (text == null) {
            setText(null);
            return;
        }
        Matcher matcher = NUMBER.matcher(text);
        if (!matcher.find()) {
            setText(text);
            return;
        }
        final String prefix = text.substring(0, matcher.start());
        final String number = matcher.group();
        final String suffix = text.substring(matcher.end());
        final float target = Float.parseFloat(number);
        animator = ValueAnimator.ofFloat(0f, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                String shown = animation.getAnimatedFraction() >= 1f ? number
                        : new BigDecimal((Float) animation.getAnimatedValue()).setScale(decimals, BigDecimal.ROUND_DOWN).toPlainString();
                show(prefix, shown, suffix, span);
            }
        });
        show(prefix, new BigDecimal(0).setScale(decimals).toPlainString(), suffix, span);
        animator.start();
    }

    private void show(String prefix, String number, String suffix, boolean span) {
        if (!span) {
            setText(prefix + number + suffix);
            return;
        }
        SpannableString text = new SpannableString(prefix + number + suffix);
        text.setSpan(new StyleSpan(Typeface.BOLD), prefix.length(), prefix.length() + number.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A count still running ends on its final text.
        if (animator != null) {
            animator.end();
        }
        super.onDetachedFromWindow();
    }
}
