// Stand-in for Umeng share (com.umeng.socialize.media): UMImage, an image to share.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    private final Bitmap bitmap;
    private String title;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** An image given by its URL; nothing is fetched, so only the text is shared. */
    public UMImage(Context context, String imageUrl) {
        this.bitmap = null;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getTitle() {
        return title;
    }
}
