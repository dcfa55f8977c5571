/*
 * Shows a paged list of courses of one type in a recycler view and opens a course detail screen
 * for a tapped item. initViews reads the type from the fragment arguments and requests page 1
 * before it builds the recycler and adapter; initInjector must already have injected and attached
 * the presenter. Load-more raises page before asking the presenter, and a failure or null result
 * lowers it again. Bus events 361 and 7 reload from page 1, and onDestroy detaches the presenter
 * and leaves the bus.
 */
package com.dallavan.android.health.fragment.livecourse;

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
import com.dallavan.android.bean.healthy.CourseBean;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.health.activity.coursedetail.CourseDetailActivity;
import com.dallavan.android.health.adapter.LiveCourseAdapter;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.ui.base.BaseFragment;
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.umeng.analytics.MobclickAgent;

public class LiveCourseFragment extends BaseFragment implements LiveCourseContract.LiveCourseView, BaseQuickAdapter.RequestLoadMoreListener {


    private static final String TAG = "lll";
    @Inject
    LiveCourseContract.LiveCoursePresenterApi<LiveCourseContract.LiveCourseView> presenter;
    @BindView(R.id.livecourse_recyclerview)
    RecyclerView mRecycler;
    /**
     * List from the last returnCourseData call; item clicks index into it and log its size.
     */
    private List<CourseBean> courseList = new ArrayList<>();
    /**
     * Page of the latest request, starting at 1; initData sends a request only while this is not
     * -1.
     */
    private int page = 1;

    /**
     * Course type sent with every request; set in initViews from the "type" argument, or 0 when
     * that key is absent.
     */
    private int type = 0;

    private LiveCourseAdapter adapter;
    private String eventId;

    @Override
    protected void lazyLoad() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_livecourse;
    }

    private void initRecycler() {

        adapter = new LiveCourseAdapter(R.layout.item_course_detail, new ArrayList());
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), 1);
        divider.setDivider(R.drawable.divideritem_drawable);
        mRecycler.addItemDecoration(divider);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_course, null, false));
        mRecycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.i(TAG, "onSimpleItemClick: beanList" + courseList.size());
                // Position indexes courseList directly, so the adapter must be showing that same
                // list with no header rows.
                openDetailCourseActivity(courseList.get(position).getID(), courseList.get(position).getTitle());
            }
        });
        adapter.setOnLoadMoreListener(this, mRecycler);
    }

    /**
     * 在网页中打开指定 id 的页面
     */
    private void openWebPage(String id) {
        Intent intent = new Intent(getActivity(), WebViewClientActivity.class);
        intent.putExtra("url", ApiUrls.MAIN_URL + "?id=" + id);
        startActivity(intent);
    }

    @Override
    public void disableLoadMore() {
        adapter.setEnableLoadMore(false);
    }

    private void initData() {
        // A page value of -1 suppresses the request entirely.
        if (page != -1)
            presenter.loadCourses(type, page);
    }

    @Override
    public void initViews() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getToolbarLl().setVisibility(View.GONE);
        getToolbarShadow().setVisibility(View.GONE);
        // getArguments must not be null here; a fragment created without an arguments bundle fails
        // on this line.
        type = getArguments().getInt("type", 0);
        // The request starts before initRecycler creates the adapter, so this order relies on the
        // response callbacks running after initViews returns, since they use the adapter.
        initData();
        initRecycler();
    }

    @Override
    public void initInjector() {
        getActivityComponent().injectLiveCourseFragment(this);
        presenter.attachView(this);
    }

    @Override
    public void appendCourseData(List<CourseBean> courseList) {
        // The presenter sends null here when a load-more page is empty; page steps back, e.g. an
        // empty page 4 returns page to 3.
        if (courseList != null) {
            adapter.addData(courseList);
        } else
            page--;
    }

    @Override
    public void loadMoreEnd() {
        adapter.loadMoreEnd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadComplete() {
        adapter.loadMoreComplete();
    }

    @Override
    public void onLoadFailed() {
        // Lowers page so the failed page is requested again on the next scroll, e.g. a failed page
        // 3 leaves page at 2.
        page--;
        adapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // The ++page inside the log call is what advances the page; the request below uses the
        // raised value, e.g. 2 after the first scroll, so removing the log would stop paging
        // forward.
        Log.i("ttt", "onLoadMoreRequested: 分页请求 " + (++page));
        presenter.loadMoreCourses(type, page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Types 361 and 7 both reload the first page with the current type.
        if (event.getType() == 361) {
            page = 1;
            initData();
        } else if (event.getType() == 7) {
            page = 1;
            initData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page span opened in onResume; both places must use the same label.
        MobclickAgent.onPageEnd("课程fragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("课程fragment");
    }

    public void openDetailCourseActivity(String eventID, String title) {
        Log.i(TAG, "openDetailCourseActivity: eventID " + eventID);
        Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
        // With an empty ID no screen opens and the tap is ignored; an empty title falls back to
        // the default label.
        if (!TextUtils.isEmpty(eventID)) {
            intent.putExtra("eventID", eventID);
            intent.putExtra("title", TextUtils.isEmpty(title) ? "课程" : title);
            startActivity(intent);
        }
    }

    @Override
    public void returnCourseData(List<CourseBean> courseList) {
        // The field is replaced together with the adapter data so click positions match the rows
        // shown. loadCourses passes null data straight through, so a null first page lowers page,
        // e.g. from 1 to 0.
        if (courseList != null) {
            this.courseList = courseList;
            adapter.setNewData(courseList);
        } else
            page--;
    }

}
