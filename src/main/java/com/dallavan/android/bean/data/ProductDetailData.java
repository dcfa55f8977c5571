/*
 * Wraps the ProductDetail that a detail answer carries under the key product.
 */
package com.dallavan.android.bean.data;

import com.dallavan.android.bean.product.ProductDetail;

public class ProductDetailData {
    private ProductDetail product;

    public ProductDetail getProduct() {
        return product;
    }
}
