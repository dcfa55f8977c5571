package com.viewpagerindicator.Fixed.viewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base PagerAdapter that hands getView a previously removed view of the same view type, so pages
 * can reuse views instead of inflating new ones.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    /**
     * A view type returned by {@link #getItemViewType(int)} whose views are neither taken from nor given back to the
     * recycle bin
     */
    static final int NO_VIEW_TYPE = -1;

    private final RecycleBin recycleBin;

    public RecyclingPagerAdapter() {
        this(new RecycleBin());
    }

    RecyclingPagerAdapter(RecycleBin recycleBin) {
        this.recycleBin = recycleBin;
        // This calls the overridable getViewTypeCount() before any subclass constructor body runs,
        // so an override must not read subclass fields.
        recycleBin.setViewTypeCount(getViewTypeCount());
    }

    @Override
    public void notifyDataSetChanged() {
        // Active views are moved to scrap before the pager asks for items again after a data
        // change.
        recycleBin.scrapActiveViews();
        super.notifyDataSetChanged();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        int viewType = getItemViewType(position);
        View view = null;
        // Views of NO_VIEW_TYPE always reach getView with a null convertView.
        if (viewType != NO_VIEW_TYPE) {
            View recycledView = recycleBin.getScrapView(position, viewType);
            if (recycledView != null) {
                view = recycledView;
            }
        }
        view = getView(position, view, container);
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View)object;
        container.removeView(view);
        // The type is read again by position here, so getItemViewType must give a position the
        // same type at destroy time as it did at instantiate time.
        int viewType = getItemViewType(position);
        if (viewType != NO_VIEW_TYPE) {
            recycleBin.addScrapView(view, position, viewType);
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return view == object;
    }

    /**
     * @see android.widget.Adapter#getViewTypeCount()
     */
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * @see android.widget.Adapter#getItemViewType(int)
     */
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Returns the view for the given position. {@code convertView} is a recycled view of the same view type, or null
     * when none is available.
     */
    public abstract View getView(int position, View convertView, ViewGroup container);

}
