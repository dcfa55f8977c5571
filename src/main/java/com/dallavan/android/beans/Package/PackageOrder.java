/*
 * Pairs the display data of a package order with its payment data. Both are plain references with
 * getters and setters, and the class is Serializable so a whole order can be passed as one value.
 */
package com.dallavan.android.beans.Package;

import java.io.Serializable;

public class PackageOrder implements Serializable {
    private PackageOrderDisplay display;

    private PackageOrderPayInfo order;

    public PackageOrderDisplay getDisplay() {
        return display;
    }

    public void setDisplay(PackageOrderDisplay display) {
        this.display = display;
    }

    public PackageOrderPayInfo getOrder() {
        return order;
    }

    public void setOrder(PackageOrderPayInfo order) {
        this.order = order;
    }
}
