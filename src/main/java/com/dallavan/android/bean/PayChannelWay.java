/*
 * Pairs a payment channel name with whether it is currently chosen; both values come from the
 * constructor and can be changed later.
 */
package com.dallavan.android.bean;

public class PayChannelWay {


    private String payChannel;
    private boolean isCheck;

    public String getPayChannel() {
        return payChannel;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public PayChannelWay(String payChannel, boolean isCheck) {
        this.payChannel = payChannel;
        this.isCheck = isCheck;
    }
}
