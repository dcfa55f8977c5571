/*
 * This class has setters only and no getters. Its fields reach the server solely through JSON
 * serialization, so each field name is the key that is sent.
 */
package com.dallavan.android.bean.healthy;

/**
 * Ticket order sent as JSON to api/yizhuCreateOrder.
 */
public class TTKOrder {
    private String id;
    private String money;
    private String itemType;

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }
}
