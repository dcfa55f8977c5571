package com.dallavan.android;

import com.dallavan.android.api.ApiUrls;

/**
 * Web pages the older screens open about a product.
 */
public class CardUrls {

    /** The product's own page, where its rules stand. */
    public static String getRulesUrl(int productId) {
        return ApiUrls.getProductViewUrl(productId);
    }
}
