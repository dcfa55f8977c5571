/*
 * Supplies page animations, given as classes, to pass to Banner.setBannerAnimation.
 * DepthPageTransformer leaves pages at or left of centre as they are, and fades and shrinks a page
 * to the right while holding it in place.
 */
package com.dallavan.android.widget.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page animations for Banner.setBannerAnimation.
 */
public class Transformer {

    /** The leaving page fades and shrinks behind the page that slides in over it. */
    public static final Class<? extends ViewPager.PageTransformer> DepthPage = DepthPageTransformer.class;

    public static class DepthPageTransformer implements ViewPager.PageTransformer {

        private static final float MIN_SCALE = 0.75f;

        @Override
        public void transformPage(View page, float position) {
            int pageWidth = page.getWidth();
            // Pages more than one width away are hidden.
            if (position < -1 || position > 1) {
                page.setAlpha(0f);
            } else if (position <= 0) {
                page.setAlpha(1f);
                page.setTranslationX(0f);
                page.setScaleX(1f);
                page.setScaleY(1f);
            } else {
                page.setAlpha(1 - position);
                // Cancels the pager's own scroll so the page stays put while it fades and shrinks.
                page.setTranslationX(pageWidth * -position);
                // Scale falls linearly from 1 at position 0 to MIN_SCALE at 1; at 0.5 it is 0.75 +
                // 0.25 × 0.5 = 0.875.
                float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
            }
        }
    }
}
