package com.dallavan.android.beans.RedPackage;

/**
 * One red packet the user has taken.
 */
public class RedPackTakenItem {
    private double amt;
    private String desc;
    private String created;

    public double getAmt() {
        return amt;
    }

    public String getDesc() {
        return desc;
    }

    public String getCreated() {
        return created;
    }
}
