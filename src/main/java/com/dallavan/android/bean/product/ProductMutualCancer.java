/*
 * Represents the CANCER row type. Unlike the other wrappers, it is built empty and gets its main
 * ProductMutualList later through the setter, so that reference is null until then.
 */
package com.dallavan.android.bean.product;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ProductMutualCancer extends ProductMutualList implements MultiItemEntity {
    private ProductMutualList mainProductMutualList;

    public ProductMutualCancer() {
        super();
    }

    public ProductMutualList getMainProductMutualList() {
        return mainProductMutualList;
    }

    public void setMainProductMutualList(ProductMutualList mainProductMutualList) {
        this.mainProductMutualList = mainProductMutualList;
    }

    @Override
    public int getItemType() {
        return ProductMutualMultipleItem.CANCER;
    }
}
