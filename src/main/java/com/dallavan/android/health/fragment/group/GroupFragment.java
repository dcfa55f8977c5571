/*
 * Shows a paged list of groups in a recycler view and opens a group detail screen when an item is
 * tapped. initInjector must run before initViews, because initViews reaches presenter.loadGroups
 * through initData and the presenter field is only set by injection. The page field follows
 * load-more requests up and failures back down. A bus event of type 7 reloads from page 1, and
 * onDestroy detaches the presenter and unregisters from the bus.
 */
package com.dallavan.android.health.fragment.group;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dallavan.android.R;
import com.dallavan.android.bean.healthy.GroupBean;
import com.dallavan.android.health.activity.specialdetail.GroupDetailActivity;
import com.dallavan.android.health.adapter.GroupAdapter;
import com.dallavan.android.ui.base.BaseFragment;
import com.dallavan.android.util.event.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.umeng.analytics.MobclickAgent;

public class GroupFragment extends BaseFragment implements GroupContract.GroupView, BaseQuickAdapter.RequestLoadMoreListener {

    @Inject
    GroupContract.GroupPresenterApi<GroupContract.GroupView> presenter;
    @BindView(R.id.doctor_recycler)
    RecyclerView mRecycler;
    /**
     * Holds the list last passed to the adapter by returnGroupData; item clicks look up the tapped
     * position in this list.
     */
    private List<GroupBean> groupBeans = new ArrayList<>();
    /**
     * Page of the most recent request, starting at 1; it is raised before each load-more call and
     * lowered again when that page fails or comes back null, so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * Type sent with every request; nothing in this class changes it from 0.
     */
    private int type = 0;

    private GroupAdapter adapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher2;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void initViews() {
        // The isRegistered check stops a repeated initViews from registering this fragment a
        // second time, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getToolbarLl().setVisibility(View.GONE);
        getToolbarShadow().setVisibility(View.GONE);

        initData();
        initRecycler();
    }
    private void initRecycler() {
        adapter = new GroupAdapter(R.layout.item_group_detail, new ArrayList());
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The inflated empty_course layout is shown by the adapter whenever it holds no rows.
        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_course, null, false));
        mRecycler.setAdapter(adapter);
        mRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position is used directly as an index into groupBeans, so this relies on the
                // adapter showing that same list with no header rows.
                openDetailActivity(groupBeans.get(position).getID(), groupBeans.get(position).getName());
            }
        });
        // Registering this fragment makes the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        adapter.setOnLoadMoreListener(this,mRecycler);
    }

    private void initData() {
        // Requests with whatever type and page hold now; the bus handler sets page back to 1
        // before calling this.
        presenter.loadGroups(type, page);
    }

    @Override
    public void initInjector() {
        getActivityComponent().injectGroupFragment(this);
        presenter.attachView(this);
    }

    public void openDetailActivity(String eventID, String title) {
        Intent intent = new Intent(getActivity(), GroupDetailActivity.class);
        intent.putExtra("eventID", eventID);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    public void disableLoadMore() {
        adapter.setEnableLoadMore(false);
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
        // Steps page back so the failed page is asked for again, e.g. a failed page 3 returns page
        // to 2 and the next scroll requests 3 again.
        page--;
        adapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment makes the field and the request agree, e.g. page 1 becomes 2 and page 2 is
        // requested.
        presenter.loadMoreGroups(type, ++page);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Type 7 reloads from page 1.
        if (event.getType() == 7) {
            page = 1;
            initData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the analytics page span opened in onResume; the label must match the one used
        // there.
        MobclickAgent.onPageEnd("组织fragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("组织fragment");
    }

    @Override
    public void returnGroupData(List<GroupBean> group) {
        // A null list means no page arrived, so page is stepped back to the last page actually
        // shown; otherwise both the field and the adapter take the new list.
        if (group != null) {
            groupBeans = group;
            adapter.setNewData(groupBeans);
        } else
            page--;
    }

    @Override
    public void appendGroupData(List<GroupBean> group) {
        // New rows are appended to the adapter only; a null list steps page back as in
        // returnGroupData.
        if (group != null) {
            adapter.addData(group);
        } else
            page--;
    }
}
