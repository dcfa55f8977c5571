/*
 * Plain data holder for one mutual plan entry, with a getter and setter per field and no logic;
 * the Normal, Additional and Cancer row classes extend it.
 */
package com.dallavan.android.bean.product;

public class ProductMutualList {

    /**
     * aveMoney is a double, baseMoney is an int, and maxMoney and startMoney are strings. The
     * money values therefore use three different types, and comparing them needs parsing or
     * conversion by the caller.
     */
    private double aveMoney;
    private String detail;
    private int ID;
    private String name;
    private String microLogo;
    private String sologan;
    private String shortName;
    /**
     * showStyle and type are int codes whose values are not checked here; any value is accepted,
     * including 0 when never set.
     */
    private int showStyle;

    private String target;
    private String des;
    private int type;
    private int baseMoney;
    private String imgURL;
    /**
     * Both age bounds are stored as strings, so nothing enforces that startAge comes before
     * endAge, and the values must be parsed before they can be compared.
     */
    private String startAge;
    private String maxMoney;
    private String startMoney;
    private String endAge;
    /**
     * userNumber is text, not an int, so it cannot be added to or compared numerically without
     * parsing.
     */
    private String userNumber;

    public double getAveMoney() {
        return aveMoney;
    }

    public void setAveMoney(double aveMoney) {
        this.aveMoney = aveMoney;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMicroLogo() {
        return microLogo;
    }

    public void setMicroLogo(String microLogo) {
        this.microLogo = microLogo;
    }

    public String getSologan() {
        return sologan;
    }

    public void setSologan(String sologan) {
        this.sologan = sologan;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public int getShowStyle() {
        return showStyle;
    }

    public void setShowStyle(int showStyle) {
        this.showStyle = showStyle;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBaseMoney() {
        return baseMoney;
    }

    public void setBaseMoney(int baseMoney) {
        this.baseMoney = baseMoney;
    }

    public String getImgURL() {
        return imgURL;
    }

    public void setImgURL(String imgURL) {
        this.imgURL = imgURL;
    }

    public String getStartAge() {
        return startAge;
    }

    public void setStartAge(String startAge) {
        this.startAge = startAge;
    }

    public String getMaxMoney() {
        return maxMoney;
    }

    public void setMaxMoney(String maxMoney) {
        this.maxMoney = maxMoney;
    }

    public String getStartMoney() {
        return startMoney;
    }

    public void setStartMoney(String startMoney) {
        this.startMoney = startMoney;
    }

    public String getEndAge() {
        return endAge;
    }

    public void setEndAge(String endAge) {
        this.endAge = endAge;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }
}
