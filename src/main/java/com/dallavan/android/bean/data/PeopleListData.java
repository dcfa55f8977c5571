/*
 * Holds a list of PeopleList entries under peopleList; the getter returns null until the setter
 * stores a list.
 */
package com.dallavan.android.bean.data;

import com.dallavan.android.bean.people.PeopleList;

import java.util.List;

public class PeopleListData {
    private List<PeopleList> peopleList;

    public List<PeopleList> getPeopleList() {
        return peopleList;
    }

    public void setPeopleList(List<PeopleList> peopleList) {
        this.peopleList = peopleList;
    }
}
