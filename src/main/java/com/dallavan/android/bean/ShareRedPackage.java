/*
 * Holds the post-payment share packet, read-only and filled by deserialization. It and Banner are
 * Serializable, so the object, banners included, can go in an Intent or Bundle.
 */
package com.dallavan.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Red packet to share after a payment, with banners to show; type is "0" to "3".
 */
public class ShareRedPackage implements Serializable {
    /**
     * Kept as text, so it is compared as a string such as "2", not as a number.
     */
    private String type;
    private String shareTitle;
    private String desc;
    private String imgUrl;
    private String lineLink;
    private List<Banner> banners;

    public String getType() {
        return type;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLineLink() {
        return lineLink;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    /**
     * Must stay Serializable, or serializing a packet with banners fails.
     */
    public static class Banner implements Serializable {
        private String imgURL;
        private String link;

        public String getImgURL() {
            return imgURL;
        }

        public String getLink() {
            return link;
        }
    }
}
