/*
 * Shows the user's list of BaoeTrans records under a fixed header. Once the views are bound,
 * initViews sets up the toolbar and an adapter holding an empty list, then starts loadRecords on a
 * background thread. loadRecords fetches JSON, reads the "baoeTranses" array from "data" when
 * "success" is true, and converts it with Gson. It passes the result to showRecords on the UI
 * thread, which updates the adapter and the state layout. A failed response or any exception shows
 * an empty list.
 */
package com.dallavan.android.activitys;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallavan.android.App_;
import com.dallavan.android.R;
import com.dallavan.android.activitys.base.BaseActivity;
import com.dallavan.android.activitys.views.ListViewStateFrameLayout;
import com.dallavan.android.adapters.BaoePromoteRecordAdapter;
import com.dallavan.android.api.ApiService;
import com.dallavan.android.beans.BaoeTrans;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.json.JSONArray;
import org.json.JSONObject;

@EActivity(R.layout.activity_baoe_promote_record)
public class BaoePromoteRecordActivity extends BaseActivity {
    @RestService
    ApiService service;

    @ViewById(R.id.toolbar_text)
    Toolbar toolbar;

    @ViewById(R.id.baoePromoteRecordListView)
    ListView listView;

    @ViewById(R.id.listViewDataStateLayout)
    ListViewStateFrameLayout stateLayout;

    /**
     * Created in initViews. showRecords swaps its data for each loaded list.
     */
    private BaoePromoteRecordAdapter adapter;

    @AfterViews
    void initViews() {
        initToolbar();

        adapter = new BaoePromoteRecordAdapter(this);
        // Giving the adapter an empty list means it has data before the first response arrives.
        adapter.setData(new ArrayList<BaoeTrans>());

        View headerView =
                LayoutInflater.from(this).inflate(R.layout.list_baoe_promote_record_header, null);
        // The header is added before setAdapter, which older ListView versions require. The false
        // argument makes the header unselectable.
        listView.addHeaderView(headerView, null, false);

        listView.setAdapter(adapter);

        loadRecords();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView toolbarTextTitle = (TextView) toolbar.findViewById(R.id.toolbarTextTitleTv);
        toolbarTextTitle.setText(R.string.view_baoe_promote_record);
    }

    @Background
    void loadRecords() {
        try {
            // This call blocks, which is fine because @Background keeps it off the main thread.
            String recordResponse = service.getBaoeTranses();
            JSONObject recordObject = new JSONObject(recordResponse);
            // A response whose "success" is false is treated like a failure and shows an empty
            // list.
            if (recordObject.getBoolean("success")) {
                JSONArray transesArray =
                        recordObject.getJSONObject("data").getJSONArray("baoeTranses");
                Gson gson = new Gson();
                // The anonymous TypeToken gives Gson the full List<BaoeTrans> type, which erasure
                // would otherwise hide.
                List<BaoeTrans> transes =
                        gson.fromJson(transesArray.toString(),
                                new TypeToken<List<BaoeTrans>>() {
                                }.getType());
                showRecords(transes);
            } else {
                showRecords(new ArrayList<BaoeTrans>());
            }

        } catch (Exception e) {
            // Network errors, missing keys and malformed JSON all end here, so the state layout
            // still updates, showing 1 or 2 by network availability.
            showRecords(new ArrayList<BaoeTrans>());
        }

    }

    @UiThread
    void showRecords(List<BaoeTrans> baoeTranses) {
        adapter.setData(baoeTranses);
        adapter.notifyDataSetChanged();
        // adapter.getCount counts records only, because the header belongs to the ListView and not
        // to this adapter.
        updateStateView(adapter.getCount());
    }

    // State 0 shows the list; an empty list picks state 1 or 2 by network availability
    private void updateStateView(int count) {
        if (count > 0) {
            stateLayout.setListViewState(0);
        } else {
            if (App_.getInstance().networkAvailable) {
                stateLayout.setListViewState(1);
            } else {
                stateLayout.setListViewState(2);
            }
        }
    }
}
