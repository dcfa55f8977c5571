/*
 * Pairs a method name with one ParamsBean of person and product fields, with every value reached
 * only through plain getters and setters. Unlike the event beans, neither class implements
 * Serializable, so passing an instance to ObjectOutputStream.writeObject throws
 * NotSerializableException. The params field stays null until setParams is called, so callers must
 * check it before reading any nested field.
 */
package com.dallavan.android.bean.forjs;

public class ProductPayByJs {

    private String method;
    private ParamsBean params;

    public String getMethod() {
        return method;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    /**
     * Declared static, so it can be created as new ProductPayByJs.ParamsBean() without an
     * enclosing ProductPayByJs instance; the outer object holds at most one of these through
     * params.
     */
    public static class ParamsBean {

        /**
         * The int fields default to 0 until set, so an unset number reads as 0 and cannot be told
         * apart from a real 0.
         */
        private int activityNo;
        private int peopleID;
        /**
         * The String fields default to null until set, unlike the int fields beside them.
         */
        private String peopleIDCard;
        private String peopleName;
        /**
         * Both amounts are int, so no fractional part is kept; a value such as 12.5 must be scaled
         * or rounded by the caller before it is stored.
         */
        private int productAnnualFee;
        private int productBaseMoney;
        private int productID;
        private String productSologan;
        private String productTarget;
        private int productType;

        public int getActivityNo() {
            return activityNo;
        }

        public int getPeopleID() {
            return peopleID;
        }

        public String getPeopleIDCard() {
            return peopleIDCard;
        }

        public String getPeopleName() {
            return peopleName;
        }

        public int getProductAnnualFee() {
            return productAnnualFee;
        }

        public int getProductBaseMoney() {
            return productBaseMoney;
        }

        public int getProductID() {
            return productID;
        }

        public String getProductSologan() {
            return productSologan;
        }

        public String getProductTarget() {
            return productTarget;
        }

        public int getProductType() {
            return productType;
        }

        public void setActivityNo(int activityNo) {
            this.activityNo = activityNo;
        }

        public void setPeopleID(int peopleID) {
            this.peopleID = peopleID;
        }

        public void setPeopleIDCard(String peopleIDCard) {
            this.peopleIDCard = peopleIDCard;
        }

        public void setPeopleName(String peopleName) {
            this.peopleName = peopleName;
        }

        public void setProductAnnualFee(int productAnnualFee) {
            this.productAnnualFee = productAnnualFee;
        }

        public void setProductBaseMoney(int productBaseMoney) {
            this.productBaseMoney = productBaseMoney;
        }

        public void setProductID(int productID) {
            this.productID = productID;
        }

        public void setProductSologan(String productSologan) {
            this.productSologan = productSologan;
        }

        public void setProductTarget(String productTarget) {
            this.productTarget = productTarget;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }
    }


}
