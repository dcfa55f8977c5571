package com.dallavan.android.widget.viewrecycler;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts a gap of the given pixels between the items of a list. Type 0 is a vertical linear list: the
 * gap goes between rows. Type 1 is a grid (GridLayoutManager): the gap goes between rows and between
 * columns. With includeEdge the outer edges get the gap too.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean includeEdge;
    private final int type;

    public SpacesItemDecoration(int space, boolean includeEdge, int type) {
        this.space = space;
        this.includeEdge = includeEdge;
        this.type = type;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        if (type == 1 && parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int column = position % spanCount;
        if (includeEdge) {
            // Each cell takes a share of the gaps so that all cells stay the same width.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            outRect.top = position < spanCount ? space : 0;
            outRect.bottom = space;
        } else {
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            outRect.top = position >= spanCount ? space : 0;
            outRect.bottom = 0;
        }
    }
}
