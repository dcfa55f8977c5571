/*
 * Holds the product page banners from a server answer. Each BannersBean pairs an image URL with a
 * link, and both are read-only once parsed.
 */
package com.dallavan.android.bean.data;

import java.util.List;

public class ProductBannerData {
    private List<BannersBean> banners;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public static class BannersBean {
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
