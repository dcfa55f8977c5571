package com.dallavan.android.beans;

/**
 * One raise of the user's coverage amount (baoe).
 */
public class BaoeTrans {
    private double baoe;
    private String desc;
    private String created;

    public double getBaoe() {
        return baoe;
    }

    public String getDesc() {
        return desc;
    }

    public String getCreated() {
        return created;
    }
}
