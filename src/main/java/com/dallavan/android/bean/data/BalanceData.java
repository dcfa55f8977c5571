package com.dallavan.android.bean.data;

/**
 * Love-jar balance of the user, in yuan.
 */
public class BalanceData {
    private double balance;

    public double getBalance() {
        return balance;
    }
}
