/*
 * Records one event as a name, a client time string, an optional EventAttribute and an extend
 * string, all plain mutable fields behind getters and setters. Java serialization of an EventBean
 * covers the attribute as well, since EventAttribute is itself Serializable. The two constructors
 * differ in their defaults: the two-argument form leaves event_attribute and extend null, while
 * the three-argument form sets extend to an empty string.
 */
package com.dallavan.android.bean.event;

import java.io.Serializable;

public class EventBean implements Serializable{
    private String event;
    /**
     * Kept as a String, so its format is whatever the caller passes; nothing in this class parses
     * or checks it.
     */
    private String client_time;
    private EventAttribute event_attribute;
    private String extend;

    public EventBean(String event, String client_time) {
        this.event = event;
        this.client_time = client_time;
    }

    public String getClient_time() {
        return client_time;
    }

    public String getEvent() {
        return event;
    }

    public EventAttribute getEvent_attribute() {
        return event_attribute;
    }

    public String getExtend() {
        return extend;
    }

    public void setClient_time(String client_time) {
        this.client_time = client_time;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setEvent_attribute(EventAttribute event_attribute) {
        this.event_attribute = event_attribute;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public EventBean(String event, String client_time, EventAttribute event_attribute) {
        this.event = event;
        this.client_time = client_time;
        this.event_attribute = event_attribute;
        // Extend starts as an empty string here rather than null, so readers of a bean built this
        // way can call String methods on it directly.
        this.extend = "";
    }
}
