/*
 * Holds one person's profile: name, sex, job title, section, hospital, specialty, image file name,
 * an attention count and an attention flag. DoctorBean has these same ten fields plus jobSchedule,
 * notice and personIntro, and TeacherBean adds only personIntro; none of them extends another, so
 * a change to a shared field has to be made in each class.
 */
package com.dallavan.android.bean.healthy;

public class CommenDoctorBean {

    /**
     * Kept as a String, so raising or lowering the count means parsing it, changing it and storing
     * the new text through the setter.
     */
    private String attentionCounts;
    private String goodAt;
    private String hospitalName;
    private String ID;
    private String imageFileName;
    /**
     * Defaults to false until set; the getter isIsAttention makes JavaBeans introspection name
     * this property isAttention.
     */
    private boolean isAttention;
    private String jobTitle;
    private String name;
    private String section;
    private String sex;

    public String getAttentionCounts() {
        return attentionCounts;
    }

    public String getGoodAt() {
        return goodAt;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getID() {
        return ID;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getName() {
        return name;
    }

    public String getSection() {
        return section;
    }

    public String getSex() {
        return sex;
    }

    public boolean isIsAttention() {
        return isAttention;
    }

    public void setAttentionCounts(String attentionCounts) {
        this.attentionCounts = attentionCounts;
    }

    public void setGoodAt(String goodAt) {
        this.goodAt = goodAt;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
