/*
 * Plain mutable bean for one step entry, holding twenty fields that are read and written only
 * through getters and setters, with no validation or derived values. StepRepository stores,
 * queries and deletes it through the step DAO session.
 */
package com.dallavan.android.step.model;

public class StepRecord {

    /**
     * Boxed, so it can be null, unlike the primitive fields, which default to 0 or false.
     */
    private Long recordId;
    private int typeCode;
    private String label;
    private String dateText;
    private int duration;
    private boolean synced;
    private int stepCount;
    private String title;
    private String summary;
    private String location;
    private int minutes;
    private boolean hidden;
    private String comment;
    private String deviceName;
    private int distance;
    private boolean deleted;
    private String tag;
    private String note;
    private int goal;
    private boolean uploaded;

    /**
     * Arguments are grouped by type, not in field order: recordId and typeCode, then four booleans
     * (synced, deleted, uploaded, hidden), the title, five ints (stepCount, duration, distance,
     * goal, minutes), and finally eight strings (dateText, deviceName, note, location, label,
     * comment, tag, summary). Swapping two arguments of the same type still compiles, so callers
     * must follow this exact order.
     */
    public StepRecord(Long recordId, int typeCode, boolean synced, boolean deleted, boolean uploaded, boolean hidden,
                      String title, int stepCount, int duration, int distance, int goal, int minutes,
                      String dateText, String deviceName, String note, String location, String label,
                      String comment, String tag, String summary) {
        this.recordId = recordId;
        this.typeCode = typeCode;
        this.synced = synced;
        this.deleted = deleted;
        this.uploaded = uploaded;
        this.hidden = hidden;
        this.title = title;
        this.stepCount = stepCount;
        this.duration = duration;
        this.distance = distance;
        this.goal = goal;
        this.minutes = minutes;
        this.dateText = dateText;
        this.deviceName = deviceName;
        this.note = note;
        this.location = location;
        this.label = label;
        this.comment = comment;
        this.tag = tag;
        this.summary = summary;
    }

    public void setGoal(int goal) {
        this.goal = goal;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public void setTypeCode(int typeCode) {
        this.typeCode = typeCode;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public String getComment() {
        return this.comment;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public int getDistance() {
        return this.distance;
    }

    public boolean isDeleted() {
        return this.deleted;
    }

    public String getTag() {
        return this.tag;
    }

    public String getNote() {
        return this.note;
    }

    public int getGoal() {
        return this.goal;
    }

    public boolean isUploaded() {
        return this.uploaded;
    }

    public Long getRecordId() {
        return this.recordId;
    }

    public int getTypeCode() {
        return this.typeCode;
    }

    public String getLabel() {
        return this.label;
    }

    public String getDateText() {
        return this.dateText;
    }

    public int getDuration() {
        return this.duration;
    }

    public boolean isSynced() {
        return this.synced;
    }

    public int getStepCount() {
        return this.stepCount;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getLocation() {
        return this.location;
    }

    public int getMinutes() {
        return this.minutes;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Leaves every field at its default: null for recordId and all strings, 0 for the ints and
     * false for the booleans, until the setters fill them.
     */
    public StepRecord() {
    }
}
