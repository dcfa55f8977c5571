/*
 * Holds one age option and the product it maps to. Only check can change after construction, so a
 * list can toggle the selection in place.
 */
package com.dallavan.android.bean;

public class ChooseAgeBean {
    private String text;
    private boolean check;
    private int productID;

    public String getText() {
        return text;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getProductID() {
        return productID;
    }

    public ChooseAgeBean(String text, boolean check, int productID) {
        this.text = text;
        this.check = check;
        this.productID = productID;
    }
}
