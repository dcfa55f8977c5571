/*
 * Holds a single package-private String, upgrade, with a getter and setter.
 */
package com.dallavan.android.bean.ztbpackage;

public class WhichDialog {
    String upgrade;

    public String getUpgrade() {
        return upgrade;
    }

    public void setUpgrade(String upgrade) {
        this.upgrade = upgrade;
    }
}
