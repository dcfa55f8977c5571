/*
 * Shows one paged list in a RecyclerView: type 2 lists courses through LiveCourseAdapter and opens
 * each as a web page, any other type lists advice entries through CommendAdviceAdapter and opens a
 * teacher page. initInjector attaches the injected presenter, and initViews reads the type,
 * requests page 1 and builds the adapter for that type. The presenter answers through the
 * AdviceView callbacks. The page counter is shared by requests and callbacks and is stepped back
 * when a result is null or a load fails. Two EventBus codes reset it to 1 and reload.
 */
package com.dallavan.android.health.fragment.advice;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dallavan.android.R;
import com.dallavan.android.bean.healthy.AdviceBean;
import com.dallavan.android.bean.healthy.CourseBean;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.health.activity.teacherpage.TeacherPageActivity;
import com.dallavan.android.health.adapter.CommendAdviceAdapter;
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

public class AdviceFragment extends BaseFragment implements AdviceContract.AdviceView, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Assigned by AdviceFragment$$ViewBinder and set back to null when the bindings are released.
     */
    @BindView(R.id.advice_recycler)
    RecyclerView mRecycler;

    /**
     * Must be injected before initViews runs, because initData calls it straight away.
     */
    @Inject
    AdviceContract.AdvicePresenter<AdviceContract.AdviceView> presenter;

    private CommendAdviceAdapter commendAdapter;
    /**
     * Backs the advice adapter: setAdvices refills it and hands this same list to the adapter, and
     * openTeacherPage reads clicked rows from it by position.
     */
    private List<AdviceBean> adviceList = new ArrayList<>();
    private int page = 1; //默认是第一页
    private int type = 0; //2：课程列表，其他：医嘱列表
    /**
     * Backs the course adapter in the same way; course clicks read the ID from it by position.
     */
    private List<CourseBean> courseList = new ArrayList<>();
    private LiveCourseAdapter courseAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_advice;
    }

    @Override
    public void initViews() {
        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // repeated initViews from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getToolbarLl().setVisibility(View.GONE);
        getToolbarShadow().setVisibility(View.GONE);

        // The fragment must be created with an arguments Bundle; a missing key gives 0, which
        // selects the advice list.
        type = getArguments().getInt("type", 0);

        // The request is issued before setupRecycler builds the adapters, and every presenter
        // callback uses those adapter fields, so they must exist by the time a response is
        // delivered.
        initData();
        setupRecycler();
    }

    private void setupRecycler() {
        // Only one of the two adapters is created and the other field stays null, which is why
        // every callback below repeats this same type test.
        if (type != 2) {
            commendAdapter = new CommendAdviceAdapter(R.layout.layout_commend_advice, new ArrayList<AdviceBean>());
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
            dividerItemDecoration.setDivider(R.drawable.divideritem_drawable);
            mRecycler.addItemDecoration(dividerItemDecoration);
            mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_course, null, false);
            commendAdapter.setEmptyView(emptyView);
            mRecycler.setAdapter(commendAdapter);
            // Advice rows are handled by an item-touch listener on the RecyclerView rather than by
            // the adapter, and the position goes straight to openTeacherPage.
            mRecycler.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    openTeacherPage(position);
                }
            });
            // Registering with the RecyclerView lets the adapter call onLoadMoreRequested when the
            // list is scrolled to its end.
            commendAdapter.setOnLoadMoreListener(this, mRecycler);
        } else {
            courseAdapter = new LiveCourseAdapter(R.layout.item_course_detail, new ArrayList<CourseBean>());
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
            dividerItemDecoration.setDivider(R.drawable.divideritem_drawable);
            mRecycler.addItemDecoration(dividerItemDecoration);
            mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_course, null, false);
            courseAdapter.setEmptyView(emptyView);
            mRecycler.setAdapter(courseAdapter);

            courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes courseList, so that list has to match the adapter's
                    // rows.
                    openWebPage(courseList.get(position).getID());
                }
            });
            courseAdapter.setOnLoadMoreListener(this, mRecycler);
        }

    }

    private void openTeacherPage(int pos) {
        Intent intent = new Intent(getActivity(), TeacherPageActivity.class);
        intent.putExtra("tag", 1);
        intent.putExtra("id", adviceList.get(pos).getTtkTeacherID());
        // A null or empty name is replaced by a fixed fallback title.
        intent.putExtra("title",TextUtils.isEmpty(adviceList.get(pos).getName())?"医师主页":adviceList.get(pos).getName());
        startActivity(intent);
    }


    private void openWebPage(String courseId) {
        Intent intent = new Intent(getActivity(), WebViewClientActivity.class);
        // The course ID is the only query parameter; for example, ID "42" gives MAIN_URL followed
        // by "?id=42".
        String url = ApiUrls.MAIN_URL + "?id=" + courseId;
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void initData() {
        presenter.loadAdvices(type, page);
    }

    @Override
    public void initInjector() {
        getActivityComponent().injectAdviceFragment(this);
        // Attaching lets the presenter call back into this fragment; onDestroy detaches it again.
        presenter.attachView(this);
    }


    @Override
    public void disableLoadMore() {
        if (type != 2) {
            commendAdapter.setEnableLoadMore(false);
        } else {
            courseAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void appendAdvices(List<AdviceBean> data) {
        // A null list means nothing arrived, so page is stepped back and the next load-more asks
        // for the same page again.
        if (data != null) {
            commendAdapter.addData(data);
        } else {
            page--;
        }
    }

    @Override
    public void setAdvices(List<AdviceBean> data) {
        if (data != null) {
            adviceList.clear();
            adviceList.addAll(data);
            // The adapter is given adviceList itself, so the rows it shows are the same objects
            // openTeacherPage reads.
            commendAdapter.setNewData(adviceList);
        } else {
            // The presenter sends null when the first page is empty; page then drops from 1 to 0,
            // and the next load-more requests page 1.
            page--;
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void loadMoreEnd() {
        if (type != 2) {
            commendAdapter.loadMoreEnd();
        } else {
            courseAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching and unregistering here stop both presenter callbacks and EventBus events from
        // reaching a destroyed fragment.
        presenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadComplete() {
        if (type != 2) {
            commendAdapter.loadMoreComplete();
        } else {
            courseAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadFailed() {
        // Marks the load-more footer as failed and rolls page back; for example, a failed request
        // for page 3 leaves page at 2, so the retry asks for page 3 again.
        if (type != 2) {
            commendAdapter.loadMoreFail();
        } else {
            courseAdapter.loadMoreFail();
        }
        page--;
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment: with page at 1 this requests page 2, and page stays at 2 unless a null
        // result or a failure steps it back.
        presenter.loadMoreAdvices(type, ++page);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the reload and its adapter updates
     * run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Either code re-runs the initial load from page 1.
        if (event.getCode() == 364) {
            page = 1;
            initData();
        } else if (event.getCode() == 7) {
            page = 1;
            initData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page started in onResume under the same name; the two calls have to
        // stay paired.
        com.umeng.analytics.MobclickAgent.onPageEnd("医嘱fragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("医嘱fragment");
    }

    @Override
    public void setCourses(List<CourseBean> data) {
        if (data != null) {
            courseList.clear();
            courseList.addAll(data);
            // As in setAdvices, the adapter is given courseList itself, so course clicks index the
            // rows on screen.
            courseAdapter.setNewData(courseList);
        } else {
            page--;
        }
    }

    @Override
    public void appendCourses(List<CourseBean> data) {
        if (data != null) {
            // Appends to the adapter's data; page keeps the incremented value only when data
            // arrives.
            courseAdapter.addData(data);
        } else {
            page--;
        }
    }
}
