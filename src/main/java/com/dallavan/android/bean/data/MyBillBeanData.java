/*
 * Holds two lists of MyBillBean, lists and hzMoneyTranses; they share an element type but are kept
 * as separate fields.
 */
package com.dallavan.android.bean.data;

import com.dallavan.android.bean.MyBillBean;

import java.util.List;

public class MyBillBeanData {
    private List<MyBillBean> lists;
    private List<MyBillBean> hzMoneyTranses;

    public List<MyBillBean> getHzMoneyTranses() {
        return hzMoneyTranses;
    }

    public List<MyBillBean> getLists() {
        return lists;
    }

    public void setHzMoneyTranses(List<MyBillBean> hzMoneyTranses) {
        this.hzMoneyTranses = hzMoneyTranses;
    }
}
