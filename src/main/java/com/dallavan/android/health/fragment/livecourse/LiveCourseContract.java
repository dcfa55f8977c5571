/*
 * Declares the view and presenter contract for a paged course list. The presenter loads a first
 * page or a further page by type and page number, and the view replaces or appends rows and tracks
 * the load-more state.
 */
package com.dallavan.android.health.fragment.livecourse;

import com.dallavan.android.bean.healthy.CourseBean;
import com.dallavan.android.ui.base.MvpView;
import com.dallavan.android.ui.base.MvpPresenter;

import java.util.List;

public class LiveCourseContract {
    public interface LiveCourseView extends MvpView {
        void returnCourseData(List<CourseBean> courseList);

        void appendCourseData(List<CourseBean> courseList);

        void disableLoadMore();

        void loadMoreEnd();

        void onLoadComplete();

        void onLoadFailed();
    }

    public interface LiveCoursePresenterApi<V extends LiveCourseView> extends MvpPresenter<V> {
        void loadCourses(int type, int page);

        void loadMoreCourses(int type, int page);
    }
}
