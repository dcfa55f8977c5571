package com.dallavan.android.bean.data;

import com.dallavan.android.bean.Card;

import java.util.List;

/**
 * Cards of the signed-in user (api/cardList).
 */
public class CardListData {
    private List<Card> cards;

    public List<Card> getCards() {
        return cards;
    }
}
