package com.dallavan.android.bean.product;

/**
 * One card's recharge in the JSON array sent to api/createOrder; money and balanceMoney are in fen.
 * Two orders are equal when they recharge the same card with the same type, so the screen can find
 * and remove the order of an unticked card.
 */
public class ManyCardsOrder {
    private String type;
    private double money;
    private int balanceMoney;
    private Extend extend;

    public void setType(String type) {
        this.type = type;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setBalanceMoney(int balanceMoney) {
        this.balanceMoney = balanceMoney;
    }

    public void setExtend(Extend extend) {
        this.extend = extend;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ManyCardsOrder)) return false;
        ManyCardsOrder other = (ManyCardsOrder) o;
        String cardID = extend == null ? null : extend.cardID;
        String otherCardID = other.extend == null ? null : other.extend.cardID;
        return (type == null ? other.type == null : type.equals(other.type))
                && (cardID == null ? otherCardID == null : cardID.equals(otherCardID));
    }

    @Override
    public int hashCode() {
        return (type == null ? 0 : type.hashCode()) * 31
                + (extend == null || extend.cardID == null ? 0 : extend.cardID.hashCode());
    }

    public static class Extend {
        private String cardID;

        public Extend(String cardID) {
            this.cardID = cardID;
        }
    }
}
