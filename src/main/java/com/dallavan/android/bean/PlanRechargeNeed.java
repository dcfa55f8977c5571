/*
 * A Serializable record of one recharge item. It holds the person (ID, name, idCard), the product
 * (productID, productType, refProductID, sologan, target, baseMoney), an optional card coupon with
 * its id, and an attached ExtraProds. The five-argument constructor and setProductID both write
 * the same value to productID and refProductID. Only setRefProductID changes refProductID on its
 * own. The copy constructor builds a new record from an existing one.
 */
package com.dallavan.android.bean;

import com.dallavan.android.bean.coupon.CardCoupon;

import java.io.Serializable;

public class PlanRechargeNeed implements Serializable {

    /**
     * Leaves productID and refProductID at 0 and all references null until the setters run.
     */
    public PlanRechargeNeed() {
    }

    public double getBaseMoney() {
        return this.baseMoney;
    }

    public CardCoupon getCardCoupon() {
        return this.mCardCoupon;
    }

    public String getCardID() {
        return this.cardID;
    }

    public ExtraProds getExtraProds() {
        return this.extraProds;
    }

    public int getID() {
        return this.ID;
    }

    public String getIdCard() {
        return this.idCard;
    }

    public String getName() {
        return this.name;
    }

    public int getProductID() {
        return this.productID;
    }

    public int getProductType() {
        return this.productType;
    }

    public int getRefProductID() {
        return this.refProductID;
    }

    public String getSologan() {
        return this.sologan;
    }

    public String getTarget() {
        return this.target;
    }

    public String getType() {
        return this.type;
    }

    public boolean isShowNianFei() {
        return this.showNianFei;
    }

    public void setBaseMoney(final double baseMoney) {
        this.baseMoney = baseMoney;
    }

    public void setCardCoupon(final CardCoupon cardCoupon) {
        this.mCardCoupon = cardCoupon;
    }

    public void setCardID(final String cardID) {
        this.cardID = cardID;
    }

    public void setExtraProds(final ExtraProds extraProds) {
        this.extraProds = extraProds;
    }

    public void setID(final int ID) {
        this.ID = ID;
    }

    public void setIdCard(final String idCard) {
        this.idCard = idCard;
    }

    public void setName(final String name) {
        this.name = name;
    }

    /**
     * This also resets refProductID, so call setRefProductID afterwards when the two must differ.
     * For example, setRefProductID(7) followed by setProductID(3) leaves both at 3.
     */
    public void setProductID(final int productID) {
        this.productID = productID;
        this.refProductID = productID;
    }

    public void setProductType(final int productType) {
        this.productType = productType;
    }

    public void setRefProductID(final int refProductID) {
        this.refProductID = refProductID;
    }

    public void setShowNianFei(final boolean showNianFei) {
        this.showNianFei = showNianFei;
    }

    public void setSologan(final String sologan) {
        this.sologan = sologan;
    }

    public void setTarget(final String target) {
        this.target = target;
    }

    public void setType(final String type) {
        this.type = type;
    }

    /**
     * Lists each field except extraProds and showNianFei, and prints mCardCoupon through its own
     * toString.
     */
    @Override
    public String toString() {
        return "PlanRechargeNeed{" +
                "ID=" + this.ID +
                ", name='" + this.name + '\'' +
                ", idCard='" + this.idCard + '\'' +
                ", productID=" + this.productID +
                ", productType=" + this.productType +
                ", sologan='" + this.sologan + '\'' +
                ", type='" + this.type + '\'' +
                ", mCardCoupon=" + this.mCardCoupon +
                ", target='" + this.target + '\'' +
                ", cardID='" + this.cardID + '\'' +
                ", baseMoney=" + this.baseMoney +
                ", refProductID=" + this.refProductID +
                '}';
    }

    /**
     * refProductID starts equal to productID. Type, target, cardID, coupon and baseMoney stay at
     * their defaults until set.
     */
    public PlanRechargeNeed(final int ID, final String name, final String idCard, final int productID,
                            final String sologan) {
        this.ID = ID;
        this.name = name;
        this.idCard = idCard;
        this.productID = productID;
        this.refProductID = productID;
        this.sologan = sologan;
    }

    /**
     * Copies the fields one by one. mCardCoupon is copied as a reference, so the source and the
     * copy share one CardCoupon object. extraProds and showNianFei are not copied, so they stay
     * null and false. A null data throws NullPointerException.
     */
    public PlanRechargeNeed(final PlanRechargeNeed data) {
        this.ID = data.ID;
        this.name = data.name;
        this.idCard = data.idCard;
        this.productID = data.productID;
        this.sologan = data.sologan;
        this.type = data.type;
        this.mCardCoupon = data.mCardCoupon;
        this.target = data.target;
        this.cardID = data.cardID;
        this.baseMoney = data.baseMoney;
        this.refProductID = data.refProductID;
        this.productType = data.productType;
    }


    private int ID;

    private String name;

    private String idCard;

    /**
     * 产品id
     */
    private int productID;

    private ExtraProds extraProds;

    private int productType;

    private String sologan;

    private String type;

    private CardCoupon mCardCoupon;

    private String target;

    //卡券的id
    private String cardID;


    private double baseMoney;

    /**
     * Follows productID unless setRefProductID is called after the last setProductID.
     */
    private int refProductID;

    private boolean showNianFei;
}
