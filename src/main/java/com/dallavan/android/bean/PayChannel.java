package com.dallavan.android.bean;

import java.util.List;

/**
 * Pay channels a product offers, e.g. "wx", "alipay".
 */
public class PayChannel {
    private List<String> channels;

    public List<String> getChannels() {
        return channels;
    }
}
