/*
 * Describes one package as a detail reply: an end status, the package itself, sharing text and
 * images, and the list of cards already taken. Each nested type implements Serializable because
 * serializing PackageDetail also serializes its fields. Counts and amounts in PackageBean are
 * Strings, so callers parse them before comparing or adding.
 */
package com.dallavan.android.bean.ztbpackage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PackageDetail implements Serializable {

    private int endStatus;
    /**
     * Gson reads and writes this field under the JSON key "package", which cannot be a Java field
     * name because it is a reserved word.
     */
    @SerializedName("package")
    private PackageBean packageX;
    private ShareBean share;
    /**
     * Null until set; serializing PackageDetail also requires each TakenCard in it to be
     * serializable.
     */
    private List<TakenCard> takenCards;

    public int getEndStatus() {
        return endStatus;
    }

    public PackageBean getPackageX() {
        return packageX;
    }

    public ShareBean getShare() {
        return share;
    }

    public List<TakenCard> getTakenCards() {
        return takenCards;
    }

    public void setEndStatus(int endStatus) {
        this.endStatus = endStatus;
    }

    public void setPackageX(PackageBean packageX) {
        this.packageX = packageX;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    public void setTakenCards(List<TakenCard> takenCards) {
        this.takenCards = takenCards;
    }

    public static class ShareBean implements Serializable {

        private String shareImgURL;
        private String shareText;
        private String shareWXContent;
        private String shareWXImgURL;
        private String shareWXTitle;
        private String shareWXURL;
        /**
         * Declared explicitly because adding the six-argument constructor removes the implicit
         * no-argument one.
         */
        public ShareBean(){

        };
        /**
         * Parameter order differs from the field order: WX URL, WX title, WX content, WX image,
         * then plain text and plain image. Swapping two arguments compiles without error because
         * every parameter is a String.
         */
        public ShareBean(String shareWXURL, String shareWXTitle, String shareWXContent, String shareWXImgURL, String shareText, String shareImgURL) {
            this.shareWXURL = shareWXURL;
            this.shareWXTitle = shareWXTitle;
            this.shareWXContent = shareWXContent;
            this.shareWXImgURL = shareWXImgURL;
            this.shareText = shareText;
            this.shareImgURL = shareImgURL;
        }

        public String getShareImgURL() {
            return shareImgURL;
        }

        public String getShareText() {
            return shareText;
        }

        public String getShareWXContent() {
            return shareWXContent;
        }

        public String getShareWXImgURL() {
            return shareWXImgURL;
        }

        public String getShareWXTitle() {
            return shareWXTitle;
        }

        public String getShareWXURL() {
            return shareWXURL;
        }

        public void setShareImgURL(String shareImgURL) {
            this.shareImgURL = shareImgURL;
        }

        public void setShareText(String shareText) {
            this.shareText = shareText;
        }

        public void setShareWXContent(String shareWXContent) {
            this.shareWXContent = shareWXContent;
        }

        public void setShareWXImgURL(String shareWXImgURL) {
            this.shareWXImgURL = shareWXImgURL;
        }

        public void setShareWXTitle(String shareWXTitle) {
            this.shareWXTitle = shareWXTitle;
        }

        public void setShareWXURL(String shareWXURL) {
            this.shareWXURL = shareWXURL;
        }
    }

    /**
     * Every field is a String, including takenNum and totalNum. Comparing "9" and "10" as Strings
     * puts "10" first, so parse them before ordering or subtracting.
     */
    public static class PackageBean implements Serializable {

        private String ID;
        private String productSologan;
        private String status;
        private String takenNum;
        private String totalAmt;
        private String totalNum;
        private String type;

        public String getID() {
            return ID;
        }

        public String getProductSologan() {
            return productSologan;
        }

        public String getStatus() {
            return status;
        }

        public String getTakenNum() {
            return takenNum;
        }

        public String getTotalAmt() {
            return totalAmt;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public String getType() {
            return type;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setProductSologan(String productSologan) {
            this.productSologan = productSologan;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTakenNum(String takenNum) {
            this.takenNum = takenNum;
        }

        public void setTotalAmt(String totalAmt) {
            this.totalAmt = totalAmt;
        }

        public void setTotalNum(String totalNum) {
            this.totalNum = totalNum;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

}
