/*
 * Describes one product row for the older screens: id, slogan, target, image URL, base money and a
 * type number. The fields are only read through getters, and Serializable lets the object travel
 * between screens.
 */
package com.dallavan.android.beans.Product;

import java.io.Serializable;

/**
 * A product as the older screens list it.
 */
public class Product implements Serializable {
    private int ID;
    private String sologan;
    private String target;
    private String imgURL;
    /**
     * Kept as a double, so amounts come back as floating-point values, not exact decimals.
     */
    private double baseMoney;
    private int type;

    public int getID() {
        return ID;
    }

    public String getSologan() {
        return sologan;
    }

    public String getTarget() {
        return target;
    }

    public String getImgURL() {
        return imgURL;
    }

    public double getBaseMoney() {
        return baseMoney;
    }

    public int getType() {
        return type;
    }
}
