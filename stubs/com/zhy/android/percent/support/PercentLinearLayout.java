// Stand-in for zhy percent-support (com.zhy.android.percent.support): PercentLinearLayout.
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A LinearLayout whose children may size themselves as a share of it (layout_widthPercent...). */
public class PercentLinearLayout extends LinearLayout {

    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Applies only width and height percentages, while zhy's layout also handles margin,
        // text-size and min/max percentages.
        PercentLayoutHelper.adjustChildren(this, widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new PercentParams(getContext(), attrs);
    }

    static class PercentParams extends LinearLayout.LayoutParams implements PercentLayoutHelper.PercentLayoutParams {
        private final PercentLayoutHelper.PercentInfo info;

        PercentParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            info = PercentLayoutHelper.getPercentLayoutInfo(attrs);
        }

        @Override
        public PercentLayoutHelper.PercentInfo getPercentLayoutInfo() {
            return info;
        }
    }
}
