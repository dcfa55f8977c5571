package com.dallavan.android.bean.bbsj;

/**
 * Step report sent (AES-encrypted JSON) to api/addBbsjStep: date, time in seconds, step count, and the signature token.
 */
public class StepJson {
    private String date;
    private String day;
    private String count;
    private String token;

    public StepJson(String date, String day, String count, String token) {
        this.date = date;
        this.day = day;
        this.count = count;
        this.token = token;
    }
}
