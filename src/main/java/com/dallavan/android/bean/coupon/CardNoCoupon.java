/*
 * Describes a product entry with its ID, type, base and annual money, activity number, two display
 * strings and a check flag, and makes it Parcelable. VoucherList carries a list of these objects
 * as its products.
 */
package com.dallavan.android.bean.coupon;

import android.os.Parcel;
import android.os.Parcelable;

public class CardNoCoupon implements Parcelable {

    private int ID; //产品id
    private double baseMoney; //保费
    private int type; //产品类型
    private double annualMoney;
    private int activityNo;  //活动编码
    private boolean isCheck;
    private String sologan;
    private String target;

    /**
     * Reads follow writeToParcel's order, which differs from the declaration order: the strings
     * sologan and target come first, then ID, activityNo, the isCheck byte and type, with the two
     * doubles last. Reordering only one side would, for example, read an int's bytes as part of a
     * double.
     */
    protected CardNoCoupon(Parcel in){
        sologan = in.readString();
        target = in.readString();
        ID = in.readInt();
        activityNo = in.readInt();
        // The byte written as 1 for true or 0 for false turns back into a boolean by comparing it
        // with 0.
        isCheck = in.readByte() != 0;
        type = in.readInt();
        baseMoney = in.readDouble();
        annualMoney = in.readDouble();
    }

    public static final Creator<CardNoCoupon> CREATOR = new Creator<CardNoCoupon>() {
        @Override
        public CardNoCoupon createFromParcel(Parcel in) {
            return new CardNoCoupon(in);
        }

        @Override
        public CardNoCoupon[] newArray(int size) {
            return new CardNoCoupon[size];
        }
    };

    public int getActivityNo() {
        return activityNo;
    }

    public double getAnnualMoney() {
        return annualMoney;
    }

    public double getBaseMoney() {
        return baseMoney;
    }

    public int getID() {
        return ID;
    }

    public String getSologan() {
        return sologan;
    }

    public String getTarget() {
        return target;
    }

    public int getType() {
        return type;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setActivityNo(int activityNo) {
        this.activityNo = activityNo;
    }

    public void setAnnualMoney(double annualMoney) {
        this.annualMoney = annualMoney;
    }

    public void setBaseMoney(double baseMoney) {
        this.baseMoney = baseMoney;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setSologan(String sologan) {
        this.sologan = sologan;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted. This sequence is the format the constructor expects and must stay in
     * step with it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sologan);
        dest.writeString(target);
        dest.writeInt(ID);
        dest.writeInt(activityNo);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeInt(type);
        dest.writeDouble(baseMoney);
        dest.writeDouble(annualMoney);
    }
}
