package com.dallavan.android.bean.product;

import java.io.Serializable;
import java.util.List;

/**
 * The "order" part of ProductOrder as the older pay screens read it: order number, offered pay
 * channels and the charge parameters.
 */
public class ProductOrderPayInfo implements Serializable {
    private String order_no;
    private List<String> channel;
    private ChargeParam charge_param;

    public String getOrder_no() {
        return order_no;
    }

    public List<String> getChannel() {
        return channel;
    }

    public ChargeParam getCharge_param() {
        return charge_param;
    }

    public static class ChargeParam implements Serializable {
        private int productID;
        private int peopleID;
        private int cardType;
        private String cardID;

        public int getProductID() {
            return productID;
        }

        public int getPeopleID() {
            return peopleID;
        }

        public int getCardType() {
            return cardType;
        }

        public String getCardID() {
            return cardID;
        }
    }
}
