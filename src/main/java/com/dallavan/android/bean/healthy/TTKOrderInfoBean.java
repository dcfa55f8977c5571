package com.dallavan.android.bean.healthy;

/**
 * The order created for a ticket.
 */
public class TTKOrderInfoBean {
    private String orderID;
    private String orderNo;

    public String getOrderID() {
        return orderID;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
