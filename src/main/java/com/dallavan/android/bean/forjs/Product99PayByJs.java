/*
 * Gson builds this object from the page's JSON. params holds the product, its base money and its
 * package choices. Unlike CardPayByJs, params can be replaced, and activityNo and voucherID have
 * setters, so both can be filled in after parsing. Every nested class is also Serializable,
 * because serializing the outer object walks all of them.
 */
package com.dallavan.android.bean.forjs;

import java.io.Serializable;
import java.util.List;

/**
 * JSON a web page hands to the app to join a product with a package (type package99); Serializable since it travels in an Intent.
 */
public class Product99PayByJs implements Serializable {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean implements Serializable {
        private int productID;
        private String productSologan;
        private String productTarget;
        private int productBaseMoney;
        /**
         * activityNo is a primitive, so it reads 0 when the page omits it. voucherID stays null
         * instead.
         */
        private int activityNo;
        private String voucherID;
        /**
         * Gson backs this list with an ArrayList, which is Serializable. The element type must
         * stay Serializable too.
         */
        private List<PackageListsBean> packageLists;

        public int getProductID() {
            return productID;
        }

        public String getProductSologan() {
            return productSologan;
        }

        public String getProductTarget() {
            return productTarget;
        }

        public int getProductBaseMoney() {
            return productBaseMoney;
        }

        public int getActivityNo() {
            return activityNo;
        }

        public void setActivityNo(int activityNo) {
            this.activityNo = activityNo;
        }

        public String getVoucherID() {
            return voucherID;
        }

        public void setVoucherID(String voucherID) {
            this.voucherID = voucherID;
        }

        public List<PackageListsBean> getPackageLists() {
            return packageLists;
        }

        public static class PackageListsBean implements Serializable {
            private String name;
            /**
             * money is text, so a package price has to be parsed before it can be summed or
             * compared.
             */
            private String money;

            public String getName() {
                return name;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
