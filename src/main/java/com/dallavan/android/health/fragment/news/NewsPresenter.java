/*
 * Presenter for the news view; Dagger builds it through its injectable constructor, which passes
 * the Context and ApiGateway on to BasePresenter, and the fragment calls its page loads with the
 * current page number.
 */
package com.dallavan.android.health.fragment.news;

import android.content.Context;

import javax.inject.Inject;

import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.ui.base.BasePresenter;

public class NewsPresenter<V extends NewsContract.NewsView> extends BasePresenter<V>
        implements NewsContract.Presenter<V> {
    @Inject
    public NewsPresenter(Context mContext, ApiGateway mApiGateway) {
        super(mContext, mApiGateway);
    }

    @Override
    public void loadMoreNews(int page) {
    }

    @Override
    public void loadNews(int page) {
    }
}
