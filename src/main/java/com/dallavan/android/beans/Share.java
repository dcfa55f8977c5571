/*
 * A serializable holder for sharing content. The four shareWX fields hold a title, body text,
 * image URL and target URL, shareText and shareImgURL hold plain text and an image, and the
 * redPack pair holds its own image URL and text. All eight are plain strings with one getter and
 * one setter each and no validation, so any of them may be null.
 */
package com.dallavan.android.beans;

import java.io.Serializable;

public class Share implements Serializable {

    /**
     * These four shareWX fields form one group used together; the other four fields are separate
     * pairs with no link field.
     */
    private String shareWXTitle;
    private String shareWXContent;
    private String shareWXImgURL;
    private String shareWXURL;
    private String shareText;
    private String shareImgURL;
    private String redPackImgURL;
    private String redPackText;

    public String getRedPackText() {
        return redPackText;
    }

    public void setRedPackText(String redPackText) {
        this.redPackText = redPackText;
    }

    public String getRedPackImgURL() {
        return redPackImgURL;
    }

    public void setRedPackImgURL(String redPackImgURL) {
        this.redPackImgURL = redPackImgURL;
    }

    public String getShareImgURL() {
        return shareImgURL;
    }

    public void setShareImgURL(String shareImgURL) {
        this.shareImgURL = shareImgURL;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getShareWXContent() {
        return shareWXContent;
    }

    public void setShareWXContent(String shareWXContent) {
        this.shareWXContent = shareWXContent;
    }

    public String getShareWXImgURL() {
        return shareWXImgURL;
    }

    public void setShareWXImgURL(String shareWXImgURL) {
        this.shareWXImgURL = shareWXImgURL;
    }

    public String getShareWXTitle() {
        return shareWXTitle;
    }

    public void setShareWXTitle(String shareWXTitle) {
        this.shareWXTitle = shareWXTitle;
    }

    public String getShareWXURL() {
        return shareWXURL;
    }

    public void setShareWXURL(String shareWXURL) {
        this.shareWXURL = shareWXURL;
    }
}
