/*
 * Describes a package tied to a product: how many items it holds, how many have been taken, its
 * total amount and a numeric status. getStatusDesc turns the status into a fixed Chinese label.
 * For status 2 it also compares takenNum with totalNum, so both counts must be set before it is
 * called.
 */
package com.dallavan.android.beans.Package;

import java.io.Serializable;

public class Package implements Serializable {
    private int ID;
    private String imgURL;
    private int totalNum;
    private int takenNum;
    private double totalAmt;
    private int status;
    private String comment;
    private int productID;
    private String productName;
    private String productDes;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getImgURL() {
        return imgURL;
    }

    public void setImgURL(String imgURL) {
        this.imgURL = imgURL;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getTakenNum() {
        return takenNum;
    }

    public void setTakenNum(int takenNum) {
        this.takenNum = takenNum;
    }

    public double getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(double totalAmt) {
        this.totalAmt = totalAmt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getProductID() {
        return productID;
    }

    public void setProductID(int productID) {
        this.productID = productID;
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

    /**
     * Maps status 0, 1 and 3 to one label each, and any other value, negatives included, to the
     * default label. The result is never empty.
     */
    public String getStatusDesc() {
        String desc="";
        switch (status){
            case 0:
                desc="初始化";
                break;
            case 1:
                desc="待缴费";
                break;
            case 2:
                // Status 2 splits on the counts. With totalNum 10 and takenNum 10 it gives the
                // first label, and with takenNum 7 it gives the second. A takenNum above totalNum
                // also gives the second label, because only equality is tested.
                if(takenNum==totalNum){
                    desc="已领完";
                }
                else{
                    desc="继续发送";
                }
                break;
            case 3:
                desc="已过期";
                break;
            // Any status not listed above, such as 4 or -1, lands here.
            default:
                desc="已作废";
                break;
        }
        return desc;
    }
}
