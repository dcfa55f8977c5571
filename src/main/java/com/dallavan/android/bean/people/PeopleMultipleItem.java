package com.dallavan.android.bean.people;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the choose-people list that carries only its view type (the join header 0, the dash line 3).
 */
public class PeopleMultipleItem implements MultiItemEntity {
    private int itemType;

    public PeopleMultipleItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
