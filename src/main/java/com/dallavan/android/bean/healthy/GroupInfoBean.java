/*
 * Holds a group's name, description and two separate image file names, imgFileName and
 * logoImgFileName. Gson sets them, and they are read through getters only.
 */
package com.dallavan.android.bean.healthy;

public class GroupInfoBean {
    private String name;
    private String des;
    private String imgFileName;
    private String logoImgFileName;

    public String getName() {
        return name;
    }

    public String getDes() {
        return des;
    }

    public String getImgFileName() {
        return imgFileName;
    }

    public String getLogoImgFileName() {
        return logoImgFileName;
    }
}
