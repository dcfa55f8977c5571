/*
 * Holds one red packet's amount, end date and readme text, each through a plain getter and setter.
 * endDate stays a String, so nothing here parses or checks its format.
 */
package com.dallavan.android.beans.RedPackage;

public class RedPack {
    private double redPackAmt;
    private String endDate;
    private String redPackReadme;

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public double getRedPackAmt() {
        return redPackAmt;
    }

    public void setRedPackAmt(double redPackAmt) {
        this.redPackAmt = redPackAmt;
    }

    public String getRedPackReadme() {
        return redPackReadme;
    }

    public void setRedPackReadme(String redPackReadme) {
        this.redPackReadme = redPackReadme;
    }
}
