/*
 * Holds a teacher profile: name, sex, job title, section, hospital, specialty, image file name,
 * attention count, attention flag and a personal introduction. It equals CommenDoctorBean plus
 * personIntro and DoctorBean minus jobSchedule and notice, but extends neither, so each shared
 * field is declared and maintained separately here. Every setter stores its argument unchanged,
 * and string fields read as null until set.
 */
package com.dallavan.android.bean.healthy;

public class TeacherBean {

    /**
     * Stored as a String, so any increment needs a parse and a write back through
     * setAttentionCounts.
     */
    private String attentionCounts;
    private String goodAt;
    private String hospitalName;
    private String ID;
    private String imageFileName;
    /**
     * Defaults to false; with the getter named isIsAttention, bean introspection names the
     * property isAttention.
     */
    private boolean isAttention;
    private String jobTitle;
    private String name;
    /**
     * The single field beyond the CommenDoctorBean set; it is free text with no length or format
     * limit enforced here.
     */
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

    public String getJobTitle() {
        return jobTitle;
    }

    public String getName() {
        return name;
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

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setName(String name) {
        this.name = name;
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
