/*
 * Contract for a teacher's page. The presenter loads the page, sends a follow request and reports
 * login state. The view receives the teacher, courses, advice, groups and news, then afterInitTab,
 * plus the follow result as a string.
 */
package com.dallavan.android.health.activity.teacherpage;

import com.dallavan.android.bean.healthy.AdviceDetailBean;
import com.dallavan.android.bean.healthy.CourseBean;
import com.dallavan.android.bean.healthy.DoctorBean;
import com.dallavan.android.bean.healthy.GroupBean;
import com.dallavan.android.bean.healthy.NewsBean;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

import java.util.List;

public class TeacherPageContract {
    public interface TeacherPageView extends MvpView {
        void returnFollow(String result);

        void returnTeacherData(DoctorBean teacher);

        void returnCourseData(List<CourseBean> events);

        void returnAdviceData(List<AdviceDetailBean> yizhus);

        void returnGroupData(List<GroupBean> orgs);

        void returnMessageData(List<NewsBean> medias);

        /**
         * Called last, after all five data callbacks of one page load.
         */
        void afterInitTab();
    }

    public interface TeacherPagePresenter<V extends TeacherPageView> extends MvpPresenter<V> {
        /**
         * Returns true when the API service holds no user.
         */
        boolean isLoggedOut();

        void followDoctor(String typeId, String focus, String id);

        void loadTeacherPage(String teacherId);
    }
}
