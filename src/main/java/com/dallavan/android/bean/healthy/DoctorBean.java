/*
 * Holds the fullest person profile of the healthy beans: the ten fields of CommenDoctorBean plus a
 * job schedule, a notice and a personal introduction. Every value except the attention flag is a
 * String with no format imposed, and each setter stores its argument unchanged, null included.
 * Since no class here shares a supertype with it, converting from CommenDoctorBean or TeacherBean
 * means copying the common fields one by one and leaving the extra ones null.
 */
package com.dallavan.android.bean.healthy;

public class DoctorBean {

    /**
     * A String rather than a number, so "9" and "10" order the wrong way if compared as text;
     * parse before counting or sorting.
     */
    private String attentionCounts;
    private String goodAt;
    private String hospitalName;
    private String ID;
    private String imageFileName;
    /**
     * Defaults to false; the getter name isIsAttention yields the introspected property name
     * isAttention.
     */
    private boolean isAttention;
    /**
     * Stored as one free-form string; nothing here splits or validates it into days or times.
     */
    private String jobSchedule;
    private String jobTitle;
    private String name;
    private String notice;
    private String personIntro;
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

    public String getJobSchedule() {
        return jobSchedule;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getName() {
        return name;
    }

    public String getNotice() {
        return notice;
    }

    public String getPersonIntro() {
        return personIntro;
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

    public void setJobSchedule(String jobSchedule) {
        this.jobSchedule = jobSchedule;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setPersonIntro(String personIntro) {
        this.personIntro = personIntro;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
