/*
 * When the height mode is not EXACTLY and the orientation is vertical, onMeasure fetches each item
 * from the recycler, measures it with no height limit, adds up heights and margins and keeps the
 * widest width, then hands every view back to the recycler. Padding is added last, and an AT_MOST
 * limit caps the sum. Any other case goes to the normal LinearLayoutManager measuring.
 */
package com.dallavan.android.widget.viewrecycler;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Vertical LinearLayoutManager for a RecyclerView inside a scrolling parent: when its height is
 * not fixed, the RecyclerView measures as tall as all its items together.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        // An exact height or a horizontal list needs no summing, so the normal measuring is used.
        if (heightMode == View.MeasureSpec.EXACTLY || getOrientation() != VERTICAL) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int height = 0;
        int width = 0;
        for (int i = 0; i < Math.min(state.getItemCount(), getItemCount()); i++) { // the smaller while an adapter change waits for layout
            View view = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                    getPaddingLeft() + getPaddingRight() + p.leftMargin + p.rightMargin, p.width);
            // An UNSPECIFIED parent spec lets each item measure at its full height instead of
            // being squeezed to the space left.
            int childHeightSpec = ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    getPaddingTop() + getPaddingBottom() + p.topMargin + p.bottomMargin, p.height);
            view.measure(childWidthSpec, childHeightSpec);
            height += view.getMeasuredHeight() + p.topMargin + p.bottomMargin;
            width = Math.max(width, view.getMeasuredWidth() + p.leftMargin + p.rightMargin);
            // Each measured view goes back to the recycler, so the later layout pass can reuse it.
            recycler.recycleView(view);
        }
        height += getPaddingTop() + getPaddingBottom();
        width += getPaddingLeft() + getPaddingRight();
        // Only an EXACTLY width is kept as given; otherwise the widest item plus padding is used.
        int measuredWidth = View.MeasureSpec.getMode(widthSpec) == View.MeasureSpec.EXACTLY ? widthSize : width;
        // With three 40 px items and 8 px top and bottom padding the sum is 136; under AT_MOST 100
        // it becomes 100, while UNSPECIFIED keeps 136.
        if (heightMode == View.MeasureSpec.AT_MOST) {
            height = Math.min(height, View.MeasureSpec.getSize(heightSpec));
        }
        setMeasuredDimension(measuredWidth, height);
    }
}
