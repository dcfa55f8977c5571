/*
 * A horizontal segmented control built once from XML attributes: one TextView per entry in the
 * text array. The first and last segments get their own backgrounds, and the rest share a middle
 * background. All segments start disabled. setSelectedIndex enables the chosen one and gives it
 * the selected text colour while the others get the normal colour.
 */
package com.dallavan.android.activitys.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavan.android.R;

public class SegmentView extends LinearLayout {
    private final static String VALUE_KEY = "value";
    private Drawable firstBackground = null;
    private Drawable middleBackground = null;
    private Drawable lastBackground = null;
    private int selectedTextColor = Color.BLACK;
    private int normalTextColor = Color.BLACK;
    /**
     * Treated as sp when it is applied to each segment.
     */
    private int textSize = 12;
    private CharSequence[] segmentTexts;

    public SegmentView(Context context) {
        super(context);
        init(context, null);
    }

    public SegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SegmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.segmentview, 0, 0);
            // Attributes are read by position in the styleable array, so changing the order of the
            // attribute declaration changes which value each index returns.
            firstBackground = typedArray.getDrawable(1);
            middleBackground = typedArray.getDrawable(3);
            lastBackground = typedArray.getDrawable(2);
            selectedTextColor = typedArray.getColor(5, Color.BLACK);
            normalTextColor = typedArray.getColor(6, Color.BLACK);
            textSize = typedArray.getInteger(4, 12);
            segmentTexts = typedArray.getTextArray(7);
            typedArray.recycle();
        }
        this.setOrientation(HORIZONTAL);
        LayoutParams itemLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 1 px right margin leaves a gap between adjacent segments.
        itemLayoutParams.setMargins(0, 0, 1, 0);
        // 没有设置分段文字时不添加子项
        if (segmentTexts == null) {
            return;
        }
        for (int i = 0; i < segmentTexts.length; i++) {
            TextView segmentTextTv = new TextView(context);
            segmentTextTv.setPadding(6, 2, 6, 2);
            // Every segment starts disabled; setSelectedIndex is what enables one, so the state
            // backgrounds can tell them apart.
            segmentTextTv.setEnabled(false);
            segmentTextTv.setText(segmentTexts[i]);
            segmentTextTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            // With only one segment, i == 0 wins, so it gets firstBackground and never
            // lastBackground.
            if (i == 0) {
                segmentTextTv.setBackground(firstBackground);
            }else if(i == segmentTexts.length-1){
                segmentTextTv.setBackground(lastBackground);
            }else{
                segmentTextTv.setBackground(middleBackground);
            }
            // Segment 0 starts selected, but all text colours stay the default until
            // setSelectedIndex is called.
            segmentTextTv.setSelected(i == 0 ? true:false);

            addView(segmentTextTv,itemLayoutParams);
        }
    }

    /**
     * An index outside the range leaves every segment disabled and in the normal colour; the cast
     * assumes every child is a TextView.
     */
    public void setSelectedIndex(int index){
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(index == i ? true:false);
            ((TextView)getChildAt(i)).setTextColor(i == index ? selectedTextColor:normalTextColor);
        }
    }

}
