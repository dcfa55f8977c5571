/*
 * Aggregates one DoctorBean with four lists: NewsBean medias, CourseBean events, AdviceDetailBean
 * yizhus and GroupBean orgs. Nothing in this class links the lists to each other or to teacher;
 * each is set and read separately, and any of them is null if its setter was never called. Getters
 * return the stored references, so changes made to a returned list show through later reads.
 */
package com.dallavan.android.bean.data;

import com.dallavan.android.bean.healthy.AdviceDetailBean;
import com.dallavan.android.bean.healthy.CourseBean;
import com.dallavan.android.bean.healthy.DoctorBean;
import com.dallavan.android.bean.healthy.GroupBean;
import com.dallavan.android.bean.healthy.NewsBean;

import java.util.List;

public class DoctorBeanData {
    private List<NewsBean> medias;
    private List<CourseBean> events;
    private List<AdviceDetailBean> yizhus;
    private List<GroupBean> orgs;
    private DoctorBean teacher;

    public List<CourseBean> getEvents() {
        return events;
    }

    public List<NewsBean> getMedias() {
        return medias;
    }

    public List<GroupBean> getOrgs() {
        return orgs;
    }

    public DoctorBean getTeacher() {
        return teacher;
    }

    public List<AdviceDetailBean> getYizhus() {
        return yizhus;
    }

    public void setEvents(List<CourseBean> events) {
        this.events = events;
    }

    public void setMedias(List<NewsBean> medias) {
        this.medias = medias;
    }

    public void setOrgs(List<GroupBean> orgs) {
        this.orgs = orgs;
    }

    public void setTeacher(DoctorBean teacher) {
        this.teacher = teacher;
    }

    public void setYizhus(List<AdviceDetailBean> yizhus) {
        this.yizhus = yizhus;
    }
}
