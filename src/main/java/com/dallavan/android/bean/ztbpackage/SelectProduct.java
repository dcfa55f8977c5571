package com.dallavan.android.bean.ztbpackage;

/**
 * A product that a package can be bought for; check marks the chosen row.
 */
public class SelectProduct {
    private int ID;
    private String sologan;
    private boolean check;

    public int getID() {
        return ID;
    }

    public String getSologan() {
        return sologan;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
