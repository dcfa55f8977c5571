package com.dallavan.android.bean;

/**
 * One bill line; hzMoney is signed text such as "-5.00".
 */
public class MyBillBean {
    private String comment;
    private String createDate;
    private String hzMoney;

    public String getComment() {
        return comment;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getHzMoney() {
        return hzMoney;
    }
}
