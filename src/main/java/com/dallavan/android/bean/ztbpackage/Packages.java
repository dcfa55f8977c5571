/*
 * Defines one package entry and how it is written to and read from an Android Parcel.
 * writeToParcel and the protected Parcel constructor must handle the same seven fields in the same
 * order and with the same types; EndPackages and OnPackages reuse this layout unchanged. The only
 * way shown to build one is from a Parcel, and fields set afterwards through setters are carried
 * along on the next write.
 */
package com.dallavan.android.bean.ztbpackage;

import android.os.Parcel;
import android.os.Parcelable;

public class Packages implements Parcelable{

    private String ID;
    private String name;
    private int type;
    private String totalNum;//总数
    private double totalAmt;//总金额
    private String target;
    private int themeID;

    /**
     * Returns the base CREATOR, which always builds plain Packages, even when called through a
     * subtype.
     */
    public static Parcelable.Creator<Packages> getCREATOR() {
        return CREATOR;
    }

    public String getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    public String getTarget() {
        return target;
    }

    public int getThemeID() {
        return themeID;
    }

    public double getTotalAmt() {
        return totalAmt;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public int getType() {
        return type;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setThemeID(int themeID) {
        this.themeID = themeID;
    }

    public void setTotalAmt(double totalAmt) {
        this.totalAmt = totalAmt;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them: String, String, int, String,
     * double, String, int. Moving or retyping any one step, for example reading totalAmt before
     * totalNum, shifts every later read and corrupts the object.
     */
    protected Packages(Parcel in) {
        ID = in.readString();
        name = in.readString();
        type = in.readInt();
        totalNum = in.readString();
        totalAmt = in.readDouble();
        target = in.readString();
        themeID = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ID);
        parcel.writeString(name);
        parcel.writeInt(type);
        parcel.writeString(totalNum);
        parcel.writeDouble(totalAmt);
        parcel.writeString(target);
        parcel.writeInt(themeID);
    }

    /**
     * Only the base type uses this creator; each subtype declares its own so that unparcelling
     * keeps its class.
     */
    public static final Creator<Packages> CREATOR = new Creator<Packages>() {
        @Override
        public Packages createFromParcel(Parcel in) {
            return new Packages(in);
        }

        @Override
        public Packages[] newArray(int size) {
            return new Packages[size];
        }
    };

}
