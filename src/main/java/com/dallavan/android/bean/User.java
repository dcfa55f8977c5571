/*
 * Holds the signed-in user's profile, account counters and verification flags as plain fields that
 * Gson fills from a server answer. updateUser refreshes an existing instance in place from a newly
 * fetched copy, so a stored instance keeps its own token and emergency contact across a profile
 * reload. Only some fields have setters (token, avatar URL, mobile, name, ID card, people ID, both
 * status flags, the reset flag, card count and emergency contact). The rest change only through
 * deserialization or updateUser.
 */
package com.dallavan.android.bean;

import com.dallavan.android.bean.people.UserEmergency;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user, as the server returns it and as UserPreferences stores it (Gson).
 */
public class User implements Serializable {
    /**
     * ID is text even though peopleID is an int. It has no setter, so only Gson or updateUser
     * writes it.
     */
    private String ID;
    /**
     * updateUser never overwrites this field. It changes only through setToken or deserialization.
     */
    private String token;
    private String nickname;
    private String headimgurl;
    private String mobile;
    private String name;
    private String idCard;
    private String address;
    private int peopleID;
    private int statusMobile;
    private int statusSFZ;
    private boolean resetPassword;
    private String point;
    /**
     * balance and redPack are doubles, while point is kept as text and must be parsed before any
     * arithmetic.
     */
    private double balance;
    private double redPack;
    private int cardNum;
    private int familyNum;
    private int couponNum;
    private String privateKey;
    private String bubiAddress;
    /**
     * updateUser assigns this list by reference, so after an update both User objects share one
     * list, and a change through either one shows in both.
     */
    private List<String> tag;
    /**
     * Primitive fields default to 0 or false when the JSON omits them, but this field and the
     * other object fields stay null.
     */
    private UserEmergency userEmergency;

    /**
     * Takes every field of the remote copy but the token, which only sign-in hands out, and the
     * emergency contact, which has a request of its own.
     */
    public void updateUser(User remote) {
        // A null remote throws NullPointerException here, before any field has changed.
        ID = remote.ID;
        nickname = remote.nickname;
        headimgurl = remote.headimgurl;
        mobile = remote.mobile;
        name = remote.name;
        idCard = remote.idCard;
        address = remote.address;
        peopleID = remote.peopleID;
        statusMobile = remote.statusMobile;
        statusSFZ = remote.statusSFZ;
        resetPassword = remote.resetPassword;
        point = remote.point;
        balance = remote.balance;
        redPack = remote.redPack;
        cardNum = remote.cardNum;
        familyNum = remote.familyNum;
        couponNum = remote.couponNum;
        privateKey = remote.privateKey;
        bubiAddress = remote.bubiAddress;
        // The list itself is not copied: the reference is shared with remote.
        tag = remote.tag;
    }

    public String getID() {
        return ID;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getAddress() {
        return address;
    }

    public void setPeopleID(int peopleID) {
        this.peopleID = peopleID;
    }

    /**
     * 0 while the mobile number is not verified.
     */
    public int getStatusMobile() {
        return statusMobile;
    }

    public void setStatusMobile(int statusMobile) {
        this.statusMobile = statusMobile;
    }

    /**
     * 1 once name and ID card are verified, 0 before.
     */
    public int getStatusSFZ() {
        return statusSFZ;
    }

    public void setStatusSFZ(int statusSFZ) {
        this.statusSFZ = statusSFZ;
    }

    public boolean isResetPassword() {
        return resetPassword;
    }

    public void setResetPassword(boolean resetPassword) {
        this.resetPassword = resetPassword;
    }

    public String getPoint() {
        return point;
    }

    public double getBalance() {
        return balance;
    }

    public double getRedPack() {
        return redPack;
    }

    public int getCardNum() {
        return cardNum;
    }

    public void setCardNum(int cardNum) {
        this.cardNum = cardNum;
    }

    public int getFamilyNum() {
        return familyNum;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public String getBubiAddress() {
        return bubiAddress;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setUserEmergency(UserEmergency userEmergency) {
        this.userEmergency = userEmergency;
    }
}
