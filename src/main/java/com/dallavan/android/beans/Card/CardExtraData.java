/*
 * Groups one Card with its option group and its Share data, each reached through its own getter
 * and setter. Unlike Card, this wrapper is not Serializable.
 */
package com.dallavan.android.beans.Card;

import com.dallavan.android.beans.Share;

public class CardExtraData {
    private Card card;

    private CardOptionGroup group1;

    private Share share;

    public Card getCard() {
        return card;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    public CardOptionGroup getGroup1() {
        return group1;
    }

    public void setGroup1(CardOptionGroup group1) {
        this.group1 = group1;
    }

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }
}
