/*
 * Groups coupons into four typed lists, one each of AvailableCoupon, UsedCoupon, ExpireCoupon and
 * DisableVoucher, and makes the whole group Parcelable. Parceling is nested: writeToParcel hands
 * each list to writeTypedList, which calls each element's own writeToParcel. The constructor then
 * rebuilds each list with that element class's CREATOR.
 */
package com.dallavan.android.bean.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UserCoupon implements Parcelable {
    //可用优惠券
    private ArrayList<AvailableCoupon> availableVouchers;
    //已使用优惠券
    private ArrayList<UsedCoupon> usedVouchers;
    //已过期优惠券
    private ArrayList<ExpireCoupon> expiredVouchers;
    //已失效优惠券
    private ArrayList<DisableVoucher> disableVouchers;

    /**
     * The four lists are read in the order they are written, each with the CREATOR of its own
     * element type. Using another class's CREATOR or swapping two lines would decode elements with
     * the wrong field layout.
     */
    protected UserCoupon(Parcel in){
        availableVouchers = in.createTypedArrayList(AvailableCoupon.CREATOR);
        usedVouchers = in.createTypedArrayList(UsedCoupon.CREATOR);
        expiredVouchers = in.createTypedArrayList(ExpireCoupon.CREATOR);
        disableVouchers = in.createTypedArrayList(DisableVoucher.CREATOR);
    }

    public static final Creator<UserCoupon> CREATOR = new Creator<UserCoupon>() {
        @Override
        public UserCoupon createFromParcel(Parcel in) {
            return new UserCoupon(in);
        }

        @Override
        public UserCoupon[] newArray(int size) {
            return new UserCoupon[size];
        }
    };

    public ArrayList<AvailableCoupon> getAvailableVouchers() {
        return availableVouchers;
    }

    public ArrayList<DisableVoucher> getDisableVouchers() {
        return disableVouchers;
    }

    public ArrayList<ExpireCoupon> getExpiredVouchers() {
        return expiredVouchers;
    }

    public ArrayList<UsedCoupon> getUsedVouchers() {
        return usedVouchers;
    }

    public void setAvailableVouchers(ArrayList<AvailableCoupon> availableVouchers) {
        this.availableVouchers = availableVouchers;
    }

    public void setDisableVouchers(ArrayList<DisableVoucher> disableVouchers) {
        this.disableVouchers = disableVouchers;
    }

    public void setExpiredVouchers(ArrayList<ExpireCoupon> expiredVouchers) {
        this.expiredVouchers = expiredVouchers;
    }

    public void setUsedVouchers(ArrayList<UsedCoupon> usedVouchers) {
        this.usedVouchers = usedVouchers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores a length before the elements and writes -1 for a null list.
        // createTypedArrayList reads -1 back as null, so an unset list stays null after the round
        // trip.
        dest.writeTypedList(availableVouchers);
        dest.writeTypedList(usedVouchers);
        dest.writeTypedList(expiredVouchers);
        dest.writeTypedList(disableVouchers);
    }
}
