/*
 * Shows a paged list of doctors in a RecyclerView. When the "tag" argument is 0 it uses a full
 * adapter with a child-click follow action, and when it is 1 it uses a short adapter. initViews
 * reads the arguments, builds the chosen adapter and asks the injected presenter for page 1. The
 * presenter answers through the view callbacks, which fill the list and drive the adapter's
 * load-more state. mPage is advanced before each load-more request and stepped back when a page
 * fails or comes back empty. Follow clicks store the row and the action in fields that
 * returnFollow reads when the server replies.
 */
package com.dallavan.android.health.fragment.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dallavan.android.R;
import com.dallavan.android.bean.healthy.DoctorBean;
import com.dallavan.android.health.activity.teacherpage.TeacherPageActivity;
import com.dallavan.android.health.adapter.DoctorAdapter;
import com.dallavan.android.health.adapter.DoctorShortAdapter;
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

public class DoctorFragment extends BaseFragment implements DoctorContract.DoctorView,
        BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "lll";
    @BindView(R.id.doctor_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.toolbar)
    Toolbar mTool;
    @BindView(R.id.toolbar_ll)
    LinearLayout mLayout;

    @Inject
    DoctorContract.DoctorPresenter<DoctorContract.DoctorView> mPresenter;
    private DoctorAdapter mDoctorAdapter;
    private DoctorShortAdapter mShortAdapter;
    private List<DoctorBean> mDoctorList = new ArrayList<>();
    /**
     * onLoadMoreRequested increments this before asking, so from mPage 1 the first load-more
     * requests page 2.
     */
    private int mPage = 1;
    private ImageView mImageView;
    /**
     * 0 selects mDoctorAdapter and 1 selects mShortAdapter; for any other value loadMoreEnd,
     * onLoadComplete and onLoadFailed touch neither adapter.
     */
    private int mTag = 0;
    /**
     * Sent unchanged as the type parameter of every list request.
     */
    private int mType = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher2;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * The adapter starts empty and shows the empty_course layout until data arrives; both
     * listeners read rows back from mDoctorList by position.
     */
    private void initDoctorAdapter() {
        mDoctorAdapter = new DoctorAdapter(R.layout.item_doctor_detail, new ArrayList());
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), LinearLayoutManager
                .VERTICAL);
        divider.setDivider(R.drawable.divideritem_drawable);
        mRecycler.addItemDecoration(divider);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDoctorAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout
                .empty_course, null, false));
        mRecycler.setAdapter(mDoctorAdapter);
        mRecycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int
                    position) {
                // Kept for returnFollow, which updates this row once the server replies.
                mClickedPosition = position;
                // A followed doctor sends focus "0" and marks action 1, and an unfollowed one
                // sends focus "1" and marks action 0; returnFollow uses the action to choose +1 or
                // -1.
                if (mDoctorList.get(position).isIsAttention()) {
                    mFollowAction = 1;
                    mPresenter.followDoctor("1", "0", mDoctorList.get(position).getID());
                } else {
                    mFollowAction = 0;
                    mPresenter.followDoctor("1", "1", mDoctorList.get(position).getID());
                }
            }
        });

        mRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                openTeacherPage(mDoctorList.get(position).getID(), mDoctorList.get(position).getName());
            }
        });
        // Registers this fragment so that reaching the end of the list calls onLoadMoreRequested.
        mDoctorAdapter.setOnLoadMoreListener(this, mRecycler);

    }

    /**
     * Same setup as initDoctorAdapter but with only the item click listener, so this mode offers
     * no follow action.
     */
    private void initDoctorShortAdapter() {
        mShortAdapter = new DoctorShortAdapter(R.layout.item_doctor_detail, new ArrayList());
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), LinearLayoutManager
                .VERTICAL);
        divider.setDivider(R.drawable.divideritem_drawable);
        mRecycler.addItemDecoration(divider);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mShortAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout
                .empty_course, null, false));
        mRecycler.setAdapter(mShortAdapter);
        mShortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.i(TAG, "onSimpleItemClick: beanList" + mDoctorList.size());
                openTeacherPage(mDoctorList.get(position).getID(), mDoctorList.get(position).getName());
            }
        });

        mShortAdapter.setOnLoadMoreListener(this, mRecycler);
    }


    @Override
    public void initViews() {
        // The check stops a repeated initViews from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mLayout.setVisibility(View.GONE);
        // Arguments must be set before this runs, since getInt is called on them directly; missing
        // keys fall back to tag 0 and type 0.
        Bundle bundle = getArguments();
        mTag = bundle.getInt("tag", 0);
        mType = bundle.getInt("type", 0);
        if (mTag == 0) {
            initDoctorAdapter();
        } else if (mTag == 1) {
            initDoctorShortAdapter();
        }
        // Runs after an adapter exists, because the presenter's reply is written into it.
        initData();
    }

    private void initData() {
        mPresenter.loadDoctors(mType, mPage);
    }

    /**
     * Replaces the contents of mDoctorList, which the click handlers index into, so a reload shows
     * each doctor once. A null list steps mPage back by one.
     */
    @Override
    public void setDoctors(List<DoctorBean> doctors) {
        if (doctors != null) {
            mDoctorList.clear();
            mDoctorList.addAll(doctors);
            mDoctorAdapter.setNewData(mDoctorList);
        } else {
            mPage--;
        }
    }

    /**
     * Appends a page to the adapter. A null list, which loadMoreDoctors sends for an empty page,
     * steps mPage back; for example, an empty page 3 returns mPage to 2.
     */
    @Override
    public void addDoctors(List<DoctorBean> doctors) {
        if (doctors != null) {
            mDoctorAdapter.addData(doctors);
        } else {
            mPage--;
        }

    }

    @Override
    public void returnFollow(String message) {
        // An empty message leaves the row unchanged. With action 0 a count of "12" becomes "13"
        // and the row is marked followed; with action 1 it becomes "11". The count must parse as
        // an int, or parseInt throws.
        if (!TextUtils.isEmpty(message)) {
            if (mFollowAction == 0) {
                String value = mDoctorAdapter.getItem(mClickedPosition).getAttentionCounts();
                int number = Integer.parseInt(value) + 1;
                mDoctorAdapter.getItem(mClickedPosition).setAttentionCounts(String.valueOf(number));
                mDoctorAdapter.getItem(mClickedPosition).setIsAttention(true);
            } else {
                String value = mDoctorAdapter.getItem(mClickedPosition).getAttentionCounts();
                int number = Integer.parseInt(value) - 1;
                mDoctorAdapter.getItem(mClickedPosition).setAttentionCounts(String.valueOf(number));
                mDoctorAdapter.getItem(mClickedPosition).setIsAttention(false);
            }
            // Redraws only the changed row.
            mDoctorAdapter.notifyItemChanged(mClickedPosition);
        }
    }

    @Override
    public void initInjector() {
        // Injection must come before attachView, because mPresenter stays null until the component
        // fills it.
        getActivityComponent().injectDoctorFragment(this);
        mPresenter.attachView(this);
    }

    @Override
    public void disableLoadMore() {
        mDoctorAdapter.setEnableLoadMore(false);
    }

    public void openTeacherPage(String id, String title) {
        Log.i(TAG, "openNewsDetailActivity: " + id);
        Intent intent = new Intent(getActivity(), TeacherPageActivity.class);
        // An empty id opens nothing; an empty title falls back to the fixed label.
        if (!TextUtils.isEmpty(id)) {
            intent.putExtra("id", id);
            intent.putExtra("title", TextUtils.isEmpty(title) ? "医师" : title);
            startActivity(intent);
        }
    }

    @Override
    public void loadMoreEnd() {
        if (mTag == 0) {
            mDoctorAdapter.loadMoreEnd();
        } else if (mTag == 1) {
            mShortAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the attachView from initInjector and the registration from initViews.
        mPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadComplete() {
        if (mTag == 0) {
            mDoctorAdapter.loadMoreComplete();
        } else if (mTag == 1) {
            mShortAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadFailed() {
        // Undoes the increment from onLoadMoreRequested, so a retry asks for the same page again.
        mPage--;
        if (mTag == 0) {
            mDoctorAdapter.loadMoreFail();
        } else if (mTag == 1) {
            mShortAdapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The increment happens before the request; a failure or an empty result steps it back.
        mPage++;
        Log.i("ttt", "onLoadMoreRequested: 分页请求 " + mPage);
        mPresenter.loadMoreDoctors(mType, mPage);
    }

    /**
     * Codes 365 and 7 both reload from page 1. Delivery runs on the main thread because the handler
     * ends up touching views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if ((event.getCode() == 365)) {
            mPage = 1;
            initData();
        } else if (event.getCode() == 7) {
            mPage = 1;
            initData();
        }
    }


    /**
     * Row index of the last follow click, read by returnFollow.
     */
    private int mClickedPosition;
    private int mFollowAction = 1; //1 取消关注   0 关注

    @Override
    public void onPause() {
        super.onPause();
        // 页面统计，页面名称与 onResume 中相同
        MobclickAgent.onPageEnd("医师fragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        // 页面统计，页面名称与 onPause 中相同
        MobclickAgent.onPageStart("医师fragment");
    }
}
