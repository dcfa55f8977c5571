/*
 * Groups two lists of package entries, onPackages and endPackages, whose elements are Parcelable
 * Packages subtypes; either list is null until set.
 */
package com.dallavan.android.bean.ztbpackage;

import java.util.ArrayList;

public class ZtbPackage {
    private ArrayList<EndPackages> endPackages;
    private ArrayList<OnPackages> onPackages;

    public ArrayList<EndPackages> getEndPackages() {
        return endPackages;
    }

    public ArrayList<OnPackages> getOnPackages() {
        return onPackages;
    }

    public void setEndPackages(ArrayList<EndPackages> endPackages) {
        this.endPackages = endPackages;
    }

    public void setOnPackages(ArrayList<OnPackages> onPackages) {
        this.onPackages = onPackages;
    }
}
