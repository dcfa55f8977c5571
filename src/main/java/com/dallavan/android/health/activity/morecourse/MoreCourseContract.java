/*
 * Groups the two sides of the course-list screen. The presenter side has four paged load requests,
 * by category id or by type. The view side has callbacks that receive first-page data, further
 * pages and the load-more state. MoreCoursePresenterImpl decides which callback fires for which
 * request.
 */
package com.dallavan.android.health.activity.morecourse;

import com.dallavan.android.bean.healthy.MoreCourseBean;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

import java.util.List;

public class MoreCourseContract {

  public interface MoreCoursePresenter<V extends MoreCourseView> extends MvpPresenter<V> {

    void loadCateCourses(int cateId, int page);

    void loadMoreCourses(int page, int type);

    void loadCourses(int page, int type);

    void loadMoreCateCourses(int cateId, int page);
  }

  public interface MoreCourseView extends MvpView {
    void returnCourseList(List<MoreCourseBean> moreCourseBeen);

    void returnMoreCourse(List<MoreCourseBean> moreCourseBeen);

    void setMoreCourseLoadMoreView(List<MoreCourseBean> addMoreCourses);

    void openDetailCourseActivity(String id,String title);
    void returnCourseListMore(List<MoreCourseBean> addlist);

    void onLoadComplete();

    void loadMoreEnd();

    void onLoadFailed();
  }
}
