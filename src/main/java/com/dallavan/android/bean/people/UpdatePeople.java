/*
 * A mutable carrier in which every field has a getter and a setter. The object is filled on one
 * screen and read in AddPeopleActivity, so every field type must stay Serializable.
 */
package com.dallavan.android.bean.people;

import java.io.Serializable;

/**
 * An insured person to edit, handed to AddPeopleActivity; type is "relationShip", "modify" or "modifyAll".
 */
public class UpdatePeople implements Serializable {
    private int peopleID;
    private String name;
    private String idCard;
    /**
     * relation is an int code and relationShip is its text. Nothing here keeps the two in step, so
     * a caller changing one must set the other as well.
     */
    private int relation;
    private String relationShip;
    /**
     * cardID is a String here, while CardPayByJs carries an int cardID.
     */
    private String cardID;
    /**
     * The mode is a plain string, so a misspelt value is not caught at compile time.
     */
    private String type;

    public int getPeopleID() {
        return peopleID;
    }

    public void setPeopleID(int peopleID) {
        this.peopleID = peopleID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public String getRelationShip() {
        return relationShip;
    }

    public void setRelationShip(String relationShip) {
        this.relationShip = relationShip;
    }

    public String getCardID() {
        return cardID;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
