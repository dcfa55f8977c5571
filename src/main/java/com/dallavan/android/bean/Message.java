/*
 * Holds one message, read-only and filled by deserialization. Title, content and creation date are
 * text, and goType is an int code alongside a url.
 */
package com.dallavan.android.bean;

public class Message {
    private int ID;
    private String title;
    private String content;
    private String createDate;
    private int goType;
    private String url;

    public int getID() {
        return ID;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getGoType() {
        return goType;
    }

    public String getUrl() {
        return url;
    }
}
