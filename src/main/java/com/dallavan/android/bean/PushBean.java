package com.dallavan.android.bean;

import java.io.Serializable;

/**
 * Payload of a push message; Serializable since the notification click hands it on in an Intent.
 */
public class PushBean implements Serializable {
    private String type;
    private String content;
    private String extra;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }
}
