/*
 * Holds both sides of a product order exchange. The display and order objects come back to the
 * caller and are read through getters. The request fields below have setters only, so only
 * serialization of the whole object reads them. Because the class is Serializable, each object
 * held in a non-transient field must also be serializable for the order to be written out;
 * ProductOrderDisplay, BindProductID and Extend all are.
 */
package com.dallavan.android.bean.product;

import java.io.Serializable;
import java.util.List;

public class ProductOrder implements Serializable {
    /**
     * Holds its amounts as doubles, while the request side of this class sends balanceMoney as an
     * int.
     */
    private  ProductOrderDisplay display;

    private ProductOrderPayInfo order;

    /**
     * The request side, sent as JSON to api/createOrder: money and balanceMoney are in fen.
     */
    private String type;
    private double money;
    private int balanceMoney;
    private List<String> vouchers;
    private String activityNo;
    /**
     * Each entry carries its own single voucher, separate from the order-level vouchers list
     * above.
     */
    private List<BindProductID> bindProducts;
    /**
     * Carries the product and person ids; its cardID stays null unless setCardID is called.
     */
    private Extend extend;

    public ProductOrderDisplay getDisplay() {
        return display;
    }

    public void setDisplay(ProductOrderDisplay display) {
        this.display = display;
    }

    public ProductOrderPayInfo getOrder() {
        return order;
    }

    public void setOrder(ProductOrderPayInfo order) {
        this.order = order;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setBalanceMoney(int balanceMoney) {
        this.balanceMoney = balanceMoney;
    }

    public void setVouchers(List<String> vouchers) {
        this.vouchers = vouchers;
    }

    public void setActivityNo(String activityNo) {
        this.activityNo = activityNo;
    }

    public void setBindProducts(List<BindProductID> bindProducts) {
        this.bindProducts = bindProducts;
    }

    public void setExtend(Extend extend) {
        this.extend = extend;
    }

    /**
     * A bound product joined with the order, with the coupon used on it ("" for none).
     */
    public static class BindProductID implements Serializable {
        private String id;
        private String voucher;

        /**
         * Neither argument is checked, so a null voucher is stored as null rather than turned into
         * the empty string.
         */
        public BindProductID(String id, String voucher) {
            this.id = id;
            this.voucher = voucher;
        }

        public String getId() {
            return id;
        }
    }

    public static class Extend implements Serializable {
        private int productID;
        private int peopleID;
        private String cardID;

        /**
         * cardID is not a constructor argument, so a freshly built Extend has only the two ids
         * set.
         */
        public Extend(int productID, int peopleID) {
            this.productID = productID;
            this.peopleID = peopleID;
        }

        public void setCardID(String cardID) {
            this.cardID = cardID;
        }
    }
}
