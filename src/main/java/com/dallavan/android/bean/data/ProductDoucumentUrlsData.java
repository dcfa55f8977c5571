/*
 * Holds one ProductDoucumentUrls object under urls, exposed through a plain getter and setter.
 */
package com.dallavan.android.bean.data;

import com.dallavan.android.bean.bbzs.ProductDoucumentUrls;

public class ProductDoucumentUrlsData {
    private ProductDoucumentUrls urls;

    public ProductDoucumentUrls getUrls() {
        return urls;
    }

    public void setUrls(ProductDoucumentUrls urls) {
        this.urls = urls;
    }
}
