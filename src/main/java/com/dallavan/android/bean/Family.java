/*
 * Holds a family member, read-only and filled by deserialization. Status and relation arrive as
 * int codes next to the relationship text, hasCard is an int rather than a boolean, and totalQY is
 * a double.
 */
package com.dallavan.android.bean;

public class Family {
    private int ID;
    private String name;
    private String idCard;
    private int idCardStatus;
    private int relation;
    private String relationship;
    private int hasCard;
    private String headimgurl;
    private double totalQY;

    public int getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }

    public int getIdCardStatus() {
        return idCardStatus;
    }

    public int getRelation() {
        return relation;
    }

    public String getRelationship() {
        return relationship;
    }

    public int getHasCard() {
        return hasCard;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public double getTotalQY() {
        return totalQY;
    }
}
