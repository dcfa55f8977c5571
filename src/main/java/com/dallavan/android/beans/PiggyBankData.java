/*
 * A data holder for a balance and its list of PiggyBankMoneyTrans entries. Both are set and read
 * only through plain accessors, and the list is null until it is set.
 */
package com.dallavan.android.beans;

import java.util.List;

public class PiggyBankData {

    private double balance;
    private List<PiggyBankMoneyTrans> moneyTranses;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public List<PiggyBankMoneyTrans> getMoneyTranses() {
        return moneyTranses;
    }

    public void setMoneyTranses(List<PiggyBankMoneyTrans> moneyTranses) {
        this.moneyTranses = moneyTranses;
    }
}
