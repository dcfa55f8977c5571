/*
 * Defines the row type codes 0 to 4 for the mutual plan list; its constructor also makes a row
 * that carries nothing but one of those codes.
 */
package com.dallavan.android.bean.product;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ProductMutualMultipleItem implements MultiItemEntity {

    /**
     * CANCER, NORMAL and ADDITIONAL are returned as fixed types by the matching ProductMutualList
     * subclasses, so changing a value here changes the type those rows report.
     */
    public static final int CANCER = 0;

    public static final int NORMAL = 1;

    public static final int ADDITIONAL = 2;

    public static final int HEADER  = 3;

    public static final int FOOTER = 4;

    private int itemType;

    public ProductMutualMultipleItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
