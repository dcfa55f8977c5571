package com.dallavan.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.dallavan.android.util.MoneyUtils;

/**
 * ScrollView that may be pulled up to 60dp past its top and bottom edges and springs back when
 * released.
 */
public class MyOverScrollView extends ScrollView {

    private final int maxOverScrollY;

    public MyOverScrollView(Context context) {
        this(context, null);
    }

    public MyOverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxOverScrollY = MoneyUtils.dp2px(context, 60);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, this.maxOverScrollY, isTouchEvent);
    }
}
