/*
 * Shows a paged list of courses and opens a course's page in a web view when an item is tapped.
 * Intent extras pick the source: a non-empty "cateID" selects the category loads, otherwise "type"
 * selects the typed list. The presenter answers through the MoreCourseView callbacks, which
 * replace or append adapter data and drive the adapter's load-more footer. The page counter is
 * shared between the request methods and those callbacks: it is raised before a load-more request
 * and lowered again when a callback gets null or the load fails.
 */
package com.dallavan.android.health.activity.morecourse;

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
import com.dallavan.android.bean.healthy.MoreCourseBean;
import com.dallavan.android.health.adapter.MoreCourseAdapter;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程列表展示
 */

public class MoreCourseActivity extends BaseActivity
    implements MoreCourseContract.MoreCourseView,
    BaseQuickAdapter.RequestLoadMoreListener {

  private static final String TAG = "lll";
  private String title;
  private String pendingCategoryTitle;
  private int pendingCategoryId;
  private MoreCourseAdapter adapter;

  @BindView(R.id.more_course_rlv) RecyclerView mRecycler;
  @Inject MoreCourseContract.MoreCoursePresenter<MoreCourseContract.MoreCourseView> presenter;
  private int cateId = -1;//分类ID，为 -1 时按类型加载
  /**
   * The page last requested, starting at 1. onLoadMoreRequested raises it before asking, and null
   * results or onLoadFailed lower it, so the next attempt asks for the same page.
   */
  private int page = 1;
  /**
   * Item clicks read from this list by position; it is set when a first-load callback delivers
   * data.
   */
  private List<MoreCourseBean> courses = new ArrayList<>();
  /**
   * Value of the "type" extra, 0 when absent; it is sent with the non-category requests.
   */
  private int type;


  @Override
  public int getLayoutId() {
    return R.layout.activity_more_course;
  }

  @Override
  public void initInjector() {
    // Injection must come first, because presenter is null until the component fills it.
    getActivityComponent().injectMoreCourseActivity(this);
    presenter.attachView(this);
  }

  @Override
  public void initViews() {
    // EventBus throws if the same subscriber registers twice, hence the check.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    String intent = getIntent().getStringExtra("cateID");
    type = getIntent().getIntExtra("type", 0);
    title = getIntent().getStringExtra("title");
    if (!TextUtils.isEmpty(intent)) {
      // parseInt throws NumberFormatException on a non-numeric extra; "12" gives cateId 12 and
      // sends every later load to the category endpoint.
      cateId = Integer.parseInt(intent);
    }
    //从网络请求数据
    initData();
    setupRecycler();
  }

  private void initData() {
    //区分  是 标签集合  还是 类型集合
    if (cateId != -1) {
      presenter.loadCateCourses(cateId, page);
    } else {
      presenter.loadCourses(page, type);
    }
  }

  private void setupRecycler() {
    // Starts empty; the presenter callbacks fill it.
    adapter = new MoreCourseAdapter(R.layout.item_rlv_course_detail, new ArrayList<>());
    DividerItemDecoration decoration = new DividerItemDecoration(this, 1);
    decoration.setDivider(R.drawable.divideritem_drawable);
    mRecycler.addItemDecoration(decoration);
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
    mRecycler.setLayoutManager(layoutManager);
    // The adapter shows this view while it holds no items, e.g. when the first load returns an
    // empty list.
    adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_course, null, false));
    mRecycler.setAdapter(adapter);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //打开详细界面的课程   ID
        openDetailCourseActivity(courses.get(position).getID(),courses.get(position).getTitle());
      }
    });
    // The adapter calls this activity when the list scrolls to its end; onLoadComplete,
    // loadMoreEnd and onLoadFailed then set the footer state.
    adapter.setOnLoadMoreListener(this, mRecycler);
  }

  @Override
  public void onLoadMoreRequested() {
    // Raised before the request so the presenter gets the next page: after the first load page is
    // 1, so this asks for page 2.
    page++;
    Log.i("ttt", "onLoadMoreRequested: 分页请求 " + page);
    if (cateId != -1) {
      //分页加载更多课程
      presenter.loadMoreCateCourses(cateId, page);
    } else {
      presenter.loadMoreCourses(page, type);
    }
  }

  @Override
  public void returnCourseList(List<MoreCourseBean> moreCourseBeen) {
    if (moreCourseBeen != null) {
      // First-load results replace both the adapter contents and the list that clicks read from.
      courses = moreCourseBeen;
      adapter.setNewData(moreCourseBeen);
    } else {
      page--;
    }
  }

  @Override
  public void onLoadComplete() {
    adapter.loadMoreComplete();
  }

  @Override
  public void onLoadFailed() {
    // Undoes the increment from onLoadMoreRequested so a retry asks for the same page, then has
    // the adapter show its failure footer.
    page--;
    adapter.loadMoreFail();
  }

  @Override
  public void returnMoreCourse(List<MoreCourseBean> moreCourseBeen) {
    if (moreCourseBeen != null) {
      courses = moreCourseBeen;
      adapter.setNewData(moreCourseBeen);
    } else {
      page--;
    }
  }

  @Override
  public void returnCourseListMore(List<MoreCourseBean> addlist) {
    if (addlist != null) {
      // Appends a further page to the adapter's list; the click list is left as it is.
      adapter.addData(addlist);
    } else {
      page--;
    }
  }

  @Override
  public void setMoreCourseLoadMoreView(List<MoreCourseBean> addMoreCourses) {
    if (addMoreCourses != null) {
      adapter.addData(addMoreCourses);
    } else {
      page--;
    }
  }

  @Override
  public void loadMoreEnd() {
    adapter.loadMoreEnd();
  }

  @Override
  public void openDetailCourseActivity(String id,String title) {
    Intent intent = new Intent(this, WebViewClientActivity.class);
    intent.putExtra("title", title);
    // The course id goes into the query string of a relative url; with id 42 the extra is
    // "api/yizhuView?v=2.0&id=42".
    intent.putExtra("url", "api/yizhuView?v=2.0" + "&id=" + id);
    startActivity(intent);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases the view from the presenter and drops the EventBus subscription added in initViews.
    presenter.detachView();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(MessageEvent event) {
    // Type 7 reruns the first-load path from page 1, replacing the list.
    if (event.getType() == 7) {
      page = 1;
      initData();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // The page name must match the onPageStart call in onResume so that the analytics page timing
    // pairs up.
    com.umeng.analytics.MobclickAgent.onPageEnd("更多课程");
    com.umeng.analytics.MobclickAgent.onPause(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    com.umeng.analytics.MobclickAgent.onPageStart("更多课程");
    com.umeng.analytics.MobclickAgent.onResume(this);
  }
}
