/*
 * Lists the user's gift packages in a pull-to-refresh list whose header holds two navigation
 * buttons. A refresh calls onRefresh, which fetches package JSON off the main thread and parses it
 * with Gson. It passes the list, or null on any failure, to showPackages on the UI thread. That
 * method updates the adapter, ends the refresh and picks the empty-state view. While its view
 * exists the fragment listens on the default EventBus and refreshes on code 24.
 */
package com.dallavan.android.activitys.fragments.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallavan.android.App_;
import com.dallavan.android.R;
import com.dallavan.android.activitys.MyReceivedPackageListActivity_;
import com.dallavan.android.activitys.PackageShareActivity_;
import com.dallavan.android.activitys.SelectAllPackageListActivity_;
import com.dallavan.android.activitys.fragments.Base.BaseFragment;
import com.dallavan.android.activitys.views.ListViewStateFrameLayout;
import com.dallavan.android.adapters.PackageListAdapter;
import com.dallavan.android.api.ApiService;
import com.dallavan.android.event.EventMessage;
import com.dallavan.android.pullrefresh.pullableview.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

@EFragment(R.layout.fragment_gift_package_tab)
public class GiftPackageTabFragment extends BaseFragment implements PullToRefreshLayout.OnRefreshListener {
    @RestService
    ApiService restClient;

    public static GiftPackageTabFragment newInstance() {
        GiftPackageTabFragment fragment = new GiftPackageTabFragment_();
        return fragment;
    }

    @ViewById(R.id.myPackageListView)
    ListView packageListView;

    @ViewById(R.id.listViewDataStateLayout)
    ListViewStateFrameLayout stateLayout;

    @ViewById(R.id.myPackageListPtrl)
    PullToRefreshLayout refreshLayout;

    private PackageListAdapter adapter;

    @AfterViews
    void setupViews() {
        // setupViews runs for every new view while onDestroyView unregisters. EventBus throws on a
        // second registration of the same subscriber, so the guard is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        adapter = new PackageListAdapter(getActivity());
        adapter.setItems(new ArrayList<com.dallavan.android.beans.Package.Package>());
        // The header is added before setAdapter and is not selectable. The ListView then wraps the
        // adapter, and header taps never reach onPackageClicked.
        packageListView.addHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.list_my_package_header, null), null, false);
        packageListView.setAdapter(adapter);

        // This must follow addHeaderView, because both buttons are looked up inside the header.
        bindHeaderButtons();
        refreshLayout.setOnRefreshListener(this);
        // The listener is set first so the refresh started here reaches onRefresh, the only caller
        // of fetchPackages.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void bindHeaderButtons() {
        packageListView.findViewById(R.id.giftPackageMyReceivedBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyReceivedPackageListActivity_.createIntentBuilder(GiftPackageTabFragment.this.getActivity()).start();
            }
        });

        packageListView.findViewById(R.id.giftPackageSendFriendBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectAllPackageListActivity_.intentBuilder(GiftPackageTabFragment.this.getActivity()).start();
            }
        });
    }

    @ItemClick({R.id.myPackageListView})
    void onPackageClicked(com.dallavan.android.beans.Package.Package fragmentPackage) {
        PackageShareActivity_
                .intent(GiftPackageTabFragment.this)
                .extra("packageID", fragmentPackage.getID())
                .start();
    }

    @Background
    void fetchPackages() {
        try {
            // The body must look like {"success": true, "data": {"packages": [...]}}. A false
            // flag, a missing key, a network error or malformed JSON each end in
            // showPackages(null).
            String response = this.restClient.getPackages();
            JSONObject object = new JSONObject(response);
            if (object.getBoolean("success") == true) {
                List<com.dallavan.android.beans.Package.Package> packages = new Gson().fromJson(object.getJSONObject("data").getJSONArray("packages").toString(), new TypeToken<List<com.dallavan.android.beans.Package.Package>>() {
                }.getType());
                showPackages(packages);
            } else {
                showPackages(null);
            }
        } catch (Exception e) {
            showPackages(null);
        }
    }

    @UiThread
    void showPackages(List<com.dallavan.android.beans.Package.Package> packages) {
        // Results can arrive after onDestroyView has cleared the view fields; a null layout means
        // the view is gone, so the result is dropped.
        if (refreshLayout == null) {
            return;
        }
        if (packages != null) {
            adapter.setItems(packages);
            adapter.notifyDataSetChanged();
            // Finishes with 0 when a list arrived and 1 otherwise. On failure the earlier items
            // stay in the adapter.
            refreshLayout.refreshFinish(0);
        } else {
            refreshLayout.refreshFinish(1);
        }
        // getCount counts packages only, not the header, so a failed first load gives 0.
        updateEmptyState(adapter.getCount());
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        fetchPackages();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }

    private void updateEmptyState(int count) {
        // Example: 3 packages give state 0; none while signed out give 2; none while signed in
        // give 1.
        if (count > 0) {
            stateLayout.setListViewState(0);
        } else {
            boolean signedIn = App_.getInstance().signedIn;
            if (signedIn == false) {
                stateLayout.setListViewState(2);
            } else {
                stateLayout.setListViewState(1);
            }
        }
    }

    @Subscribe
    public void onEvent(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 24:
                // A message that arrives after the view fields were cleared is ignored.
                if (refreshLayout != null) refreshLayout.autoRefresh();
                break;
        }
    }
}
