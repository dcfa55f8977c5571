/*
 * Models the result of creating an order as a tree of Serializable beans. The outer object holds
 * one OrderDataBean, which holds identifiers, whole-number money fields and a list of
 * SubOrdersBean entries, each naming a product and a PeopleInfoBean. Every class in the tree
 * implements Serializable, so the whole graph can be written with Java serialization; a nested
 * type that did not implement it would make serialization of the parent throw
 * NotSerializableException. The classes only store and return values and compute nothing.
 */
package com.dallavan.android.bean.product;

import java.io.Serializable;
import java.util.List;

public class ProductCreateOrder implements Serializable {

    /**
     * Null until set, so code reading getOrderData must check it before descending into the order.
     */
    private OrderDataBean orderData;

    public OrderDataBean getOrderData() {
        return orderData;
    }

    public void setOrderData(OrderDataBean orderData) {
        this.orderData = orderData;
    }

    public static class OrderDataBean implements Serializable{

        private String order_id;
        private String order_no;
        private String payApp;
        /**
         * All money fields here are int, so they hold whole numbers only. Nothing in this class
         * relates amount, orderTotal, couponMoney, balanceTotal and balanceMoney to each other;
         * any sum or difference is left to the code that fills or reads them.
         */
        private int amount;
        private int balanceTotal;
        private int couponMoney;
        private int orderTotal;
        private int balanceMoney;
        /**
         * Holds one entry per sub order and is null when never set. The list reference is stored
         * and returned as is, so changes made through it show up in this bean.
         */
        private List<SubOrdersBean> subOrders;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getPayApp() {
            return payApp;
        }

        public void setPayApp(String payApp) {
            this.payApp = payApp;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getBalanceTotal() {
            return balanceTotal;
        }

        public void setBalanceTotal(int balanceTotal) {
            this.balanceTotal = balanceTotal;
        }

        public int getCouponMoney() {
            return couponMoney;
        }

        public void setCouponMoney(int couponMoney) {
            this.couponMoney = couponMoney;
        }

        public int getOrderTotal() {
            return orderTotal;
        }

        public void setOrderTotal(int orderTotal) {
            this.orderTotal = orderTotal;
        }

        public int getBalanceMoney() {
            return balanceMoney;
        }

        public void setBalanceMoney(int balanceMoney) {
            this.balanceMoney = balanceMoney;
        }

        public List<SubOrdersBean> getSubOrders() {
            return subOrders;
        }

        public void setSubOrders(List<SubOrdersBean> subOrders) {
            this.subOrders = subOrders;
        }

        /**
         * The per-product part of an order. It repeats balanceMoney and couponMoney at this level,
         * so the parent's values and the sum of these are separate fields that this class never
         * reconciles.
         */
        public static class SubOrdersBean implements Serializable{

            private String productSologan;
            private int amount;
            private PeopleInfoBean peopleInfo;
            private int productID;
            private int balanceMoney;
            private int couponMoney;

            public int getBalanceMoney() {
                return balanceMoney;
            }

            public void setBalanceMoney(int balanceMoney) {
                this.balanceMoney = balanceMoney;
            }

            public int getCouponMoney() {
                return couponMoney;
            }

            public void setCouponMoney(int couponMoney) {
                this.couponMoney = couponMoney;
            }

            public String getProductSologan() {
                return productSologan;
            }

            public void setProductSologan(String productSologan) {
                this.productSologan = productSologan;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public PeopleInfoBean getPeopleInfo() {
                return peopleInfo;
            }

            public void setPeopleInfo(PeopleInfoBean peopleInfo) {
                this.peopleInfo = peopleInfo;
            }

            public int getProductID() {
                return productID;
            }

            public void setProductID(int productID) {
                this.productID = productID;
            }

            /**
             * Holds a person's name and ID card number as plain strings, with no format check.
             */
            public static class PeopleInfoBean implements Serializable{

                private String peopleName;
                private String peopleIdCard;

                public String getPeopleName() {
                    return peopleName;
                }

                public void setPeopleName(String peopleName) {
                    this.peopleName = peopleName;
                }

                public String getPeopleIdCard() {
                    return peopleIdCard;
                }

                public void setPeopleIdCard(String peopleIdCard) {
                    this.peopleIdCard = peopleIdCard;
                }
            }
        }
    }
}
