/*
 * A news item with a title, description, image file name and URL. The key here is imgFileName,
 * while other beans use imageFileName, so each class must match its own JSON.
 */
package com.dallavan.android.bean.healthy;

public class NewsBean {
    private String title;
    private String des;
    private String imgFileName;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getImgFileName() {
        return imgFileName;
    }

    public String getUrl() {
        return url;
    }
}
