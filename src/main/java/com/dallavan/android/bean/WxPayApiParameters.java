/*
 * Carries the WeChat Pay fields returned by the server for one app payment. Gson fills every
 * field, and the getters only read them. packageX is mapped from the JSON key named in its
 * annotation, so renaming the Java field does not change the key.
 */
package com.dallavan.android.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat Pay request parameters from api/wcPayment; "package" is a keyword, hence packageX.
 */
public class WxPayApiParameters {
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    @SerializedName("package")
    private String packageX;
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }
}
