/*
 * An advertisement entry with an image file name and a URL, both filled by Gson and read through
 * getters only.
 */
package com.dallavan.android.bean.healthy;

public class AdvertisementBean {
    private String imageFileName;
    private String url;

    public String getImageFileName() {
        return imageFileName;
    }

    public String getUrl() {
        return url;
    }
}
