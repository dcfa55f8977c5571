package com.dallavan.android.bean;

/**
 * A downloaded document on this device: shown name, download time and file path.
 */
public class ZtbFilesBean {
    private String name;
    private String time;
    private String path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
