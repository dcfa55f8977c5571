package com.dallavan.android.bean;

/**
 * One line of the love-jar record; money is signed text such as "-5.00".
 */
public class MoneyTrans {
    private String comment;
    private String createDate;
    private String money;

    public String getComment() {
        return comment;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getMoney() {
        return money;
    }
}
