/*
 * Holds a list of MoreCourseBean items under events; the list reference passed to the setter is
 * the one the getter returns.
 */
package com.dallavan.android.bean.data;

import com.dallavan.android.bean.healthy.MoreCourseBean;

import java.util.List;

public class MoreCourseBeanData {
    private List<MoreCourseBean> events;

    public List<MoreCourseBean> getEvents() {
        return events;
    }

    public void setEvents(List<MoreCourseBean> events) {
        this.events = events;
    }
}
