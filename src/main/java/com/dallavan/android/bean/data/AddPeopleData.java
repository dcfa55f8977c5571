/*
 * Wraps one int peopleID, which reads as 0 until setPeopleID is called.
 */
package com.dallavan.android.bean.data;

public class AddPeopleData {
    private int peopleID;

    public int getPeopleID() {
        return peopleID;
    }

    public void setPeopleID(int peopleID) {
        this.peopleID = peopleID;
    }
}
