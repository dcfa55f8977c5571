/*
 * Checks that each URL builder puts every argument under its own query key, in a fixed order, with
 * the version parameter where the endpoint carries one.
 */
package com.dallavan.android.api;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ApiUrlsTest {
    @Test
    public void buildersPutEachValueUnderItsOwnKey() {
        assertEquals("api/cardBalance?v=3.0&id=7&page=2", ApiUrls.getCardBalanceUrl("7", 2));
        assertEquals("api/productView?v=3.0&id=5&base=0&moneyList=1", ApiUrls.getProductViewDetailUrl(5, 0, 1));
        assertEquals("api/userVouchers?pid=3&isNew=1&peopleID=9&isApp=1&v=3.1", ApiUrls.getUserVouchersUrl(3, 1, 9));
        assertEquals("api/monthFeeNotice?userID=u&peopleID=p&productID=r&type=2",
                ApiUrls.getMonthFeeNoticeUrl("u", "p", "r", 2));
        assertEquals("api/customList?v=3.0&p=2&l=10", ApiUrls.getCustomListUrl(2, 10));
        // Place-order is the one builder here that returns an absolute URL, prefixed with
        // getWxBaseUrl's value.
        assertEquals(ApiUrls.getWxBaseUrl() + "payment/placeOrder?type=package99&peopleID=4&voucherID=v1",
                ApiUrls.getPlaceOrderUrl(4, "v1"));
    }
}
