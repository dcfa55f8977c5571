package com.dallavan.android.bean;

/**
 * Launch ad of the splash screen: the image, and the jump type ("jumpUrl") with its link in extra.
 */
public class ALBean {
    private String img;
    private String type;
    private String extra;

    public String getImg() {
        return img;
    }

    public String getType() {
        return type;
    }

    public String getExtra() {
        return extra;
    }
}
