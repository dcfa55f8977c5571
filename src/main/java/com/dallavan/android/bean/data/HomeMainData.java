/*
 * Gathers six independent lists in one object: AdvertisementBean banners, LikeBean loves,
 * CourseBean events, SpeciaCommendlBean subjects, AdviceBean yizhus and CommenDoctorBean teachers.
 * Each list has a matching getter and setter that store and return the same reference without
 * copying or checking it, so a null or empty list passes straight through to readers.
 */
package com.dallavan.android.bean.data;

import com.dallavan.android.bean.healthy.AdvertisementBean;
import com.dallavan.android.bean.healthy.AdviceBean;
import com.dallavan.android.bean.healthy.CommenDoctorBean;
import com.dallavan.android.bean.healthy.CourseBean;
import com.dallavan.android.bean.healthy.LikeBean;
import com.dallavan.android.bean.healthy.SpeciaCommendlBean;

import java.util.List;

public class HomeMainData {
    private List<AdvertisementBean> banners;
    private List<LikeBean> loves;
    private List<CourseBean> events;
    private List<SpeciaCommendlBean> subjects;
    /**
     * yizhus here holds AdviceBean items, while DoctorBeanData uses AdviceDetailBean for a field
     * of the same name, so the two lists are not interchangeable.
     */
    private List<AdviceBean> yizhus;
    private List<CommenDoctorBean> teachers;


    public List<AdvertisementBean> getBanners() {
        return banners;
    }

    public List<CourseBean> getEvents() {
        return events;
    }

    public List<LikeBean> getLoves() {
        return loves;
    }

    public List<SpeciaCommendlBean> getSubjects() {
        return subjects;
    }

    public List<CommenDoctorBean> getTeachers() {
        return teachers;
    }

    public List<AdviceBean> getYizhus() {
        return yizhus;
    }

    public void setBanners(List<AdvertisementBean> banners) {
        this.banners = banners;
    }

    public void setEvents(List<CourseBean> events) {
        this.events = events;
    }

    public void setLoves(List<LikeBean> loves) {
        this.loves = loves;
    }

    public void setSubjects(List<SpeciaCommendlBean> subjects) {
        this.subjects = subjects;
    }

    public void setTeachers(List<CommenDoctorBean> teachers) {
        this.teachers = teachers;
    }

    public void setYizhus(List<AdviceBean> yizhus) {
        this.yizhus = yizhus;
    }
}
