/*
 * Gson parses the page's JSON into params, whose fields name the card, the insured person and the
 * product. There are only getters, so the values stay as the page sent them.
 */
package com.dallavan.android.bean.forjs;

/**
 * JSON a web page hands to the app to pay for an existing card.
 */
public class CardPayByJs {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean {
        /**
         * The IDs, productType and productBaseMoney are ints. A page value with a fraction, or one
         * outside the int range, makes Gson's parse fail.
         */
        private int cardID;
        private int peopleID;
        private String peopleName;
        private String peopleIDCard;
        private int productID;
        private int productType;
        private String productSologan;
        private int productBaseMoney;

        public int getCardID() {
            return cardID;
        }

        public int getPeopleID() {
            return peopleID;
        }

        public String getPeopleName() {
            return peopleName;
        }

        public String getPeopleIDCard() {
            return peopleIDCard;
        }

        public int getProductID() {
            return productID;
        }

        public int getProductType() {
            return productType;
        }

        public String getProductSologan() {
            return productSologan;
        }

        public int getProductBaseMoney() {
            return productBaseMoney;
        }
    }
}
