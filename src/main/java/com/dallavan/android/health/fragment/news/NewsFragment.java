/*
 * Shows a paged list of news items in a recycler view. It loads page 1 when the views are set up,
 * and loads the next page whenever the adapter asks for more. Requests go through the injected
 * presenter, which answers through the NewsView callbacks. The page counter moves ahead before
 * each request and moves back when a load fails or returns null. Tapping an item opens its URL in
 * a web view screen, and page start and end are reported to analytics on resume and pause.
 */
package com.dallavan.android.health.fragment.news;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallavan.android.R;
import com.dallavan.android.bean.healthy.NewsBean;
import com.dallavan.android.health.adapter.NewsAdapter;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.ui.base.BaseFragment;
import com.dallavan.android.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NewsFragment extends BaseFragment implements NewsContract.NewsView, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "lll";
    /**
     * Set by injection in initInjector and attached to this view there; initViews reaches it
     * through initData, so it must already be injected by then.
     */
    @Inject
    NewsContract.Presenter<NewsContract.NewsView> presenter;


    @BindView(R.id.doctor_recycler)
    RecyclerView mRecycler;
    private NewsAdapter adapter;
    /**
     * Number of the last page requested; it starts at 1, is raised in onLoadMoreRequested, and is
     * lowered again when that page fails or comes back null.
     */
    private int page = 1;
    /**
     * Source for item clicks; showNews replaces it with the list it passes to the adapter, so a
     * tapped position is looked up here.
     */
    private List<NewsBean> newsList=new ArrayList<>();

    @Override
    protected void lazyLoad() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher2;
    }

    private void initRecycler() {
        // Starts with an empty list so the empty view shows until showNews supplies data.
        adapter = new NewsAdapter(R.layout.item_news, new ArrayList<NewsBean>());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), 1);
        dividerItemDecoration.setDivider(R.drawable.divideritem_drawable);
        mRecycler.addItemDecoration(dividerItemDecoration);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_course, null, false);
        adapter.setEmptyView(emptyView);

        mRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.i(TAG, "onSimpleItemClick: beanList" + newsList.size());
                // The position indexes newsList, not the adapter directly, so both must hold the
                // same items in the same order.
                openDetail(newsList.get(position).getUrl(),newsList.get(position).getTitle());
            }
        });
        // Registers this fragment as the load-more listener on mRecycler, so reaching the end of
        // the list calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, mRecycler);
    }

    private void initData() {
        presenter.loadNews(page);
    }

    @Override
    public void showMoreNews(List<NewsBean> newsList) {
        // A null page counts as not loaded: page moves back, so with page at 3 a null result
        // leaves it at 2 and the next request asks for 3 again.
        if (newsList != null) {
            adapter.addData(newsList);
        } else {
            page--;
        }
    }

    @Override
    public void initViews() {
        getToolbarLl().setVisibility(View.GONE);
        getToolbarShadow().setVisibility(View.GONE);
        initRecycler();
        initData();
    }

    @Override
    public void initInjector() {
        getActivityComponent().injectNewsFragment(this);
        presenter.attachView(this);
    }
    public void openDetail(String url,String title) {
        Log.i(TAG, "openDetailCourseActivity: eventID " + (url));
        Intent intent = new Intent(getActivity(), WebViewClientActivity.class);
        // With an empty URL no screen opens; an empty title falls back to a fixed default title.
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra("url", url);
            intent.putExtra("title", TextUtils.isEmpty(title) ? "课程" : title);
            startActivity(intent);
        }
    }

    @Override
    public void loadMoreEnd() {
        adapter.loadMoreEnd();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onLoadComplete() {
        adapter.loadMoreComplete();
    }

    @Override
    public void onLoadFailed() {
        // Undoes the increment from onLoadMoreRequested, so with page at 2 a failure sets it to 1
        // and the retry asks for page 2 again.
        page--;
        adapter.loadMoreFail();
    }


    @Override
    public void onLoadMoreRequested() {
        // Load-more is switched off when the current items do not fill the screen, before the
        // counter moves on to the next page.
        adapter.disableLoadMoreIfNotFullPage();
        page++;
        Log.i("ttt", "onLoadMoreRequested: 分页请求 " + page);
        presenter.loadMoreNews(page);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("新闻资讯fragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("新闻资讯fragment");
    }

    @Override
    public void showNews(List<NewsBean> newsList) {
        if (newsList != null) {
            // Keeps the same list the adapter shows so clicks index the current data; on a null
            // first page, page drops from 1 to 0 and the next load-more raises it back to 1.
            this.newsList=newsList;
            adapter.setNewData(newsList);
        }else {
            page--;
        }
    }
}
