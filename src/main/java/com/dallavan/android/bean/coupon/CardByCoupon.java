/*
 * Describes a card together with product, holder and money fields (base money, annual money and
 * balance), plus a check flag and a status code, and makes it Parcelable. The Parcel constructor
 * reads twelve values in the same sequence that writeToParcel writes them. A new field must be
 * added at the same position on both sides, or every value after it is read into the wrong field.
 */
package com.dallavan.android.bean.coupon;

import android.os.Parcel;
import android.os.Parcelable;

public class CardByCoupon implements Parcelable {

    private String sologan;
    private int productID; //产品ID
    private String cardID;
    private String idCard;
    private String name;
    private double productBaseMoney; //保费
    private int productType; //产品类型
    private double balance;//卡余额
    private boolean isCheck;

    private int peopleID;
    private double productAnnualMoney;
    private int status;

    /**
     * The types must line up as well as the order: productID is read with readInt and
     * productBaseMoney with readDouble, matching writeInt and writeDouble. Reading an int where a
     * double was written would misalign every value after it.
     */
    protected CardByCoupon(Parcel in){
        sologan = in.readString();
        productID = in.readInt();
        cardID = in.readString();
        idCard = in.readString();
        name = in.readString();
        productBaseMoney = in.readDouble();
        productType = in.readInt();
        balance = in.readDouble();
        // writeToParcel stores this as byte 1 or 0, and comparing with 0 turns it back into a
        // boolean.
        isCheck = in.readByte() != 0;
        peopleID = in.readInt();
        productAnnualMoney = in.readDouble();
        status = in.readInt();
    }

    /**
     * Android uses this required public static factory to rebuild the class from a Parcel,
     * including inside VoucherList's typed list of cards.
     */
    public static final Creator<CardByCoupon> CREATOR = new Creator<CardByCoupon>() {
        @Override
        public CardByCoupon createFromParcel(Parcel in) {
            return new CardByCoupon(in);
        }

        @Override
        public CardByCoupon[] newArray(int size) {
            return new CardByCoupon[size];
        }
    };

    public double getBalance() {
        return balance;
    }

    public String getCardID() {
        return cardID;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getName() {
        return name;
    }

    public int getPeopleID() {
        return peopleID;
    }

    public double getProductAnnualMoney() {
        return productAnnualMoney;
    }

    public double getProductBaseMoney() {
        return productBaseMoney;
    }

    public int getProductID() {
        return productID;
    }

    public int getProductType() {
        return productType;
    }

    public String getSologan() {
        return sologan;
    }

    public int getStatus() {
        return status;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeopleID(int peopleID) {
        this.peopleID = peopleID;
    }

    public void setProductAnnualMoney(double productAnnualMoney) {
        this.productAnnualMoney = productAnnualMoney;
    }

    public void setProductBaseMoney(double productBaseMoney) {
        this.productBaseMoney = productBaseMoney;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setSologan(String sologan) {
        this.sologan = sologan;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only kind of content this
     * bitmask reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted. Each write pairs with the read at the same position in the
     * constructor: for example, the ninth value is the isCheck byte and the eleventh is
     * productAnnualMoney as a double.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sologan);
        dest.writeInt(productID);
        dest.writeString(cardID);
        dest.writeString(idCard);
        dest.writeString(name);
        dest.writeDouble(productBaseMoney);
        dest.writeInt(productType);
        dest.writeDouble(balance);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeInt(peopleID);
        dest.writeDouble(productAnnualMoney);
        dest.writeInt(status);
    }
}
