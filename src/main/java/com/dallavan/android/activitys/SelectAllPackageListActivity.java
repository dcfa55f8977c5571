/*
 * Shows a list of every product, fetched from the server, that a user can pick to send as a gift
 * package. initViews builds the list with an empty adapter, shows a loading dialog and starts
 * loadProducts. loadProducts fetches and parses off the main thread, then hands the result to
 * showProducts, which closes the dialog, fills the adapter and picks the list state. Tapping a
 * product copies its fields into a Package and opens SendFriendsCardActivity_ with it.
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
import com.dallavan.android.adapters.ProductListAdapter2;
import com.dallavan.android.api.ApiService;
import com.dallavan.android.beans.Product.Product;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.json.JSONArray;
import org.json.JSONObject;

@EActivity(R.layout.activity_select_all_package_list)
public class SelectAllPackageListActivity extends BaseActivity {


    @ViewById(R.id.toolbar_text)
    Toolbar toolbar;

    @ViewById(R.id.selectAllPackageListView)
    ListView packageListView;

    @ViewById(R.id.listViewDataStateLayout)
    ListViewStateFrameLayout stateLayout;

    @RestService
    ApiService apiClient;

    private ProductListAdapter2 adapter;

    @AfterViews
    void initViews() {
        setupToolbar();

        adapter = new ProductListAdapter2(this);
        // Starting with an empty list means getCount() is 0, not a failure, if showProducts never
        // gets data.
        adapter.setData(new ArrayList<Product>());


        View listHeader = LayoutInflater.from(this).inflate(R.layout.list_select_all_package_header, null);
        // The final false makes the header not selectable, so a tap on it does not produce an item
        // click.
        packageListView.addHeaderView(listHeader, null, false);

        packageListView.setAdapter(adapter);

        // Dismissed in showProducts, which every path through loadProducts ends by calling.
        showLoadingDialog(null);

        loadProducts();
    }

    private void setupToolbar() {
        initToolbar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView tvTitle = (TextView)toolbar.findViewById(R.id.toolbarTextTitleTv);
        tvTitle.setText(R.string.send_friend_package);
    }

    @Background
    void loadProducts() {
        try {
            // Runs on a background thread, so this network call does not block the UI.
            String responseString = apiClient.getAllProducts();
            JSONObject responseJSON = new JSONObject(responseString);
            // Expected shape: {"success": true, "data": {"products": [...]}}; a missing key throws
            // and lands in the catch below.
            if (responseJSON.getBoolean("success")) {
                JSONObject dataJSON = responseJSON.getJSONObject("data");
                JSONArray productsJSON = dataJSON.getJSONArray("products");

                Gson gson = new Gson();
                // The TypeToken carries the generic List<Product> type, which a plain class
                // literal cannot express to Gson.
                List<Product> productList = gson.fromJson(productsJSON.toString(),
                    new TypeToken<List<Product>>() {
                    }.getType());

                showProducts(productList);
            } else {
                // null means "keep what the adapter already holds"; the state is then chosen from
                // the current count.
                showProducts(null);
            }
        } catch (Exception e) {
            showProducts(null);
        }
    }

    @UiThread
    void showProducts(List<Product> productList) {
        dismissLoadingDialog();
        if (productList != null) {
            adapter.setData(productList);
            adapter.notifyDataSetChanged();
        }

        // With data, 3 products give count 3 and state 0. After a failure the count stays 0, so
        // state 1 or 2 is chosen from the network flag.
        updateListState(adapter.getCount());
    }

    // state 0 shows the list, states 1 and 2 are the two empty-list views
    private void updateListState(int itemCount) {
        if (itemCount > 0) {
            stateLayout.setListViewState(0);
        } else {
            // Online with no items gives state 1 and offline gives state 2, so an empty result and
            // a lost connection show different views.
            if (App_.getInstance().networkConnected) {
                stateLayout.setListViewState(1);
            } else {
                stateLayout.setListViewState(2);
            }
        }
    }


    @ItemClick(R.id.selectAllPackageListView)
    void onProductClick(Product product) {
        // Only ID, name, description and image URL are carried over to the next screen.
        com.dallavan.android.beans.Package.Package pkg = new com.dallavan.android.beans.Package.Package();
        pkg.setProductID(product.getID());
        pkg.setProductName(product.getName());
        pkg.setProductDes(product.getDes());
        pkg.setImgURL(product.getImgURL());

        // The "package" key must match the @Extra name read by SendFriendsCardActivity.
        SendFriendsCardActivity_.intentBuilder(this)
            .extra("package", pkg)
            .start();
    }
}
