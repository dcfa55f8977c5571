/*
 * Holds a coupon ID and two money amounts, minMoney and balance, behind plain accessors. As a
 * Serializable class with no transient fields, all three values are written when an instance goes
 * through Java object serialization.
 */
package com.dallavan.android.bean.coupon;

import java.io.Serializable;

public class CardCoupon implements Serializable {

    private String couponID;
    private double minMoney;
    private double balance;

    public double getBalance() {
        return balance;
    }

    public String getCouponID() {
        return couponID;
    }

    public double getMinMoney() {
        return minMoney;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setCouponID(String couponID) {
        this.couponID = couponID;
    }

    public void setMinMoney(double minMoney) {
        this.minMoney = minMoney;
    }
}
