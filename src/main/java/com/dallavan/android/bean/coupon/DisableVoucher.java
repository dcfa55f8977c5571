/*
 * Models one entry of UserCoupon's disableVouchers list, holding an amount, a threshold, texts, a
 * message and an expand flag, and makes it Parcelable. Gson binds the money field by its JSON key.
 * The Parcel constructor and writeToParcel move all eight fields in the same fixed order.
 */
package com.dallavan.android.bean.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DisableVoucher implements Parcelable {
    private boolean isExpand;
    private String voucherID;//优惠券编号
    /**
     * Gson binds by field, so the JSON key money reaches this field regardless of the getMoneyX
     * and setMoneyX accessor names.
     */
    @SerializedName("money")
    private double money;//优惠券金额
    private double minMoney;//满多少元可用
    private String desc;//介绍信息
    private String expireDate;//有效期
    private String title;//优惠券标题
    private String message;//使用信息

    /**
     * Reads must mirror writeToParcel: seven values in declaration order from voucherID to
     * message, then the isExpand byte last, even though isExpand is declared first.
     */
    protected DisableVoucher(Parcel in){
        voucherID = in.readString();
        money = in.readDouble();
        minMoney = in.readDouble();
        desc = in.readString();
        expireDate = in.readString();
        title = in.readString();
        message = in.readString();
        isExpand = in.readByte() != 0;
    }

    public static final Creator<DisableVoucher> CREATOR = new Creator<DisableVoucher>() {
        @Override
        public DisableVoucher createFromParcel(Parcel in) {
            return new DisableVoucher(in);
        }

        @Override
        public DisableVoucher[] newArray(int size) {
            return new DisableVoucher[size];
        }
    };

    /**
     * Static accessor that returns the same shared CREATOR instance as the field above.
     */
    public static Creator<DisableVoucher> getCREATOR() {
        return CREATOR;
    }

    public String getDesc() {
        return desc;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getMessage() {
        return message;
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

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The parameter is an int, which Java widens to double on assignment, so passing 50 stores
     * 50.0 and getMinMoney returns it as a double.
     */
    public void setMinMoney(int minMoney) {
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(voucherID);
        dest.writeDouble(money);
        dest.writeDouble(minMoney);
        dest.writeString(desc);
        dest.writeString(expireDate);
        dest.writeString(title);
        dest.writeString(message);
        dest.writeByte((byte) (isExpand ? 1 : 0));
    }
}
