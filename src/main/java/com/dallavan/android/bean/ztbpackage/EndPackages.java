package com.dallavan.android.bean.ztbpackage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Adds nothing to Packages; its fields and parcel layout come entirely from it.
 */
public class EndPackages extends Packages implements Parcelable {

    protected EndPackages(Parcel in) {
        super(in);
    }


}
