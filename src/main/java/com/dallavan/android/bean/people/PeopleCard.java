/*
 * Carries a card's slogan, ID and integer status between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel must handle the three fields in the same order.
 */
package com.dallavan.android.bean.people;

import android.os.Parcel;
import android.os.Parcelable;

public class PeopleCard implements Parcelable {
    private String sologan;
    private String cardID;
    private int status;

    /**
     * Reads sologan, cardID, then status, matching the write order below. Reordering one side
     * without the other would load the wrong values into the fields.
     */
    protected PeopleCard(Parcel in) {
        sologan = in.readString();
        cardID = in.readString();
        status = in.readInt();
    }

    /**
     * The platform calls this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<PeopleCard> CREATOR = new Creator<PeopleCard>() {
        @Override
        public PeopleCard createFromParcel(Parcel in) {
            return new PeopleCard(in);
        }

        @Override
        public PeopleCard[] newArray(int size) {
            return new PeopleCard[size];
        }
    };

    public String getCardID() {
        return cardID;
    }

    public String getSologan() {
        return sologan;
    }

    public int getStatus() {
        return status;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public void setSologan(String sologan) {
        this.sologan = sologan;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(sologan);
        parcel.writeString(cardID);
        parcel.writeInt(status);
    }
}
