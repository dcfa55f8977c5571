/*
 * Holds one row for a multi-type list. getItemType returns the type fixed at construction, which a
 * MultiItemEntity adapter reads to choose the row layout. The name, dec and check fields carry the
 * row's text and selection. A separate constructor builds an item that carries only a relationship
 * code, and returnStringRelationShip turns such codes into labels.
 */
package com.dallavan.android.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CheckRadioBtnMultipleitem implements MultiItemEntity {

    /**
     * Values to pass as the first constructor argument; these two are the only item types defined
     * here.
     */
    public static final int CHECKRADIOBTN_BUTTON = 1;
    public static final int CHECKRADIOBTN_EDITTEXT = 2;
    private String name;
    private String dec;
    private int itemType;

    public String getDec() {
        return dec;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public String getName() {
        return this.name;
    }

    public int getRelationShip() {
        return this.relationShip;
    }

    public boolean isCheck() {
        return this.isCheck;
    }

    public void setCheck(final boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void setDec(final String dec) {
        this.dec = dec;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setRelationShip(final int relationShip) {
        this.relationShip = relationShip;
    }

    private int relationShip;
    private boolean isCheck;

    /**
     * Leaves isCheck false and relationShip 0.
     */
    public CheckRadioBtnMultipleitem(final int itemType, final String name, final String dec) {
        this.itemType = itemType;
        this.name = name;
        this.dec = dec;
    }

    public CheckRadioBtnMultipleitem(final int itemType, final String name, final String dec, final boolean isCheck) {
        this.itemType = itemType;
        this.name = name;
        this.dec = dec;
        this.isCheck = isCheck;
    }

    /**
     * Leaves itemType at 0, which matches neither constant, and leaves name and dec null.
     */
    public CheckRadioBtnMultipleitem(final int relationShip) {
        this.relationShip = relationShip;
    }


    /**
     * Reads only its argument, never the relationShip field. Codes 1 to 6 map to father, mother,
     * spouse, son, daughter and other. Code 0, and any other value, keeps the initial "自己" (self).
     * For example, 3 gives "爱人" and 9 gives "自己".
     */
    public String returnStringRelationShip(final int relationShip) {
        String string = "自己";
        switch (relationShip) {
            case 1:
                string = "父亲";
                break;
            case 2:
                string = "母亲";
                break;
            case 3:
                string = "爱人";
                break;
            case 4:
                string = "儿子";
                break;
            case 5:
                string = "女儿";
                break;
            case 6:
                string = "其他";
                break;

        }
        return string;
    }
}
