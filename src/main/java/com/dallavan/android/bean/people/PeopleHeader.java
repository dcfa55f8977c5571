package com.dallavan.android.bean.people;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Warning header of the choose-people list (view type 4) with the age range of the plan.
 */
public class PeopleHeader implements MultiItemEntity {
    private String target;

    public String getTarget() {
        return target;
    }

    public PeopleHeader(String target) {
        this.target = target;
    }

    @Override
    public int getItemType() {
        return 4;
    }
}
