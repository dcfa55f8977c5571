/*
 * Carries the values for one payment request: the pay app, the order number, the order id, the
 * order body, the attach text and an integer amount. The constructor fills the five strings.
 * amount can be set only through setAmount and stays 0 until then.
 */
package com.dallavan.android.bean;

public class WxPayparma {

    private String orderBody;

    private String payApp;

    public String getOrderAttach() {
        return this.orderAttach;
    }

    public String getOrderBody() {
        return this.orderBody;
    }

    public String getOrder_id() {
        return this.order_id;
    }

    public String getOrder_no() {
        return this.order_no;
    }

    public String getPayApp() {
        return this.payApp;
    }

    public void setAmount(final int amount) {
        this.amount = amount;
    }

    public void setOrderAttach(final String orderAttach) {
        this.orderAttach = orderAttach;
    }

    public void setOrderBody(final String orderBody) {
        this.orderBody = orderBody;
    }

    public void setOrder_id(final String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_no(final String order_no) {
        this.order_no = order_no;
    }

    public void setPayApp(final String payApp) {
        this.payApp = payApp;
    }

    public int getAmount() {
        return this.amount;
    }

    /**
     * Does not take or set amount, so call setAmount before anything reads getAmount.
     */
    public WxPayparma(final String payApp, final String order_no, final String order_id, final String orderBody,
                      final String orderAttach) {
        this.payApp = payApp;
        this.order_no = order_no;
        this.order_id = order_id;
        this.orderBody = orderBody;
        this.orderAttach = orderAttach;

    }

    private String order_no;
    private String orderAttach;
    /**
     * An int, so it holds only whole numbers, and this class does no conversion or range check on
     * it.
     */
    private int amount;
    private String order_id;
}
