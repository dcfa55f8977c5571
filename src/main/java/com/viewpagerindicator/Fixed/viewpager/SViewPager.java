/*
 * ViewPager whose swiping can be switched on and off. canScroll starts false, so touches are
 * ignored until setCanScroll or toggleCanScroll enables them.
 */
package com.viewpagerindicator.Fixed.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SViewPager extends ViewPager {

	private boolean canScroll = false;

	public SViewPager(final Context context) {
		super(context);
	}

	public SViewPager(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(final MotionEvent event) {
		if (this.canScroll) {
			try {
				return super.onInterceptTouchEvent(event);
			} catch (IllegalArgumentException ex) {
				ex.printStackTrace();
			}
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		return this.canScroll ? super.onTouchEvent(event) : false;
	}

	public void toggleCanScroll() {
		this.canScroll = !this.canScroll;
	}

	public void setCanScroll(final boolean canScroll) {
		this.canScroll = canScroll;
	}

	public boolean isCanScroll() {
		return this.canScroll;
	}
}
