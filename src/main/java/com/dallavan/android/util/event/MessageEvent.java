package com.dallavan.android.util.event;

/**
 * EventBus message: a code that says what happened, and an optional value that goes with it
 * (an action name, a phone number, an image path or a list).
 */
public class MessageEvent {
    private final int code;
    private final Object data;

    public MessageEvent(int code) {
        this(code, null);
    }

    public MessageEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    /**
     * The same value as getCode.
     */
    public int getType() {
        return code;
    }

    @SuppressWarnings("unchecked")
    public <T> T getData() {
        return (T) data;
    }

    /**
     * The value as text; the same value as getData.
     */
    public String getMessage() {
        return (String) data;
    }

    /**
     * The value as text; the same value as getData.
     */
    public String getAction() {
        return (String) data;
    }
}
