/*
 * A data holder that pairs an invited-user count and a totalQY amount with a list of TakenCards.
 * The list stays null until setTakenCards is called.
 */
package com.dallavan.android.beans;

import com.dallavan.android.bean.ztbpackage.TakenCard;

import java.util.List;

public class FriendMe {

    private int invitedUserNum;
    private double totalQY;

    private List<TakenCard> takenCards;

    public int getInvitedUserNum() {
        return invitedUserNum;
    }

    public void setInvitedUserNum(int invitedUserNum) {
        this.invitedUserNum = invitedUserNum;
    }

    public double getTotalQY() {
        return totalQY;
    }

    public void setTotalQY(double totalQY) {
        this.totalQY = totalQY;
    }

    public List<TakenCard> getTakenCards() {
        return takenCards;
    }

    public void setTakenCards(List<TakenCard> takenCards) {
        this.takenCards = takenCards;
    }
}
