/*
 * Packages subtype for the endPackages list in ZtbPackage. It adds no fields, so its parcel layout
 * is exactly the one the Packages constructor reads.
 */
package com.dallavan.android.bean.ztbpackage;

import android.os.Parcel;
import android.os.Parcelable;

public class EndPackages extends Packages implements Parcelable {

    protected EndPackages(Parcel in) {
        super(in);
    }

    /**
     * Declared here so that unparcelling through this class yields EndPackages rather than the
     * plain Packages objects built by the inherited CREATOR.
     */
    public static final Parcelable.Creator<EndPackages> CREATOR = new Parcelable.Creator<EndPackages>() {
        @Override
        public EndPackages createFromParcel(Parcel in) {
            return new EndPackages(in);
        }

        @Override
        public EndPackages[] newArray(int size) {
            return new EndPackages[size];
        }
    };


}
