/*
 * Pairs the presenter and view interfaces of the course detail screen: the activity calls
 * loadEvent, followTeacher and isLoggedOut, and results come back through the four view methods.
 */
package com.dallavan.android.health.activity.coursedetail;

import com.dallavan.android.bean.healthy.CourseBean;
import com.dallavan.android.bean.healthy.GroupBean;
import com.dallavan.android.bean.healthy.TeacherBean;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class CourseDetailContract {
    public interface CoursePresenter<V extends CourseDetailContract.CourseDetailView> extends MvpPresenter<V> {

        boolean isLoggedOut();

        /**
         * The activity always passes "1" as typeId, along with the teacher id from
         * returnTeacherInfo.
         */
        void followTeacher(String typeId, String typeTeacher, String teacherId);//typeTeacher: 1关注老师 0取消关注老师

        void loadEvent(int id);
    }

    public interface CourseDetailView extends MvpView {

        void returnDetailCourse(CourseBean course);//拿到CourseBean

        void returnFollow(String message);//关注状态变化回执

        void returnOrgInfo(GroupBean group);//拿到机构信息

        void returnTeacherInfo(TeacherBean bean);//拿到老师信息
    }
}
