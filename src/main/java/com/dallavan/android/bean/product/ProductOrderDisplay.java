/*
 * Carries what is shown for a product order: the person's name and ID card number, the product
 * image and slogan, and two amounts. Every field has a plain getter and setter with no checks, so
 * null strings and any number pass through unchanged.
 */
package com.dallavan.android.bean.product;

import java.io.Serializable;

public class ProductOrderDisplay implements Serializable {
    private String peopleIdCard;
    /**
     * Kept as a double here, while ProductOrder sends its own balanceMoney as an int.
     */
    private double balanceMoney;
    private String peopleName;
    private double money;
    private String productImgUrl;
    private String productSologan;

    public double getBalanceMoney() {
        return balanceMoney;
    }

    public void setBalanceMoney(double balanceMoney) {
        this.balanceMoney = balanceMoney;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getPeopleIdCard() {
        return peopleIdCard;
    }

    public void setPeopleIdCard(String peopleIdCard) {
        this.peopleIdCard = peopleIdCard;
    }

    public String getPeopleName() {
        return peopleName;
    }

    public void setPeopleName(String peopleName) {
        this.peopleName = peopleName;
    }

    public String getProductSologan() {
        return productSologan;
    }

    public void setProductSologan(String productSologan) {
        this.productSologan = productSologan;
    }

    public String getProductImgUrl() {
        return productImgUrl;
    }

    public void setProductImgUrl(String productImgUrl) {
        this.productImgUrl = productImgUrl;
    }
}
