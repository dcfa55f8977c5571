/*
 * Pairs a total amount with the list of taken red packet items. The total is stored on its own
 * rather than summed from the list, so nothing here keeps the two in step.
 */
package com.dallavan.android.beans.RedPackage;

import java.util.List;

public class RedPackTakenData {
    private double redPackTotalAmt;

    private List<RedPackTakenItem> redPacks;

    public double getRedPackTotalAmt() {
        return redPackTotalAmt;
    }

    public void setRedPackTotalAmt(double redPackTotalAmt) {
        this.redPackTotalAmt = redPackTotalAmt;
    }

    public List<RedPackTakenItem> getRedPacks() {
        return redPacks;
    }

    public void setRedPacks(List<RedPackTakenItem> redPacks) {
        this.redPacks = redPacks;
    }
}
