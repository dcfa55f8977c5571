/*
 * Holds five Strings given to the constructor; the fields are package-private with no getters, so
 * only same-package code or reflection reads them.
 */
package com.dallavan.android.bean;

public class AddPeopleParams {
    String id;
    String cardID;
    String relationship;
    String idCard;
    String name;

    public AddPeopleParams(String id, String cardID, String relationship, String idCard, String name) {
        this.id = id;
        this.cardID = cardID;
        this.relationship = relationship;
        this.idCard = idCard;
        this.name = name;
    }
}
