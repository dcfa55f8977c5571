/*
 * Marks a mutual-plan row as the NORMAL type and keeps the plan passed to its constructor in a
 * separate field. Its own inherited ProductMutualList fields stay at their defaults unless set
 * directly, so readers should use getProductMutualList.
 */
package com.dallavan.android.bean.product;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ProductMutualNormal extends ProductMutualList implements MultiItemEntity {
    private ProductMutualList productMutualList;

    public ProductMutualNormal(ProductMutualList productMutualList) {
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
        return ProductMutualMultipleItem.NORMAL;
    }
}
