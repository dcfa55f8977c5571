package com.dallavan.android.health;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

/** What the health tests share: a finger's tap on a list row. */
public final class HealthTestSupport {
    private HealthTestSupport() {
    }

    /** Taps the row at the adapter position as a finger would (down and up at its centre). */
    public static void tapRow(RecyclerView list, int position) {
        scrollTo(list, position);
        View row = list.getLayoutManager().findViewByPosition(position);
        if (row == null) throw new AssertionError("row " + position + " not laid out");
        tapAt(list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
    }

    /** Taps the child view of a list row as a finger would. */
    public static void tapChild(RecyclerView list, int position, int childId) throws Exception {
        scrollTo(list, position);
        View row = list.getLayoutManager().findViewByPosition(position);
        View child = row.findViewById(childId);
        // an image that Picasso loads has no size until its first load lands
        com.dallavan.android.AppTestSupport.waitFor(() -> child.getWidth() > 0);
        int[] at = new int[2], base = new int[2];
        child.getLocationInWindow(at);
        list.getLocationInWindow(base);
        tapAt(list, at[0] - base[0] + child.getWidth() / 2f, at[1] - base[1] + child.getHeight() / 2f);
    }

    /** Scrolls the row into view as a finger would. */
    private static void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapAt(RecyclerView list, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
