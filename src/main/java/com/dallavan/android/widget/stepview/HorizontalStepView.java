/*
 * Setters store the lists, colours and icons and then redraw; the ones that can change the height
 * (the two step lists and the text size) also ask for a new layout. onMeasure counts the non-empty
 * lists as rows and derives the height from rowHeight, while the width comes from the parent.
 * onDraw walks the rows from the top, handing drawRow either the join or the plan settings.
 * drawRow maps each step to an x position, draws the line stretches first and then the icons and
 * names over them. linePaint is shared by the lines and the fallback circles, so its colour is set
 * again before each use.
 */
package com.dallavan.android.widget.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.dallavan.android.bean.StepViewBean;
import com.dallavan.android.util.MoneyUtils;

import java.util.List;

/**
 * Two horizontal step lines drawn one above the other on a 0–100 scale: the join steps, then the
 * plan steps. Each step sits at the place its getPreStatus() value gives, with its icon on the line
 * and its name under it. A step whose state is StepViewBean.STEP_COMPLETED gets the completed icon,
 * any other the uncompleted one; a stretch of line between two completed steps is drawn in the
 * completed colour, any other stretch in the uncompleted colour. A null or empty list draws no
 * line. The setters return the view, so they can be chained.
 */
public class HorizontalStepView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel sizes fixed from dp at construction, so a later density change does not resize them.
     */
    private final int iconSize;
    private final int lineHeight;
    private final int rowSpacing;

    private List<StepViewBean> joinSteps;
    private List<StepViewBean> planSteps;
    private int joinCompletedColor = Color.RED;
    private int joinUncompletedColor = Color.LTGRAY;
    private int planCompletedColor = Color.GREEN;
    private int planUncompletedColor = Color.LTGRAY;
    private Drawable joinCompletedIcon;
    private Drawable joinUncompletedIcon;
    private Drawable planCompletedIcon;
    private Drawable planUncompletedIcon;

    public HorizontalStepView(Context context) {
        this(context, null);
    }

    public HorizontalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // At a density of 2 these come to 28 px icons, 4 px lines and 16 px row spacing.
        iconSize = MoneyUtils.dp2px(context, 14);
        lineHeight = MoneyUtils.dp2px(context, 2);
        rowSpacing = MoneyUtils.dp2px(context, 8);
        linePaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /**
     * requestLayout is needed here because going between an empty and a non-empty list adds or
     * removes a whole row of height.
     */
    public HorizontalStepView setJoinSteps(List<StepViewBean> joinSteps) {
        this.joinSteps = joinSteps;
        requestLayout();
        invalidate();
        return this;
    }

    public HorizontalStepView setPlanSteps(List<StepViewBean> planSteps) {
        this.planSteps = planSteps;
        requestLayout();
        invalidate();
        return this;
    }

    /**
     * Size of the step names, in sp.
     */
    public HorizontalStepView setTextSize(int sp) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
        return this;
    }

    /**
     * Only invalidates, since a colour change never alters the measured height.
     */
    public HorizontalStepView setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
        return this;
    }

    public HorizontalStepView setJoinCompletedColor(int color) {
        joinCompletedColor = color;
        invalidate();
        return this;
    }

    public HorizontalStepView setJoinUncompletedColor(int color) {
        joinUncompletedColor = color;
        invalidate();
        return this;
    }

    public HorizontalStepView setPlanCompletedColor(int color) {
        planCompletedColor = color;
        invalidate();
        return this;
    }

    public HorizontalStepView setPlanUncompletedColor(int color) {
        planUncompletedColor = color;
        invalidate();
        return this;
    }

    public HorizontalStepView setJoinCompletedIcon(Drawable icon) {
        joinCompletedIcon = icon;
        invalidate();
        return this;
    }

    public HorizontalStepView setJoinUncompletedIcon(Drawable icon) {
        joinUncompletedIcon = icon;
        invalidate();
        return this;
    }

    public HorizontalStepView setPlanCompletedIcon(Drawable icon) {
        planCompletedIcon = icon;
        invalidate();
        return this;
    }

    public HorizontalStepView setPlanUncompletedIcon(Drawable icon) {
        planUncompletedIcon = icon;
        invalidate();
        return this;
    }

    /**
     * Height of one row: icon, half the spacing as a gap, then one line of text. With a 28 px
     * icon, 16 px spacing and a text height of 32 px this is 28 + 8 + 32 = 68.
     */
    private int rowHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return iconSize + rowSpacing / 2 + (int) Math.ceil(fm.descent - fm.ascent);
    }

    private static boolean hasSteps(List<StepViewBean> steps) {
        return steps != null && !steps.isEmpty();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A null or empty list takes no space, so with no steps at all the height is just the
        // padding.
        int rows = (hasSteps(joinSteps) ? 1 : 0) + (hasSteps(planSteps) ? 1 : 0);
        // Rows are separated by one full spacing: two rows of 68 px with 16 px spacing and no
        // padding give 2 * 68 + 16 = 152.
        int height = rows * rowHeight() + Math.max(0, rows - 1) * rowSpacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int top = getPaddingTop();
        if (hasSteps(joinSteps)) {
            drawRow(canvas, top, joinSteps, joinCompletedColor, joinUncompletedColor, joinCompletedIcon, joinUncompletedIcon);
            // The plan row starts below the join row only when the join row was drawn; otherwise
            // it takes the top.
            top += rowHeight() + rowSpacing;
        }
        if (hasSteps(planSteps)) {
            drawRow(canvas, top, planSteps, planCompletedColor, planUncompletedColor, planCompletedIcon, planUncompletedIcon);
        }
    }

    private void drawRow(Canvas canvas, int top, List<StepViewBean> steps, int completedColor, int uncompletedColor,
                         Drawable completedIcon, Drawable uncompletedIcon) {
        // left and span keep half an icon inside the padding at both ends, so an icon at place 0
        // or 100 is not cut off.
        float left = getPaddingLeft() + iconSize / 2f;
        float span = getWidth() - getPaddingRight() - iconSize / 2f - left;
        float centerY = top + iconSize / 2f;
        float[] xs = new float[steps.size()];
        for (int i = 0; i < steps.size(); i++) {
            // Places outside 0–100 are clamped: -5 draws at 0 and 150 at 100. With a width of 400,
            // no padding and a 28 px icon, left is 14, span is 372, and place 50 lands at 14 + 186
            // = 200.
            int place = Math.max(0, Math.min(100, steps.get(i).getPreStatus()));
            xs[i] = left + span * place / 100f;
        }
        for (int i = 1; i < steps.size(); i++) {
            // A stretch counts as completed only when the steps at both of its ends are completed.
            boolean completed = steps.get(i - 1).getState() == StepViewBean.STEP_COMPLETED
                    && steps.get(i).getState() == StepViewBean.STEP_COMPLETED;
            linePaint.setColor(completed ? completedColor : uncompletedColor);
            // Lines are drawn before the icons so the icons cover the line ends.
            canvas.drawRect(xs[i - 1], centerY - lineHeight / 2f, xs[i], centerY + lineHeight / 2f, linePaint);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative, so subtracting it puts the text's top half a spacing below the icon.
        float baseline = top + iconSize + rowSpacing / 2f - fm.ascent;
        for (int i = 0; i < steps.size(); i++) {
            StepViewBean step = steps.get(i);
            boolean completed = step.getState() == StepViewBean.STEP_COMPLETED;
            Drawable icon = completed ? completedIcon : uncompletedIcon;
            // Drawable bounds need whole pixels, so the x position is rounded here.
            int x = Math.round(xs[i]);
            if (icon != null) {
                icon.setBounds(x - iconSize / 2, top, x + iconSize / 2, top + iconSize);
                icon.draw(canvas);
            } else {
                // Without an icon, a filled circle in the state's colour takes the icon's place.
                linePaint.setColor(completed ? completedColor : uncompletedColor);
                canvas.drawCircle(xs[i], centerY, iconSize / 2f, linePaint);
            }
            if (step.getName() != null) {
                // Names at the ends are kept inside the view.
                float half = textPaint.measureText(step.getName()) / 2f;
                // A name of width 80 at x = 10 is moved to x = 40 so its left half stays on
                // screen; the same holds at the right edge.
                float textX = Math.max(half, Math.min(getWidth() - half, xs[i]));
                canvas.drawText(step.getName(), textX, baseline, textPaint);
            }
        }
    }
}
