/*
 * Carries only an item type code for a multi-type detail list; the adapter reads it through
 * getItemType.
 */
package com.dallavan.android.bean.product;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ProductDetailMultipleItem implements MultiItemEntity {

    /**
     * Codes start at 1, so a type of 0 matches none of the constants here.
     */
    public static final int MORE_PLAN_SECTION = 1;

    public static final int MORE_PLAN_EXPANDABLE_LV1 = 2;

    public static final int MORE_PLAN_EXPANDABLE_LV2 = 3;

    public static final int MORE_PLAN_INTR11 = 4;

    private int itemType;

    public ProductDetailMultipleItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
