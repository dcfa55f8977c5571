/*
 * Bundles a Package with its Share data and the list of cards taken from it, each with its own
 * getter and setter.
 */
package com.dallavan.android.beans.Package;

import com.google.gson.annotations.SerializedName;
import com.dallavan.android.beans.Share;

import java.util.List;

public class PackageExtraData {
    /**
     * Gson fills this field from the JSON key "package", because package is a Java keyword and
     * cannot be used as a field name.
     */
    @SerializedName("package")
    private Package giftPackage;

    private Share share;

    private List<PackageTakenUser> takenCards;

    public Package getGiftPackage() {
        return giftPackage;
    }

    public void setGiftPackage(Package giftPackage) {
        this.giftPackage = giftPackage;
    }

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }

    public List<PackageTakenUser> getTakenCards() {
        return takenCards;
    }

    public void setTakenCards(List<PackageTakenUser> takenCards) {
        this.takenCards = takenCards;
    }
}
