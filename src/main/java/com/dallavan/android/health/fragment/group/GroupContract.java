/*
 * Declares the view and presenter contract for a paged group list. The presenter fetches pages by
 * type and page number, and reports back through the view's replace, append and load-state
 * callbacks.
 */
package com.dallavan.android.health.fragment.group;

import com.dallavan.android.bean.healthy.GroupBean;
import com.dallavan.android.ui.base.MvpView;
import com.dallavan.android.ui.base.MvpPresenter;

import java.util.List;

public class GroupContract {

    public interface GroupView extends MvpView {
        void returnGroupData(List<GroupBean> group);

        void appendGroupData(List<GroupBean> group);
        void disableLoadMore();

        void loadMoreEnd();

        void onLoadComplete();

        void onLoadFailed();
    }

    public interface GroupPresenterApi<V extends GroupView> extends MvpPresenter<V> {
        void loadMoreGroups(int type, int page);
        void loadGroups(int type, int page);
    }

}
