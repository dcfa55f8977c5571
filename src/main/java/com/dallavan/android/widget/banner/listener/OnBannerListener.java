package com.dallavan.android.widget.banner.listener;

/**
 * Told which page of a Banner was tapped (0-based index into the list given to setImages).
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
