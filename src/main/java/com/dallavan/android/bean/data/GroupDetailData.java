/*
 * Collects a GroupInfoBean under ttkOrg together with three lists: CourseBean ttkEvents,
 * TeacherBean ttkTeachers and NewsBean orgMedias. Each field has its own getter and setter, and
 * none is derived from another, so callers must set every field they later read; an unset list
 * comes back null rather than empty.
 */
package com.dallavan.android.bean.data;

import com.dallavan.android.bean.healthy.CourseBean;
import com.dallavan.android.bean.healthy.GroupInfoBean;
import com.dallavan.android.bean.healthy.NewsBean;
import com.dallavan.android.bean.healthy.TeacherBean;

import java.util.List;

public class GroupDetailData {
    private List<CourseBean> ttkEvents;
    private GroupInfoBean ttkOrg;
    private List<TeacherBean> ttkTeachers;
    private List<NewsBean> orgMedias;

    public List<NewsBean> getOrgMedias() {
        return orgMedias;
    }

    public List<CourseBean> getTtkEvents() {
        return ttkEvents;
    }

    public GroupInfoBean getTtkOrg() {
        return ttkOrg;
    }

    public List<TeacherBean> getTtkTeachers() {
        return ttkTeachers;
    }

    public void setOrgMedias(List<NewsBean> orgMedias) {
        this.orgMedias = orgMedias;
    }

    public void setTtkEvents(List<CourseBean> ttkEvents) {
        this.ttkEvents = ttkEvents;
    }

    public void setTtkOrg(GroupInfoBean ttkOrg) {
        this.ttkOrg = ttkOrg;
    }

    public void setTtkTeachers(List<TeacherBean> ttkTeachers) {
        this.ttkTeachers = ttkTeachers;
    }
}
