package com.dallavan.android.widget.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Makes the image view of one Banner page and loads one item of the banner's list into it.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
