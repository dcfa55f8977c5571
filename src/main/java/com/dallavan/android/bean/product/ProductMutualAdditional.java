/*
 * Marks a mutual-plan row as the ADDITIONAL type and holds the plan it wraps. The constructor does
 * not fill the inherited ProductMutualList fields, so the plan data lives in the wrapped instance,
 * not in this object's own getters.
 */
package com.dallavan.android.bean.product;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ProductMutualAdditional extends ProductMutualList implements MultiItemEntity{
    private ProductMutualList productMutualList;

    public ProductMutualAdditional(ProductMutualList productMutualList) {
        this.productMutualList = productMutualList;
    }

    public ProductMutualList getProductMutualList() {
        return productMutualList;
    }

    public void setProductMutualList(ProductMutualList productMutualList) {
        this.productMutualList = productMutualList;
    }

    @Override
    public int getItemType() {
        return ProductMutualMultipleItem.ADDITIONAL;
    }
}
