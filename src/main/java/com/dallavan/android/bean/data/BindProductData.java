/*
 * Carries a list of BindProduct items; the setter stores the given list reference and the getter
 * returns that same list, not a copy.
 */
package com.dallavan.android.bean.data;

import com.dallavan.android.bean.BindProduct;

import java.util.List;

public class BindProductData {
    private List<BindProduct> bindProducts;

    public List<BindProduct> getBindProducts() {
        return bindProducts;
    }

    public void setBindProducts(List<BindProduct> bindProducts) {
        this.bindProducts = bindProducts;
    }
}
