package com.dallavan.android.beans.Product;

import java.io.Serializable;

/**
 * Same shape as PackageOrder. Serializing needs the non-null display and order objects to be
 * Serializable as well.
 */
public class ProductOrder implements Serializable {
    private  ProductOrderDisplay display;

    private ProductOrderPayInfo order;

    public ProductOrderDisplay getDisplay() {
        return display;
    }

    public void setDisplay(ProductOrderDisplay display) {
        this.display = display;
    }

    public ProductOrderPayInfo getOrder() {
        return order;
    }

    public void setOrder(ProductOrderPayInfo order) {
        this.order = order;
    }
}
