/*
 * A Serializable holder for an extra product's id, type, base money, slogan and target.
 * PlanRechargeNeed carries it through getExtraProds and setExtraProds. The class has no logic
 * beyond storing and returning these five values.
 */
package com.dallavan.android.bean;

import java.io.Serializable;

public class ExtraProds implements Serializable {
    /**
     * Kept as a plain double, and this class applies no rounding or range check to it.
     */
    private double productBaseMoney;

    public double getProductBaseMoney() {
        return this.productBaseMoney;
    }

    public int getProductID() {
        return this.productID;
    }

    public String getProductSologan() {
        return this.productSologan;
    }

    public String getProductTarget() {
        return this.productTarget;
    }

    public int getProductType() {
        return this.productType;
    }

    public void setProductBaseMoney(final double productBaseMoney) {
        this.productBaseMoney = productBaseMoney;
    }

    public void setProductID(final int productID) {
        this.productID = productID;
    }

    public void setProductSologan(final String productSologan) {
        this.productSologan = productSologan;
    }

    public void setProductTarget(final String productTarget) {
        this.productTarget = productTarget;
    }

    public void setProductType(final int productType) {
        this.productType = productType;
    }

    /**
     * Every field starts at 0 or null, because the class declares no constructor and relies on the
     * setters.
     */
    private int productID;
    private String productSologan;
    private String productTarget;
    private int productType;
}
