package com.viewpagerindicator.Fixed.viewpager;

import android.util.SparseArray;
import android.view.View;

/**
 * Keeps the page views that a RecyclingPagerAdapter took off the pager, one heap per view type
 * keyed by the position they were last shown at, and hands them out again for reuse.
 */
public class RecycleBin {

    /** Scrap views kept per view type after a data change; the rest are let go. */
    private static final int MAX_SCRAP_PER_TYPE = 3;

    private SparseArray<View>[] scrapViews;

    @SuppressWarnings("unchecked")
    public void setViewTypeCount(int viewTypeCount) {
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        SparseArray<View>[] scrap = new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            scrap[i] = new SparseArray<>();
        }
        scrapViews = scrap;
    }

    /**
     * Takes a scrap view of the type out of the bin, preferably the one last shown at this
     * position; null when there is none.
     */
    View getScrapView(int position, int viewType) {
        SparseArray<View> scrap = scrapViews[viewType];
        int size = scrap.size();
        if (size == 0) {
            return null;
        }
        int index = scrap.indexOfKey(position);
        if (index < 0) {
            index = size - 1;
        }
        View view = scrap.valueAt(index);
        scrap.removeAt(index);
        return view;
    }

    void addScrapView(View scrap, int position, int viewType) {
        scrapViews[viewType].put(position, scrap);
    }

    /**
     * Called on a data change: the bin holds no shown pages (the pager keeps those), so it only
     * trims each heap to MAX_SCRAP_PER_TYPE views, dropping those of the highest positions.
     */
    void scrapActiveViews() {
        for (SparseArray<View> scrap : scrapViews) {
            while (scrap.size() > MAX_SCRAP_PER_TYPE) {
                scrap.removeAt(scrap.size() - 1);
            }
        }
    }
}
