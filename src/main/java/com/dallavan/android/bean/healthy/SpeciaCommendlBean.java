/*
 * Pairs orgID with an image file name. Both are text, read through getters only.
 */
package com.dallavan.android.bean.healthy;

public class SpeciaCommendlBean {
    private String orgID;
    private String imageFileName;

    public String getOrgID() {
        return orgID;
    }

    public String getImageFileName() {
        return imageFileName;
    }
}
