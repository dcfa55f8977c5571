package com.dallavan.android.bean;

/**
 * Remembers which list of the teacher page was tapped last.
 */
public class ClickBean {
    private int clickPosition;

    public int getClickPosition() {
        return clickPosition;
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }
}
