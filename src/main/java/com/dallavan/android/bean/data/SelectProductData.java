/*
 * Wraps the list of SelectProduct entries that a server answer carries under the key products.
 */
package com.dallavan.android.bean.data;

import com.dallavan.android.bean.ztbpackage.SelectProduct;

import java.util.List;

public class SelectProductData {
    private List<SelectProduct> products;

    public List<SelectProduct> getProducts() {
        return products;
    }
}
