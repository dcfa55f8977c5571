package com.dallavan.android.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.dallavan.android.R;
import com.dallavan.android.util.MoneyUtils;

/**
 * Round check box: a grey ring when unchecked, an accent-coloured disc with a white tick when
 * checked. The change can be animated. It does not toggle by itself on a tap; the row that holds
 * it sets the state.
 */
public class SmoothRadioBox extends View implements Checkable {

    private static final long ANIM_DURATION = 200L;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tickPath = new Path();
    private final int defaultSize;

    private boolean checked;
    /** 0 shows the unchecked look, 1 the checked look. */
    private float fraction;
    private ValueAnimator animator;

    public SmoothRadioBox(Context context) {
        this(context, null);
    }

    public SmoothRadioBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultSize = MoneyUtils.dp2px(context, 20);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(MoneyUtils.dp2px(context, 1));
        ringPaint.setColor(Color.parseColor("#DFDFDF"));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setStrokeJoin(Paint.Join.ROUND);
        tickPaint.setStrokeWidth(MoneyUtils.dp2px(context, 2));
        tickPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(defaultSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(defaultSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    /**
     * Sets the state; with animate the look moves to it over 200 ms, otherwise at once.
     */
    public void setChecked(boolean checked, boolean animate) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        boolean changed = this.checked != checked;
        this.checked = checked;
        float target = checked ? 1f : 0f;
        if (animate && fraction != target) {
            animator = ValueAnimator.ofFloat(fraction, target);
            animator.setDuration(ANIM_DURATION);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    fraction = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else {
            fraction = target;
            invalidate();
        }
        if (changed) {
            onCheckedChanged(checked);
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked, true);
    }

    /**
     * Called after each change of the checked state.
     */
    protected void onCheckedChanged(boolean checked) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h);
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        float radius = size / 2f - ringPaint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(cx, cy, radius, ringPaint);
        if (fraction > 0f) {
            canvas.drawCircle(cx, cy, radius * fraction, fillPaint);
            tickPath.reset();
            tickPath.moveTo(cx - radius * 0.45f, cy);
            tickPath.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            tickPath.lineTo(cx + radius * 0.5f, cy - radius * 0.3f);
            tickPaint.setAlpha((int) (255 * fraction));
            canvas.drawPath(tickPath, tickPaint);
        }
    }
}
