/*
 * Pairs two typed lists, products of CardNoCoupon and cards of CardByCoupon, and makes them
 * Parcelable by passing each element to its own class's parceling code.
 */
package com.dallavan.android.bean.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VoucherList implements Parcelable {
    private ArrayList<CardNoCoupon> products;
    private ArrayList<CardByCoupon> cards;

    /**
     * products must be read first and cards second to match writeToParcel, because the two element
     * types have different layouts.
     */
    protected VoucherList(Parcel in){
        products = in.createTypedArrayList(CardNoCoupon.CREATOR);
        cards = in.createTypedArrayList(CardByCoupon.CREATOR);
    }

    public static final Creator<VoucherList> CREATOR = new Creator<VoucherList>() {
        @Override
        public VoucherList createFromParcel(Parcel in) {
            return new VoucherList(in);
        }

        @Override
        public VoucherList[] newArray(int size) {
            return new VoucherList[size];
        }
    };

    public ArrayList<CardByCoupon> getCards() {
        return cards;
    }

    public ArrayList<CardNoCoupon> getProducts() {
        return products;
    }

    public void setCards(ArrayList<CardByCoupon> cards) {
        this.cards = cards;
    }

    public void setProducts(ArrayList<CardNoCoupon> products) {
        this.products = products;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each list is written as a length followed by its elements, with -1 written for a null
        // list.
        dest.writeTypedList(products);
        dest.writeTypedList(cards);
    }
}
