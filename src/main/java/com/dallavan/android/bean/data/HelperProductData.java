/*
 * Holds a list of HelperProduct items in products; getProducts returns null until setProducts has
 * stored a list.
 */
package com.dallavan.android.bean.data;

import com.dallavan.android.bean.product.HelperProduct;

import java.util.List;

public class HelperProductData {
    private List<HelperProduct> products;

    public List<HelperProduct> getProducts() {
        return products;
    }

    public void setProducts(List<HelperProduct> products) {
        this.products = products;
    }
}
