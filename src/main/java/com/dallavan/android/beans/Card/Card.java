/*
 * Holds one card record as flat fields: the card's own numbers, the person it belongs to, the
 * product it was taken under, and some further counters, dates and image links. Every field is set
 * and read through an unchecked getter and setter pair. A numeric field that was never set reads
 * as 0, and a String field reads as null. Being Serializable, a whole card can be passed around as
 * one value. CardExtraData wraps one card together with its option group and share data.
 */
package com.dallavan.android.beans.Card;

import java.io.Serializable;

public class Card implements Serializable {
    /**
     * ID, productID and peopleID are plain ints, so an unset id reads as 0 and cannot be told
     * apart from a real id of 0.
     */
    private int ID;
    /**
     * Both amounts are doubles and keep fractions. No unit, rounding or range check is applied
     * here.
     */
    private double hzBalance;
    private double baoe;
    private String imgURL;
    private int joinedDays;
    /**
     * paymentStatus is a number, while status and protectStatus below are Strings, so code that
     * compares them must convert one form to the other.
     */
    private int paymentStatus;
    private String peopleName;
    private String idCard;

    /**
     * The product data lives as flat fields on the card rather than as a nested object, so each
     * part is read through its own getter.
     */
    private String productName;
    private double productMaxMoney;
    private String productSologan;
    private String productTarget;
    private int productID;
    private int productType;
    private String productDes;

    private String status;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public double getHzBalance() {
        return hzBalance;
    }

    public void setHzBalance(double hzBalance) {
        this.hzBalance = hzBalance;
    }

    public double getBaoe() {
        return baoe;
    }

    public void setBaoe(double baoe) {
        this.baoe = baoe;
    }

    public String getImgURL() {
        return imgURL;
    }

    public void setImgURL(String imgURL) {
        this.imgURL = imgURL;
    }

    public int getJoinedDays() {
        return joinedDays;
    }

    public void setJoinedDays(int joinedDays) {
        this.joinedDays = joinedDays;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getPeopleName() {
        return peopleName;
    }

    public void setPeopleName(String peopleName) {
        this.peopleName = peopleName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getProductMaxMoney() {
        return productMaxMoney;
    }

    public void setProductMaxMoney(double productMaxMoney) {
        this.productMaxMoney = productMaxMoney;
    }

    public String getProductSologan() {
        return productSologan;
    }

    public void setProductSologan(String productSologan) {
        this.productSologan = productSologan;
    }

    public String getProductTarget() {
        return productTarget;
    }

    public void setProductTarget(String productTarget) {
        this.productTarget = productTarget;
    }

    public int getProductID() {
        return productID;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getProductDes() {
        return productDes;
    }

    public void setProductDes(String productDes) {
        this.productDes = productDes;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Declared among the methods rather than with the other fields. It is still a plain int that
     * starts at 0.
     */
    private int donateNum;

    public int getDonateNum() {
        return donateNum;
    }

    public void setDonateNum(int donateNum) {
        this.donateNum = donateNum;
    }

    private int userNumber;

    /**
     * startDate is kept as a raw String; nothing here parses it, so any format passes through as
     * given.
     */
    private String startDate;

    private String protectStatus;

    private String packageImgURL;

    /**
     * type is a separate field from productType; each is read and set on its own.
     */
    private int type;

    private int peopleID;

    public int getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(int userNumber) {
        this.userNumber = userNumber;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getProtectStatus() {
        return protectStatus;
    }

    public void setProtectStatus(String protectStatus) {
        this.protectStatus = protectStatus;
    }

    public String getPackageImgURL() {
        return packageImgURL;
    }

    public void setPackageImgURL(String packageImgURL) {
        this.packageImgURL = packageImgURL;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPeopleID() {
        return peopleID;
    }

    public void setPeopleID(int peopleID) {
        this.peopleID = peopleID;
    }
}
