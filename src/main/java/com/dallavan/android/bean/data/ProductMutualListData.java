/*
 * Wraps a list of ProductMutualList items in products; the setter keeps the given reference, so
 * later changes to that list show through getProducts.
 */
package com.dallavan.android.bean.data;

import com.dallavan.android.bean.product.ProductMutualList;

import java.util.List;

public class ProductMutualListData {
    private List<ProductMutualList> products;

    public List<ProductMutualList> getProducts() {
        return products;
    }

    public void setProducts(List<ProductMutualList> products) {
        this.products = products;
    }
}
