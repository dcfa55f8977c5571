/*
 * Loads, off the UI thread, the list of red packets taken and their total amount, once the views
 * are ready. initView sets up the toolbar, an empty adapter and a header row, shows a zero total
 * and a loading dialog, then calls loadTakenList. loadTakenList parses the server reply and, on
 * every path, ends in showResult on the UI thread. showResult closes the dialog and fills the
 * total and rows on success, or shows a toast otherwise. It then switches the state layout by row
 * count and network state.
 */
package com.dallavan.android.activitys;

import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dallavan.android.App_;
import com.dallavan.android.R;
import com.dallavan.android.activitys.base.BaseActivity;
import com.dallavan.android.activitys.views.ListViewStateFrameLayout;
import com.dallavan.android.adapters.TakenRedPackAdapter;
import com.dallavan.android.api.ApiService;
import com.dallavan.android.beans.RedPackage.RedPackTakenData;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.json.JSONObject;

@EActivity(R.layout.activity_hongbao_taken_list)
public class HongbaoTakenListActivity extends BaseActivity {
    @ViewById(R.id.toolbar_text) Toolbar toolbar;
    @ViewById(R.id.hongbaoTokenListView) ListView listView;
    @ViewById(R.id.listViewDataStateLayout) ListViewStateFrameLayout stateLayout;
    @RestService ApiService apiService;

    private TakenRedPackAdapter adapter;
    
    @AfterViews
    void initView() {
        setupToolbar();

        adapter = new TakenRedPackAdapter(this);
        adapter.setData(new ArrayList<>());
        // The header is added before setAdapter and marked not selectable, so taps on it are
        // ignored. showTotalAmount finds its title through the list view, so this must run before
        // the first showTotalAmount call.
        listView.addHeaderView(LayoutInflater.from(this).inflate(R.layout.list_hongbao_taken_header, null), null, false);
        listView.setAdapter(adapter);
        
        showTotalAmount(0.00);

        showLoadingDialog(null);
        loadTakenList();
    }
    
    private void setupToolbar() {
        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView title = (TextView) toolbar.findViewById(R.id.toolbarTextTitleTv);
        title.setText(R.string.red_package_taken_list);
    }

    private void showTotalAmount(double amt) {
        // ListView's lookup also searches the header views added in initView, which is how the
        // header title is reached before any layout pass.
        TextView titleTv = (TextView) listView.findViewById(R.id.hongbaoTakenListHeaderTitleTv);
        SpannableStringBuilder amtBuilder = new SpannableStringBuilder(String.format(getString(R.string.red_package_taken_amt), amt));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ActivityCompat.getColor(this, R.color.piggy_bank_trans_text_light));
        // Text from index 8 to the end gets the color, and text inserted at the span's start joins
        // it. The formatted string needs at least 8 characters for this span to be valid.
        amtBuilder.setSpan(colorSpan, 8, amtBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        titleTv.setText(amtBuilder);
    }
    
    /**
     * Picks the display state: 0 when the adapter has rows, otherwise 1 when the app-wide flag
     * reports a network and 2 when it does not.
     */
    private void updateListViewState(int count) {
        if (count > 0) {
            stateLayout.setListViewState(0);
            return;
        }
        boolean hasNetwork = App_.getInstance().hasNetwork;
        if (hasNetwork)
            stateLayout.setListViewState(1);
        else
            stateLayout.setListViewState(2);
    }

    @Background
    void loadTakenList() {
        try {
            String response = apiService.getRedPackTakenList();
            JSONObject dataObj = new JSONObject(response);
            // A missing success key makes getBoolean throw, which lands in the catch below and
            // shows the fixed error text instead of a server message.
            if (dataObj.getBoolean("success")) {
                RedPackTakenData data = new Gson().fromJson(dataObj.getJSONObject("data").toString(), RedPackTakenData.class);
                showResult(data, "");
            } else {
                showResult(null, dataObj.optString("message"));
            }
        } catch (Exception e) {
            showResult(null, "出错了!");
        }
    }
    
    @UiThread void showResult(RedPackTakenData data, String message) {
        dismissLoadingDialog();
        if (data != null) {
            showTotalAmount(data.getRedPackTotalAmt());
            adapter.setData(data.getRedPacks());
            adapter.notifyDataSetChanged();
        } else {
            showToast(message);
        }
        // Runs on both paths. After a failure the adapter keeps its earlier rows, the empty list
        // from initView on the first load, so a failed first load shows an empty state.
        updateListViewState(adapter.getCount());
    }
}
