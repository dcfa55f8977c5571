/*
 * Shows the list of received packages that getMyTakenCards returns, with a non-clickable header
 * above the rows. Once the views are bound, init sets up the toolbar, attaches an adapter that
 * holds an empty list, shows a loading dialog and starts loadData off the main thread. loadData
 * parses data.takencards with Gson and passes the list to showData, or passes null on any failure.
 * showData runs on the UI thread, dismisses the dialog, swaps in the data when there is some, and
 * sets the state layout from the adapter's item count.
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
import com.dallavan.android.adapters.ReceivedPackageAdapter;
import com.dallavan.android.api.ApiService;
import com.dallavan.android.bean.ztbpackage.TakenCard;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.json.JSONObject;

@EActivity(R.layout.activity_my_received_package_list)
public class MyReceivedPackageListActivity extends BaseActivity {

    @ViewById(R.id.toolbar_text)
    Toolbar toolbar;
    @ViewById(R.id.myReceivedPackageListView)
    ListView packageListView;
    @ViewById(R.id.listViewDataStateLayout)
    ListViewStateFrameLayout stateLayout;

    @RestService
    ApiService api;

    private ReceivedPackageAdapter adapter;

    @AfterViews
    void init() {

        initToolbar();

        adapter = new ReceivedPackageAdapter(this);
        // The adapter holds an empty list until a load succeeds, so getCount has a list to count
        // even if every load fails.
        adapter.setData(new ArrayList<TakenCard>());
        // Passing false for isSelectable keeps the header out of item clicks, and the header is
        // added before setAdapter as older platform versions require.
        packageListView.addHeaderView(LayoutInflater.from(this).inflate(R.layout.list_my_received_package_header, null), null, false);
        packageListView.setAdapter(adapter);

        // Every path through loadData ends in showData, which dismisses this dialog, so it never
        // stays up after a load.
        showLoadingDialog(null);
        loadData();
    }

    private void initToolbar() {

        setupToolbar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) toolbar.findViewById(R.id.toolbarTextTitleTv)).setText(R.string.my_received_package);
    }

    @Background
    void loadData() {

        try {
            String jsonStr = api.getMyTakenCards();
            JSONObject jsonObject = new JSONObject(jsonStr);
            // A false success flag and any network or parse exception, including a missing key,
            // both lead to showData(null).
            if (jsonObject.getBoolean("success")) {
                Gson gson = new Gson();
                // The takencards array is turned back into a string for Gson, and the TypeToken
                // subclass keeps the List<TakenCard> element type that erasure would otherwise
                // drop.
                List<TakenCard> takenCards = gson.fromJson(jsonObject.getJSONObject("data").getJSONArray("takencards").toString(),
                        new TypeToken<List<TakenCard>>() {
                        }.getType());
                showData(takenCards);
            } else {
                showData(null);
            }
        } catch (Exception e) {
            showData(null);
        }
    }

    @UiThread
    void showData(List<TakenCard> cards) {

        dismissLoadingDialog();
        // On null the adapter keeps its previous rows, so a failed reload does not clear data that
        // is already shown.
        if (cards != null) {
            adapter.setData(cards);
            adapter.notifyDataSetChanged();
        }
        // The state comes from the adapter rather than from the argument. For example, a failed
        // first load leaves a count of 0, and updateState then chooses between states 1 and 2.
        updateState(adapter.getCount());
    }

    private void updateState(int dataCount) {

        // 0 shows the list; with no data the app's network flag picks state 1 or 2
        if (dataCount > 0) {
            stateLayout.setListViewState(0);
        } else {
            if (App_.getInstance().networkConnected) {
                stateLayout.setListViewState(1);
            } else {
                stateLayout.setListViewState(2);
            }
        }
    }
}
