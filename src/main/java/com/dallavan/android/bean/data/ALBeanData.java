/*
 * Holds a single ALBean in ad, exposed through a plain getter and setter.
 */
package com.dallavan.android.bean.data;

import com.dallavan.android.bean.ALBean;

public class ALBeanData {
    private ALBean ad;

    public ALBean getAd() {
        return ad;
    }

    public void setAd(ALBean ad) {
        this.ad = ad;
    }
}
