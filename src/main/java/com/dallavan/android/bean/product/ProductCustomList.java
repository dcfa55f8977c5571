package com.dallavan.android.bean.product;

/**
 * An institution-customised plan of the custom list; ID is the key of its web page.
 */
public class ProductCustomList {
    private int ID;
    private String name;
    private String joinAge;
    private String des;
    private String logoUrl;

    public int getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    public String getJoinAge() {
        return joinAge;
    }

    public String getDes() {
        return des;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}
