/*
 * Collects the web page addresses the app opens, built from the two base URLs in ApiUrls, and the
 * external-storage folders it writes to.
 */
package com.dallavan.android.util;

import android.os.Environment;

import com.dallavan.android.api.ApiUrls;

/**
 * Web pages the app opens and the folders it writes to. Like the constants of ApiUrls, the URLs
 * copy the base URLs when the class initialises.
 */
public class AppConfig {

    /**
     * Constants ending in "=" take an id or key appended by the caller, e.g. PRODUCT_VIEW_URL + 42
     * for product 42.
     */
    public static final String PRODUCT_VIEW_URL = ApiUrls.getWxBaseUrl() + "product/view?id=";
    public static final String PROD_DOC_VIEWER_URL = ApiUrls.getWxBaseUrl() + "product/prodDocViewer?id=";
    public static final String CUSTOM_VIEW_URL = ApiUrls.getWxBaseUrl() + "product/customView?key=";
    public static final String APPLY_CUSTOM_URL = ApiUrls.getWxBaseUrl() + "product/applyCustom";
    public static final String CARD_DONATION_LIST_URL = ApiUrls.getWxBaseUrl() + "card/donateList?id=";
    public static final String DONATION_URL = ApiUrls.getWxBaseUrl() + "donate/list";
    public static final String DONATION_VIEW_URL = ApiUrls.getWxBaseUrl() + "donate/view?id=";
    public static final String PAYMENT_DDK_URL = ApiUrls.getWxBaseUrl() + "payment/ddk";
    /**
     * Same page as PAYMENT_DDK_URL with refresh=1 in the query.
     */
    public static final String PAYMENT_DDK_REFRESH_URL = ApiUrls.getWxBaseUrl() + "payment/ddk?refresh=1";
    public static final String USER_SHARE_URL = ApiUrls.getWxBaseUrl() + "user/share";
    public static final String USER_MEDALS_URL = ApiUrls.getWxBaseUrl() + "user/medals";
    public static final String POINTS_CONVERT_URL = ApiUrls.getWxBaseUrl() + "user/pointsConvert";
    public static final String PACKAGE_README_URL = ApiUrls.getWxBaseUrl() + "site/packageReadme";
    public static final String SAFE_GIFT_URL = ApiUrls.getWxBaseUrl() + "site/safeGift";
    public static final String BLOCKCHAIN_URL = ApiUrls.getWxBaseUrl() + "site/blockchain";
    /**
     * 什么是区块链
     */
    public static final String HELLO_E_URL = ApiUrls.getWxBaseUrl() + "site/helloE";
    public static final String WELFARE_SERVICE_URL = ApiUrls.getWxBaseUrl() + "site/welfare";

    /**
     * These pages sit under getJktBaseUrl, not getWxBaseUrl.
     */
    public static final String HEALTH_URL = ApiUrls.getJktBaseUrl() + "ttk/health";
    public static final String PENGUIN_DOCTOR_URL = ApiUrls.getJktBaseUrl() + "ttk/doctor";
    /**
     * Same path as PENGUIN_DOCTOR_URL with from=app added.
     */
    public static final String PENGUIN_DOCTOR_URL_ALT = ApiUrls.getJktBaseUrl() + "ttk/doctor?from=app";
    public static final String TTK_VIEW_URL = ApiUrls.getJktBaseUrl() + "ttk/view?id=";
    public static final String TTK_ORG_PAGE_URL = ApiUrls.getJktBaseUrl() + "ttk/orgPage?id=";
    public static final String TTK_TEACHER_PAGE_URL = ApiUrls.getJktBaseUrl() + "ttk/teacherPage?id=";

    /**
     * Read once at class load: a "dallavan" folder in the external storage root, with a camera
     * subfolder below it; nothing here creates either folder.
     */
    public static final String EXTERNAL_STORAGE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dallavan";
    public static final String CAMERA_CACHE_PATH = EXTERNAL_STORAGE_PATH + "/camera";

    /**
     * Unlike the constants, this reads the base URL on every call, so it follows whatever
     * getWxBaseUrl returns at that moment.
     */
    public static String getFarmAidUrl() {
        return ApiUrls.getWxBaseUrl() + "site/farmAid";
    }
}
