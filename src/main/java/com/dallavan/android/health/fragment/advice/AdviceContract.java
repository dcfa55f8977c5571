/*
 * Pairs the presenter and view interfaces for a paged list that holds either advice entries or
 * courses, chosen by an int type. The presenter fetches a page and answers through set* for a
 * first page or append* for later pages, plus the load-state hooks.
 */
package com.dallavan.android.health.fragment.advice;

import com.dallavan.android.bean.healthy.AdviceBean;
import com.dallavan.android.bean.healthy.CourseBean;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

import java.util.List;

public class AdviceContract {


    public interface AdvicePresenter<V extends AdviceView> extends MvpPresenter<V> {
        void loadAdvices(int type, int page);


        void loadMoreAdvices(int type, int page);
    }

    public interface AdviceView extends MvpView {
        void setAdvices(List<AdviceBean> data);

        void setCourses(List<CourseBean> data);


        void onLoadComplete();

        void onLoadFailed();

        void disableLoadMore();

        void loadMoreEnd();

        void appendCourses(List<CourseBean> data);

        void appendAdvices(List<AdviceBean> data);
    }
}
