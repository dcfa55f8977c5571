/*
 * Holds one course listing's title, description, teacher name, dates, prices, joined-user count,
 * image file name and a bought flag. Its field set matches AdviceDetailBean exactly and CourseBean
 * minus questionNum, yet it is a separate class, so a list of these cannot be passed where a list
 * of either other type is expected. All values except isBuy are Strings, and setters accept any
 * value, null included.
 */
package com.dallavan.android.bean.healthy;

public class MoreCourseBean {

    private String countDown;
    private String des;
    private String eventDate;
    private String ID;
    private String imageFileName;
    /**
     * False until set, so an instance with no flag reads as not bought; the getter isIsBuy maps to
     * the bean property isBuy.
     */
    private boolean isBuy;
    /**
     * Held as text like the prices below; callers must parse it before adding to it, since string
     * order puts "10" ahead of "9".
     */
    private String joinedUserNumber;
    private String priceNow;
    private String priceOriginal;
    private String teacherName;
    private String title;

    public String getCountDown() {
        return countDown;
    }

    public String getDes() {
        return des;
    }

    public String getEventDate() {
        return eventDate;
    }

    public String getID() {
        return ID;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public String getJoinedUserNumber() {
        return joinedUserNumber;
    }

    public String getPriceNow() {
        return priceNow;
    }

    public String getPriceOriginal() {
        return priceOriginal;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIsBuy() {
        return isBuy;
    }

    public void setCountDown(String countDown) {
        this.countDown = countDown;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public void setIsBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }

    public void setJoinedUserNumber(String joinedUserNumber) {
        this.joinedUserNumber = joinedUserNumber;
    }

    public void setPriceNow(String priceNow) {
        this.priceNow = priceNow;
    }

    public void setPriceOriginal(String priceOriginal) {
        this.priceOriginal = priceOriginal;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
