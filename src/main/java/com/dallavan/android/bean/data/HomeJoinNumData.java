package com.dallavan.android.bean.data;

/**
 * Number of people joined, shown on the home header.
 */
public class HomeJoinNumData {
    private String totalNumber;

    public String getTotalNumber() {
        return totalNumber;
    }
}
