/*
 * Wraps a list of ChoosePlan entries under products, null until set; the getter hands back the
 * stored list itself.
 */
package com.dallavan.android.bean.data;

import com.dallavan.android.bean.people.ChoosePlan;

import java.util.List;

public class ChoosePlanData {
    private List<ChoosePlan> products;

    public List<ChoosePlan> getProducts() {
        return products;
    }

    public void setProducts(List<ChoosePlan> products) {
        this.products = products;
    }
}
