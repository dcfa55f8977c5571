/*
 * Pairs a list of Family entries with a double totalQY; the total is stored as given and is not
 * computed from peoples here.
 */
package com.dallavan.android.bean.data;

import com.dallavan.android.bean.Family;

import java.util.List;

public class FamilyData {
    private List<Family> peoples;
    private double totalQY;

    public List<Family> getPeoples() {
        return peoples;
    }

    public double getTotalQY() {
        return totalQY;
    }

    public void setPeoples(List<Family> peoples) {
        this.peoples = peoples;
    }

    public void setTotalQY(double totalQY) {
        this.totalQY = totalQY;
    }
}
