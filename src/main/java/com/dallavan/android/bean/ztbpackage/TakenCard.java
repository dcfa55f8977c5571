/*
 * A serializable data holder for one taken card: an ID, a from-name, an image URL, an amount and a
 * date kept as strings, a product name and description, and a nickname with a head image URL.
 * Every field has a getter. Every field except nickname and headimgurl also has a setter, so those
 * two stay null unless they are filled in some way other than a setter call.
 */
package com.dallavan.android.bean.ztbpackage;

import java.io.Serializable;

public class TakenCard implements Serializable {

    private int ID;
    private String fromName;
    private String imgURL;
    /**
     * The amount is stored as text, so no numeric checks or arithmetic happen here.
     */
    private String packageAmt;
    private String takenDate;
    private String productName;
    private String productDes;
    private String nickname;
    private String headimgurl;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    /**
     * TakenCardsLayout loads this URL into each card's image view.
     */
    public String getImgURL() {
        return imgURL;
    }

    public void setImgURL(String imgURL) {
        this.imgURL = imgURL;
    }

    public String getPackageAmt() {
        return packageAmt;
    }

    public void setPackageAmt(String packageAmt) {
        this.packageAmt = packageAmt;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDes() {
        return productDes;
    }

    public void setProductDes(String productDes) {
        this.productDes = productDes;
    }

    public String getTakenDate() {
        return takenDate;
    }

    public void setTakenDate(String takenDate) {
        this.takenDate = takenDate;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
