package com.dallavan.android.bean.data;

/**
 * Step totals of the user: money earned, steps and days, all as text.
 */
public class StepTotalData {
    private String money;
    private String step;
    private String days;

    public String getMoney() {
        return money;
    }

    public String getStep() {
        return step;
    }

    public String getDays() {
        return days;
    }
}
