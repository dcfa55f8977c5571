package com.dallavan.android.widget.statuslayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dallavan.android.R;

/**
 * Holds one view per state and shows only the view of the current state: 0 content, 1 error,
 * 3 loading. The error and loading views come from the msv_errorView and msv_loadingView layout
 * attributes; a state without a layout has no view. The state starts as content.
 */
public class MultiStateView extends FrameLayout {
    private final SparseArray<View> views = new SparseArray<>();
    private int viewState = 0;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        int errorLayout = a.getResourceId(R.styleable.MultiStateView_msv_errorView, 0);
        int loadingLayout = a.getResourceId(R.styleable.MultiStateView_msv_loadingView, 0);
        a.recycle();
        if (errorLayout != 0) {
            setViewForState(errorLayout, 1);
        }
        if (loadingLayout != 0) {
            setViewForState(loadingLayout, 3);
        }
    }

    /**
     * Inflates the layout as the view of the state, replacing the one it had.
     */
    public void setViewForState(int layoutRes, int state) {
        View old = views.get(state);
        if (old != null) {
            removeView(old);
        }
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        views.put(state, view);
        addView(view);
        view.setVisibility(state == viewState ? View.VISIBLE : View.GONE);
    }

    /**
     * The view of the state, or null when the state has none.
     */
    public View getView(int state) {
        return views.get(state);
    }

    public void setViewState(int state) {
        viewState = state;
        for (int i = 0; i < views.size(); i++) {
            views.valueAt(i).setVisibility(views.keyAt(i) == state ? View.VISIBLE : View.GONE);
        }
    }
}
