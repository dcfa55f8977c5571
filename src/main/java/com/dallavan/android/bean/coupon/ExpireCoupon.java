/*
 * Models one entry of UserCoupon's expiredVouchers list, holding an amount, a threshold, texts, a
 * useUrl and an expand flag, and makes it Parcelable. Gson binds money by its JSON key. The Parcel
 * constructor and writeToParcel copy the fields in one shared order.
 */
package com.dallavan.android.bean.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ExpireCoupon implements Parcelable {
    private boolean isExpand;
    private String voucherID;//优惠券编号
    /**
     * Gson reads fields directly, so the JSON key money lands here whatever the accessors are
     * called.
     */
    @SerializedName("money")
    private double money;//优惠券金额
    private double minMoney;//满多少元可用
    private String desc;//介绍信息
    private String expireDate;//有效期
    private String title;//优惠券标题
    private String useUrl;//文档链接－如何使用

    /**
     * The order must match writeToParcel: voucherID, money, minMoney, desc, expireDate, title, the
     * isExpand byte, and then useUrl last. Swapping the byte and the string on only one side would
     * misread both values.
     */
    protected ExpireCoupon(Parcel in){
        voucherID = in.readString();
        money = in.readDouble();
        minMoney = in.readDouble();
        desc = in.readString();
        expireDate = in.readString();
        title = in.readString();
        // A byte of 1 written for true reads back as true, because any non-zero value counts as
        // true.
        isExpand = in.readByte() != 0;
        useUrl = in.readString();
    }

    public static final Creator<ExpireCoupon> CREATOR = new Creator<ExpireCoupon>() {
        @Override
        public ExpireCoupon createFromParcel(Parcel in) {
            return new ExpireCoupon(in);
        }

        @Override
        public ExpireCoupon[] newArray(int size) {
            return new ExpireCoupon[size];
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
     * flags is not consulted. Each write here is the counterpart of the read at the same position
     * in the constructor.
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
        dest.writeString(useUrl);
    }

}
