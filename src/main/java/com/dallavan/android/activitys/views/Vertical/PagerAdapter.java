/*
 * An abstract support-library PagerAdapter whose getPageWidthAt gives outside callers each page's
 * width fraction by delegating to getPageWidth.
 */
package com.dallavan.android.activitys.views.Vertical;

public abstract class PagerAdapter extends android.support.v4.view.PagerAdapter {

    @Override
    public float getPageWidth(int position) {
        return super.getPageWidth(position);
    }

    public float getPageWidthAt(int position) {
        return getPageWidth(position);
    }
}
