/*
 * Bundles a CourseBean, a TeacherBean and a GroupBean in one object so they can be passed and read
 * together; each field is independent and stays null until its setter runs.
 */
package com.dallavan.android.bean.data;

import com.dallavan.android.bean.healthy.CourseBean;
import com.dallavan.android.bean.healthy.GroupBean;
import com.dallavan.android.bean.healthy.TeacherBean;

public class CourseDetailData {
    private CourseBean event;
    private TeacherBean ttkTeacher;
    /**
     * The GroupBean is stored as ttkOrg, so callers reach it through getTtkOrg and setTtkOrg.
     */
    private GroupBean ttkOrg;

    public CourseBean getEvent() {
        return event;
    }

    public GroupBean getTtkOrg() {
        return ttkOrg;
    }

    public TeacherBean getTtkTeacher() {
        return ttkTeacher;
    }

    public void setEvent(CourseBean event) {
        this.event = event;
    }

    public void setTtkOrg(GroupBean ttkOrg) {
        this.ttkOrg = ttkOrg;
    }

    public void setTtkTeacher(TeacherBean ttkTeacher) {
        this.ttkTeacher = ttkTeacher;
    }
}
