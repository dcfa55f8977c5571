/*
 * Holds one group's name, description, event count, image file name and ID, all as strings with
 * plain getters and setters.
 */
package com.dallavan.android.bean.healthy;

public class GroupBean {

    private String des;
    /**
     * The event count is text, so it must be parsed before any arithmetic or numeric sorting.
     */
    private String eventsNum;
    private String ID;
    /**
     * Named imgFileName, not imageFileName as in the other healthy beans, so code that copies
     * image names between them must map the two names.
     */
    private String imgFileName;
    private String name;

    public String getDes() {
        return des;
    }

    public String getEventsNum() {
        return eventsNum;
    }

    public String getID() {
        return ID;
    }

    public String getImgFileName() {
        return imgFileName;
    }

    public String getName() {
        return name;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setEventsNum(String eventsNum) {
        this.eventsNum = eventsNum;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setImgFileName(String imgFileName) {
        this.imgFileName = imgFileName;
    }

    public void setName(String name) {
        this.name = name;
    }
}
