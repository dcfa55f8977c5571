/*
 * Holds the two URL strings that EventBean carries as its event_attribute, and implements
 * Serializable so that Java serialization of an EventBean can include it.
 */
package com.dallavan.android.bean.event;

import java.io.Serializable;

public class EventAttribute implements Serializable{
    private String shareURL;
    private String openURL;

    /**
     * The no-argument constructor leaves both URLs null until the setters fill them; the setters
     * store any value, null included, without checks.
     */
    public EventAttribute() {
    }

    public String getOpenURL() {
        return openURL;
    }

    public String getShareURL() {
        return shareURL;
    }

    public void setOpenURL(String openURL) {
        this.openURL = openURL;
    }

    public void setShareURL(String shareURL) {
        this.shareURL = shareURL;
    }

    public EventAttribute(String shareURL, String openURL) {
        this.shareURL = shareURL;
        this.openURL = openURL;
    }
}
