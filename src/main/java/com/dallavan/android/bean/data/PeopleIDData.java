/*
 * Wraps one int peopleID, read as 0 until setPeopleID assigns it.
 */
package com.dallavan.android.bean.data;

public class PeopleIDData {
    private int peopleID;

    public int getPeopleID() {
        return peopleID;
    }

    public void setPeopleID(int peopleID) {
        this.peopleID = peopleID;
    }
}
