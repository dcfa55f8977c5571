/*
 * Groups the cards paid for one product under a product name, with a selectAll flag next to each
 * card's own selected flag. Nothing here keeps selectAll in step with the cards' flags, so a
 * caller that toggles one must update the other itself. The nested CardsBean holds each card's
 * holder, id and amount data. toString(int) prints only the card at the chosen position, not the
 * whole list.
 */
package com.dallavan.android.bean;

import java.util.List;

public class ManyCardsPay {

    private String productName;

    /**
     * The same List reference is stored and returned, so any changes a caller makes to that list
     * show through this object.
     */
    private List<CardsBean> cards;

    private boolean selectAll;

    public List<CardsBean> getCards() {
        return this.cards;
    }

    public String getProductName() {
        return this.productName;
    }

    public boolean isSelectAll() {
        return this.selectAll;
    }

    public void setCards(final List<CardsBean> cards) {
        this.cards = cards;
    }

    public void setProductName(final String productName) {
        this.productName = productName;
    }

    public void setSelectAll(final boolean selectAll) {
        this.selectAll = selectAll;
    }

    /**
     * This is an overload, not an override of Object.toString, so string concatenation and logging
     * still use the default form. It throws NullPointerException when cards is null, and
     * IndexOutOfBoundsException when position is below 0 or not less than the size. For example,
     * with two cards, position 2 throws.
     */
    public String toString(final int position) {
        return "ManyCardsPay{" +
                "productName='" + this.productName + '\'' +
                ", cards=" + this.cards.get(position).toString() +
                ", selectAll=" + this.selectAll +
                '}';
    }

    /**
     * Static nested, so it can be built without a ManyCardsPay instance; every field starts null,
     * 0.0 or false until set.
     */
    public static class CardsBean {


        private String idCard;

        private String peopleID;

        private String peopleName;

        private double totalMoney;

        private String sologan;

        private String cardID;

        /**
         * Per-card flag, stored separately from the outer selectAll.
         */
        private boolean selected;

        public String getCardID() {
            return this.cardID;
        }

        public String getIdCard() {
            return this.idCard;
        }

        public String getPeopleID() {
            return this.peopleID;
        }

        public String getPeopleName() {
            return this.peopleName;
        }

        public String getSologan() {
            return this.sologan;
        }

        public double getTotalMoney() {
            return this.totalMoney;
        }

        public boolean isSelected() {
            return this.selected;
        }

        public void setCardID(final String cardID) {
            this.cardID = cardID;
        }

        public void setIdCard(final String idCard) {
            this.idCard = idCard;
        }

        public void setPeopleID(final String peopleID) {
            this.peopleID = peopleID;
        }

        public void setPeopleName(final String peopleName) {
            this.peopleName = peopleName;
        }

        public void setSelected(final boolean selected) {
            this.selected = selected;
        }

        public void setSologan(final String sologan) {
            this.sologan = sologan;
        }

        public void setTotalMoney(final double totalMoney) {
            this.totalMoney = totalMoney;
        }


        @Override
        public String toString() {
            return "CardsBean{" +
                    "idCard='" + this.idCard + '\'' +
                    ", peopleID='" + this.peopleID + '\'' +
                    ", peopleName='" + this.peopleName + '\'' +
                    ", totalMoney=" + this.totalMoney +
                    ", sologan='" + this.sologan + '\'' +
                    ", cardID='" + this.cardID + '\'' +
                    ", selected=" + this.selected +
                    '}';
        }
    }
}
