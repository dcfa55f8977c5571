/*
 * Carries one int need, which reads 0 until setNeed stores a value.
 */
package com.dallavan.android.bean.data;

public class NeedImageCodeData {
    private int need;

    public int getNeed() {
        return need;
    }

    public void setNeed(int need) {
        this.need = need;
    }
}
