/*
 * Carries the reply to creating a package order in two parts: a display block with product text
 * and amounts to show, and an order block with identifiers, payment channels and a charge
 * parameter naming the package. All classes are plain mutable holders with no annotations, so any
 * name-based JSON mapping depends on these exact field spellings, including productSologan,
 * charge_param and order_ID. Every field stays at its default (null, 0 or 0.0) until set.
 */
package com.dallavan.android.bean.ztbpackage;

import java.util.List;

public class PackageCreateOrder {

    private DisplayBean display;
    private OrderBean order;

    public DisplayBean getDisplay() {
        return display;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setDisplay(DisplayBean display) {
        this.display = display;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * Amounts use mixed types: balanceMoney is an int, money a double, totalAmt and totalNum
     * Strings. Callers must parse the String ones before doing any arithmetic.
     */
    public static class DisplayBean {

        private int balanceMoney;
        /**
         * Typed as Object, so its runtime class depends on whatever fills it; callers must check
         * it before casting.
         */
        private Object balanceTotal;
        private double money;
        private String productName;
        private String productSologan;
        private String totalAmt;
        private String totalNum;

        public int getBalanceMoney() {
            return balanceMoney;
        }

        public Object getBalanceTotal() {
            return balanceTotal;
        }

        public double getMoney() {
            return money;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductSologan() {
            return productSologan;
        }

        public String getTotalAmt() {
            return totalAmt;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public void setBalanceMoney(int balanceMoney) {
            this.balanceMoney = balanceMoney;
        }

        public void setBalanceTotal(Object balanceTotal) {
            this.balanceTotal = balanceTotal;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductSologan(String productSologan) {
            this.productSologan = productSologan;
        }

        public void setTotalAmt(String totalAmt) {
            this.totalAmt = totalAmt;
        }

        public void setTotalNum(String totalNum) {
            this.totalNum = totalNum;
        }
    }

    /**
     * amount is an int while totalAmt is a String, so the same order can carry its amount in two
     * forms that nothing here keeps in step.
     */
    public static class OrderBean {

        private int amount;
        /**
         * May be null or empty when no channel is set; callers should check before indexing.
         */
        private List<String> channel;
        private ChargeParamBean charge_param;
        private String order_ID;
        private String order_no;
        private String payApp;
        private String totalAmt;

        public int getAmount() {
            return amount;
        }

        public List<String> getChannel() {
            return channel;
        }

        public ChargeParamBean getCharge_param() {
            return charge_param;
        }

        public String getOrder_ID() {
            return order_ID;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getPayApp() {
            return payApp;
        }

        public String getTotalAmt() {
            return totalAmt;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setChannel(List<String> channel) {
            this.channel = channel;
        }

        public void setCharge_param(ChargeParamBean charge_param) {
            this.charge_param = charge_param;
        }

        public void setOrder_ID(String order_ID) {
            this.order_ID = order_ID;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setPayApp(String payApp) {
            this.payApp = payApp;
        }

        public void setTotalAmt(String totalAmt) {
            this.totalAmt = totalAmt;
        }

        /**
         * Holds only packageID; it links the order back to the package it pays for.
         */
        public static class ChargeParamBean {

            private String packageID;

            public String getPackageID() {
                return packageID;
            }

            public void setPackageID(String packageID) {
                this.packageID = packageID;
            }
        }
    }
}
