/*
 * Pairs a double balance with a list of MoneyTrans records; the balance is stored as given and is
 * not summed from the list.
 */
package com.dallavan.android.bean.data;

import com.dallavan.android.bean.MoneyTrans;

import java.util.List;

public class MoneyTransData {
    private double balance;
    private List<MoneyTrans>  moneyTranses;

    public double getBalance() {
        return balance;
    }

    public List<MoneyTrans> getMoneyTranses() {
        return moneyTranses;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setMoneyTranses(List<MoneyTrans> moneyTranses) {
        this.moneyTranses = moneyTranses;
    }
}
