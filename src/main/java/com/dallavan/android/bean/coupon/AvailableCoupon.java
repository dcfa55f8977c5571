/*
 * Models one coupon entry with its amount, spend threshold, texts and two boolean flags, and makes
 * it Parcelable so it can be passed between Android components. Gson fills the money field from
 * the JSON key money. The Parcel constructor and writeToParcel copy all ten fields in one fixed
 * sequence, so the two must always be changed together.
 */
package com.dallavan.android.bean.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AvailableCoupon implements Parcelable {
    private boolean isCheck;
    private boolean isExpand;
    private String voucherID;//优惠券编号
    /**
     * Gson reads and writes fields directly, so this JSON key binds here even though the accessors
     * are named getMoneyX and setMoneyX.
     */
    @SerializedName("money")
    private double money;//优惠券金额
    private double minMoney;//满多少元可用
    private String desc;//介绍信息
    private String expireDate;//有效期
    private String title;//优惠券标题
    private String useUrl;//文档链接－如何使用
    private String useLimit;//适用范围

    /**
     * Parcel data carries no field names, so reads must follow writeToParcel's order exactly, not
     * the declaration order: isCheck is declared first but is read seventh, and reading it earlier
     * would shift every later value into the wrong field.
     */
    protected AvailableCoupon(Parcel in){
        voucherID = in.readString();
        money = in.readDouble();
        minMoney = in.readDouble();
        desc = in.readString();
        expireDate = in.readString();
        title = in.readString();
        // Booleans travel as one byte, and any non-zero byte becomes true, so the 1 written for
        // true reads back as true and the 0 written for false reads back as false.
        isCheck = in.readByte() != 0;
        isExpand = in.readByte() != 0;
        useUrl = in.readString();
        useLimit = in.readString();
    }

    /**
     * Android rebuilds instances through this public static CREATOR. newArray returns a typed
     * array of the requested size whose slots are all null.
     */
    public static final Creator<AvailableCoupon> CREATOR = new Creator<AvailableCoupon>() {
        @Override
        public AvailableCoupon createFromParcel(Parcel in) {
            return new AvailableCoupon(in);
        }

        @Override
        public AvailableCoupon[] newArray(int size) {
            return new AvailableCoupon[size];
        }
    };

    public String getDesc() {
        return desc;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public double getMinMoney() {
        return minMoney;
    }

    public double getMoneyX() {
        return money;
    }

    public String getTitle() {
        return title;
    }

    public String getUseLimit() {
        return useLimit;
    }

    public String getUserUrl() {
        return useUrl;
    }

    public String getVoucherID() {
        return voucherID;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setMinMoney(double minMoney) {
        this.minMoney = minMoney;
    }

    public void setMoneyX(double money) {
        this.money = money;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUseLimit(String useLimit) {
        this.useLimit = useLimit;
    }

    public void setUserUrl(String useUrl) {
        this.useUrl = useUrl;
    }

    public void setVoucherID(String voucherID) {
        this.voucherID = voucherID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(voucherID);
        dest.writeDouble(money);
        dest.writeDouble(minMoney);
        dest.writeString(desc);
        dest.writeString(expireDate);
        dest.writeString(title);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeByte((byte) (isExpand ? 1 : 0));
        dest.writeString(useUrl);
        dest.writeString(useLimit);
    }

}
