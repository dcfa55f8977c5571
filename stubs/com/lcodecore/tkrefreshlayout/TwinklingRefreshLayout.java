// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): TwinklingRefreshLayout.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * Holds its content child as it is. Pulling the content down past its top calls onRefresh;
 * pulling it up past its end calls onLoadMore, which is not asked again until finishLoadmore.
 */
public class TwinklingRefreshLayout extends RelativeLayout {

    private RefreshListenerAdapter listener;
    private boolean loadingMore;
    private float downY;
    private int pullDirection;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void finishLoadmore() {
        loadingMore = false;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    /** Notes where a touch started and, once it moves past the slop, whether it pulls the content. */
    private boolean track(MotionEvent ev) {
        View content = content();
        if (content == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pullDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pullDirection == 0) {
            float dy = ev.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (dy > slop && !content.canScrollVertically(-1)) {
                pullDirection = 1;
            } else if (dy < -slop && !content.canScrollVertically(1)) {
                pullDirection = -1;
            }
        }
        return pullDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!track(ev)) {
            return content() != null;
        }
        View content = content();
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(pullDirection > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                break;
            case MotionEvent.ACTION_UP:
                // The content springs back at once on release; the library keeps its header or
                // footer showing until finishRefreshing or finishLoadmore is called.
                content.setTranslationY(0);
                float threshold = 60 * getResources().getDisplayMetrics().density;
                if (pullDirection > 0 && dy > threshold && listener != null) {
                    listener.onRefresh(this);
                } else if (pullDirection < 0 && -dy > threshold && listener != null && !loadingMore) {
                    loadingMore = true;
                    listener.onLoadMore(this);
                }
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                content.setTranslationY(0);
                pullDirection = 0;
                break;
            default:
                break;
        }
        return true;
    }
}
