/*
 * Wraps a list of ProductCustomList items in customs, storing and returning the caller's list
 * reference without copying it.
 */
package com.dallavan.android.bean.data;

import com.dallavan.android.bean.product.ProductCustomList;

import java.util.List;

public class ProductCustomListData {
    private List<ProductCustomList> customs;

    public List<ProductCustomList> getCustoms() {
        return customs;
    }

    public void setCustoms(List<ProductCustomList> customs) {
        this.customs = customs;
    }
}
