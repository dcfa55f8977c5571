/*
 * Declares the view and presenter roles for the paged news list: the presenter takes a page number
 * to load a first or a further page, and answers through the view's display and load-state
 * callbacks.
 */
package com.dallavan.android.health.fragment.news;

import com.dallavan.android.bean.healthy.NewsBean;

import java.util.List;

import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class NewsContract {

    public interface NewsView extends MvpView {

        void showMoreNews(List<NewsBean> beans);

        void loadMoreEnd();

        void onLoadComplete();

        void onLoadFailed();

        void showNews(List<NewsBean> beans);
    }

    public interface Presenter<V extends NewsView> extends MvpPresenter<V> {

        void loadMoreNews(int page);

        void loadNews(int page);
    }
}
