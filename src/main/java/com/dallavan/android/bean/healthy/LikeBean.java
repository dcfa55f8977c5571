/*
 * An item with an ID, a title and an image file name, all read-only once Gson has filled them.
 */
package com.dallavan.android.bean.healthy;

public class LikeBean {
    private String ID;
    private String title;
    private String imageFileName;

    public String getID() {
        return ID;
    }

    public String getTitle() {
        return title;
    }

    public String getImageFileName() {
        return imageFileName;
    }
}
