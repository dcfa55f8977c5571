/*
 * Shows the user's messages in an expandable list, sorted into three date buckets and fetched page
 * by page from ApiService. Pulling calls onRefresh, which runs refreshMessages in the background
 * and hands the parsed list to showRefreshResult on the UI thread. Load-more takes the same path
 * through loadMoreMessages and showMoreResult. Both result methods sort messages through
 * groupMessagesByDate, give the non-empty buckets to the adapter, advance page on success and
 * update the empty-state layout. setUpViews must run first, because it builds the adapter and the
 * buckets that grouping indexes into.
 */
package com.dallavan.android.activitys;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallavan.android.App_;
import com.dallavan.android.R;
import com.dallavan.android.activitys.base.BaseActivity;
import com.dallavan.android.activitys.views.ListViewStateFrameLayout;
import com.dallavan.android.adapters.MessageGroupAdapter;
import com.dallavan.android.api.ApiService;
import com.dallavan.android.beans.Message;
import com.dallavan.android.beans.MessageGroup;
import com.dallavan.android.util.DateCategoryHelper;
import com.dallavan.android.pullrefresh.pullableview.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.rest.spring.annotations.RestService;
import org.json.JSONObject;

@EActivity(R.layout.activity_message_list)
public class MessageListActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {

    @ViewById(R.id.toolbar_text)
    Toolbar toolbar;
    @ViewById(R.id.messageListView)
    ExpandableListView messageListView;
    @ViewById(R.id.messageListPtrl)
    PullToRefreshLayout pullRefreshLayout;
    @ViewById(R.id.listViewDataStateLayout)
    ListViewStateFrameLayout listViewStateLayout;
    private MessageGroupAdapter adapter;
    @RestService
    ApiService apiService;
    /**
     * Next page to request. A refresh resets it to 1 and each success adds 1, so a refresh fetches
     * page 1 and leaves 2, and a following load more fetches page 2 and leaves 3.
     */
    private int page = 1;

    /**
     * After addDefaultGroups it holds three buckets at indices 0, 1 and 2. Load-more results pile
     * up here until a refresh rebuilds it.
     */
    private List<MessageGroup> groups = new ArrayList<>();

    /**
     * Only the buckets that have messages, in bucket order. The adapter is given this list, and
     * groupMessagesByDate refills and returns this same instance.
     */
    private List<MessageGroup> displayGroups = new ArrayList<>();

    @AfterViews
    void setUpViews() {
        setUpToolbar();
        adapter = new MessageGroupAdapter(this);
        adapter.setGroups(displayGroups);
        messageListView.setAdapter(adapter);
        messageListView.setGroupIndicator(null);
        // Consume group clicks so the groups stay expanded
        messageListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        messageListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Positions index displayGroups, not groups, because empty buckets are left out.
                // With only the older bucket filled, groupPosition 0 maps to groups index 2.
                Message message = displayGroups.get(groupPosition).getMessages().get(childPosition);
                MessageDetailActivity_.intent(MessageListActivity.this)
                        .extra("message", message)
                        .start();
                return false;
            }
        });
        // The buckets must exist before autoRefresh, because every later result reads groups at
        // indices 0 to 2.
        addDefaultGroups();
        pullRefreshLayout.setOnRefreshListener(this);
        pullRefreshLayout.autoRefresh();
    }

    private void setUpToolbar() {
        a(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView titleTv = (TextView) toolbar.findViewById(R.id.toolbarTextTitleTv);
        titleTv.setText(R.string.message);
    }

    private void addDefaultGroups() {
        MessageGroup group = new MessageGroup();
        group.setTitle("本月消息");
        group.setMessages(new ArrayList<Message>());
        groups.add(group);

        MessageGroup group1 = new MessageGroup();
        group1.setTitle("上月消息");
        group1.setMessages(new ArrayList<Message>());
        groups.add(group1);

        MessageGroup group2 = new MessageGroup();
        group2.setTitle("更久");
        group2.setMessages(new ArrayList<Message>());
        groups.add(group2);
    }

    @Background
    void refreshMessages() {
        page = 1;
        try {
            String response = apiService.getMessages(page);
            JSONObject responseJson = new JSONObject(response);
            // Messages come from the activities array inside data. A false success flag, a parse
            // error and a failed call all reach showRefreshResult as null.
            if (responseJson.getBoolean("success")) {
                //获取data对象
                List<Message> messages = new Gson().fromJson(responseJson.getJSONObject("data").getJSONArray("activities").toString(),
                        new TypeToken<List<Message>>() {
                        }.getType());
                showRefreshResult(messages);
            } else {
                showRefreshResult(null);
            }
        } catch (Exception e) {
            showRefreshResult(null);
        }
    }

    @UiThread
    void showRefreshResult(List<Message> messages) {
        // Rebuilding the three buckets empty keeps a refresh from adding its messages to those
        // already loaded.
        groups.clear();
        addDefaultGroups();
        if (messages != null) {
            // This local hides the field, but it is the same list that groupMessagesByDate
            // returns.
            List<MessageGroup> displayGroups = groupMessagesByDate(messages);
            adapter.setGroups(displayGroups);
            adapter.notifyDataSetChanged();
            // Each shown group is expanded here, because group clicks are consumed and no
            // indicator is drawn.
            for (int i = 0; i < displayGroups.size(); i++) {
                messageListView.expandGroup(i);
            }
            page++;
            pullRefreshLayout.refreshFinish(0);
        } else {
            // On failure the adapter is not given new groups, so it keeps showing those from the
            // last success.
            pullRefreshLayout.refreshFinish(1);
        }
        updateEmptyState(adapter.getGroupCount());
    }

    @Background
    void loadMoreMessages() {
        try {
            String response = apiService.getMessages(page);
            JSONObject responseJson = new JSONObject(response);
            if (responseJson.getBoolean("success")) {
                //获取data对象
                List<Message> messages = new Gson().fromJson(responseJson.getJSONObject("data").getJSONArray("activities").toString(),
                        new TypeToken<List<Message>>() {
                        }.getType());
                showMoreResult(messages);
            } else {
                showMoreResult(null);
            }
        } catch (Exception e) {
            showMoreResult(null);
        }
    }

    @UiThread
    void showMoreResult(List<Message> messages) {
        // Unlike a refresh, groups is not cleared, so new messages join those already in their
        // buckets and the whole list is shown again.
        if (messages != null) {
            List<MessageGroup> displayGroups = groupMessagesByDate(messages);
            adapter.setGroups(displayGroups);
            adapter.notifyDataSetChanged();
            for (int i = 0; i < displayGroups.size(); i++) {
                messageListView.expandGroup(i);
            }
            page++;
            // Scrolls one row past the last visible one, toward the rows just added.
            messageListView.smoothScrollToPosition(messageListView.getLastVisiblePosition() + 1);
            pullRefreshLayout.refreshFinish(0);
        } else {
            pullRefreshLayout.refreshFinish(1);
        }
        updateEmptyState(adapter.getGroupCount());
    }

    /**
     * Appends each message to the bucket its date category picks, then rebuilds displayGroups from
     * the non-empty buckets. For example, categories 0, 0, 1, 3 and 7 put two messages in bucket
     * 0, one in bucket 1 and two in bucket 2. If no message had category 1, only buckets 0 and 2
     * would be shown.
     */
    private List<MessageGroup> groupMessagesByDate(List<Message> messages) {
        for (int i = 0; i < messages.size(); i++) {
            int category = DateCategoryHelper.getInstance().getCategory(messages.get(i).getCreateDate());
            // 0: this month, 1: last month, anything else: older
            switch (category) {
                case 0:
                    groups.get(0).getMessages().add(messages.get(i));
                    break;
                case 1:
                    groups.get(1).getMessages().add(messages.get(i));
                    break;
                default:
                    groups.get(2).getMessages().add(messages.get(i));
                    break;
            }
        }
        // Cleared in place rather than replaced, because this instance was given to the adapter in
        // setUpViews.
        displayGroups.clear();
        for (MessageGroup group : groups) {
            if (group.getMessages().size() > 0) {
                displayGroups.add(group);
            }
        }
        return displayGroups;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        refreshMessages();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        loadMoreMessages();
    }

    /**
     * size is the adapter's group count, so the network check is reached only when nothing at all
     * is shown.
     */
    private void updateEmptyState(int size) {
        if (size > 0) {
            listViewStateLayout.setListViewState(0);
        } else if (App_.getInstance().noNetwork) {
            listViewStateLayout.setListViewState(1);
        } else {
            listViewStateLayout.setListViewState(2);
        }
    }
}
