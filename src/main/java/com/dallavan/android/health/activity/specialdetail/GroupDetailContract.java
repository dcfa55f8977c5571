/*
 * Pairs the view callbacks and the presenter entry point for the group detail screen. The
 * presenter's loadGroupDetail fetches the data and answers through the four return methods of the
 * view.
 */
package com.dallavan.android.health.activity.specialdetail;

import com.dallavan.android.bean.healthy.CourseBean;
import com.dallavan.android.bean.healthy.GroupInfoBean;
import com.dallavan.android.bean.healthy.NewsBean;
import com.dallavan.android.bean.healthy.TeacherBean;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

import java.util.List;

public class GroupDetailContract {
    /**
     * Each return method gets one slice of a single response, and the presenter calls them in the
     * order declared here.
     */
    public interface GroupDetailView extends MvpView {
        void returnGroupInfo(GroupInfoBean our);

        void returnTeacherInfo(List<TeacherBean> teachers);

        void returnCourseInfo(List<CourseBean> events);

        void returnNewsInfo(List<NewsBean> medias);
    }

    public interface GroupDetailPresenter<V extends GroupDetailView> extends MvpPresenter<V> {
        void loadGroupDetail(String groupId);
    }
}
