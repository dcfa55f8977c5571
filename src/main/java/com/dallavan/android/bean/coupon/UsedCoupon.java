/*
 * Models one entry of UserCoupon's usedVouchers list, holding an amount, a threshold, texts and an
 * expand flag, and makes it Parcelable. Gson fills money from the JSON key money. The Parcel
 * constructor and writeToParcel exchange seven values in one fixed order.
 */
package com.dallavan.android.bean.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UsedCoupon implements Parcelable {

    private boolean isExpand;
    private String voucherID;//优惠券编号
    /**
     * Binding is by field, so Gson uses the key money here regardless of the getMoneyX and
     * setMoneyX names.
     */
    @SerializedName("money")
    private double money;//优惠券金额
    private double minMoney;//满多少元可用
    private String desc;//介绍信息
    private String expireDate;//有效期
    private String title;//优惠券标题
    private String useUrl;//文档链接－如何使用

    /**
     * Reads the seven values in writeToParcel's order: six in declaration order from voucherID to
     * title, then the isExpand byte. Changing one side without the other misaligns every later
     * read.
     */
    protected UsedCoupon(Parcel in){
        voucherID = in.readString();
        money = in.readDouble();
        minMoney = in.readDouble();
        desc = in.readString();
        expireDate = in.readString();
        title = in.readString();
        isExpand = in.readByte() != 0;
    }

    public static final Creator<UsedCoupon> CREATOR = new Creator<UsedCoupon>() {
        @Override
        public UsedCoupon createFromParcel(Parcel in) {
            return new UsedCoupon(in);
        }

        @Override
        public UsedCoupon[] newArray(int size) {
            return new UsedCoupon[size];
        }
    };

    /**
     * Returns the same static CREATOR instance that Android finds through the field.
     */
    public static Creator<UsedCoupon> getCREATOR() {
        return CREATOR;
    }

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

    public String getVoucherID() {
        return voucherID;
    }

    public boolean isExpand() {
        return isExpand;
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

    public void setVoucherID(String voucherID) {
        this.voucherID = voucherID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted. The isExpand byte is 1 for true and 0 for false, and it comes last
     * to match the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(voucherID);
        dest.writeDouble(money);
        dest.writeDouble(minMoney);
        dest.writeString(desc);
        dest.writeString(expireDate);
        dest.writeString(title);
        dest.writeByte((byte) (isExpand ? 1 : 0));

    }
}
