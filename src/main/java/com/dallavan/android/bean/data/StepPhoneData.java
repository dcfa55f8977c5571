package com.dallavan.android.bean.data;

/**
 * One help entry for setting up step counting on a phone brand.
 */
public class StepPhoneData {
    private String title;
    private String image_url;

    public String getTitle() {
        return title;
    }

    public String getImage_url() {
        return image_url;
    }
}
