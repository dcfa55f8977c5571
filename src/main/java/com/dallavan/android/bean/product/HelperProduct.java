package com.dallavan.android.bean.product;

/**
 * A product of api/getHelperProduct, listed by HelperProductData; nothing reads its fields yet.
 */
public class HelperProduct {
}
