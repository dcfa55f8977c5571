/*
 * One advice entry: ID, name, image file name, hospital, section and user count, all as text, plus
 * a list of titles.
 */
package com.dallavan.android.bean.healthy;

import java.util.List;

public class AdviceBean {
    private String ttkTeacherID;
    private String name;
    private String imageFileName;
    private String hospital;
    private String section;
    private String userNum;
    /**
     * Each TitleBean wraps a single string, which matches a JSON array of objects rather than an
     * array of plain strings.
     */
    private List<TitleBean> title;

    public String getTtkTeacherID() {
        return ttkTeacherID;
    }

    public String getName() {
        return name;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public String getHospital() {
        return hospital;
    }

    public String getSection() {
        return section;
    }

    public String getUserNum() {
        return userNum;
    }

    public List<TitleBean> getTitle() {
        return title;
    }

    public static class TitleBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
