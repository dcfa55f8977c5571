/*
 * Packages subtype for the onPackages list in ZtbPackage. It adds no fields, so its parcel layout
 * is exactly the one the Packages constructor reads.
 */
package com.dallavan.android.bean.ztbpackage;

import android.os.Parcel;
import android.os.Parcelable;

public class OnPackages extends Packages implements Parcelable {

    protected OnPackages(Parcel in) {
        super(in);
    }

    /**
     * Declared here so that unparcelling through this class yields OnPackages rather than the
     * plain Packages objects built by the inherited CREATOR.
     */
    public static final Parcelable.Creator<OnPackages> CREATOR = new Parcelable.Creator<OnPackages>() {
        @Override
        public OnPackages createFromParcel(Parcel in) {
            return new OnPackages(in);
        }

        @Override
        public OnPackages[] newArray(int size) {
            return new OnPackages[size];
        }
    };

}
