/*
 * A data holder for one family member: two IDs, a relationship label, an avatar URL, a name, a
 * totalQY amount and the TakenCards linked to the member. getOhterRelationshipArray provides the
 * fixed relationship labels to pick from.
 */
package com.dallavan.android.beans;

import com.dallavan.android.bean.ztbpackage.TakenCard;

import java.util.ArrayList;
import java.util.List;

public class FamilyMember {

    private int ID;
    private int peopleID;
    private String relationship;
    private String headimgurl;
    private String name;
    private double totalQY;

    /**
     * Null until it is set; TakenCardsLayout.setTokenCards ignores a null list rather than
     * clearing its strip.
     */
    private List<TakenCard> takenCards;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getPeopleID() {
        return peopleID;
    }

    public void setPeopleID(int peopleID) {
        this.peopleID = peopleID;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getTotalQY() {
        return totalQY;
    }

    public void setTotalQY(double totalQY) {
        this.totalQY = totalQY;
    }

    public List<TakenCard> getTakenCards() {
        return takenCards;
    }

    public void setTakenCards(List<TakenCard> takenCards) {
        this.takenCards = takenCards;
    }

    /**
     * Builds a fresh list on every call, so a caller can change it without affecting other
     * callers. The order is father, mother, spouse, son, daughter.
     */
    public static List<String> getOhterRelationshipArray() {
        List<String> array = new ArrayList<>();
        array.add("父亲");
        array.add("母亲");
        array.add("爱人");
        array.add("儿子");
        array.add("女儿");
        return array;
    }
}
