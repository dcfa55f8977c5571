package com.dallavan.android.event;

/**
 * An EventBus message the older screens post; the type says what happened (17: signed in).
 */
public class EventMessage {
    private final int type;

    public EventMessage(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
