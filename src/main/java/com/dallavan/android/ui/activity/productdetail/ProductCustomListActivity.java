/*
 * Shows a paged list of custom entries with load-more. A tapped entry or the submit button each
 * opens a web page. initViews registers for EventBus, sets up the adapter and the load-more
 * listener, then requests page 0 with size 10. The presenter reports back through
 * returnProductCostomListsData, which appends results, and returnOnFooterRefreshComplete, which
 * ends the load-more state. Load-more, empty results and the reset events all share pageIndex and
 * the customLists list that the adapter reads.
 */
package com.dallavan.android.ui.activity.productdetail;

import android.content.Intent;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dallavan.android.R;
import com.dallavan.android.bean.product.ProductCustomList;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.ui.adpter.CustomListAdapter;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.AppConfig;
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.widget.NoScrollListview;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductCustomListActivity extends BaseActivity implements ProductCustomListContracts.View,CustomListAdapter.OnCustomClickListener {

    @BindView(R.id.productcustom_rlv)
    NoScrollListview mProductCustomListView;
    @BindView(R.id.productcustomlist_submit_btn)
    Button mProductcustomlistSubmitBtn;
    @BindView(R.id.productcustom_tlrl)
    TwinklingRefreshLayout mProductcustomTlrl;

    @Inject
    ProductCustomListContracts.Presenter<ProductCustomListContracts.View> presenter;

    /**
     * Starts at 0. Load-more increments it, an empty result decrements it, and events 27 and 7
     * reset it to 0.
     */
    private int pageIndex;
    private CustomListAdapter customListAdapter;
    private List<ProductCustomList> customLists = new ArrayList<ProductCustomList>();

    @Override
    public void initInjector() {
        getActivityComponent().injectProductCustomListActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        // EventBus throws on a second registration of the same subscriber, so registration is
        // checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setupList();
        requestCustomLists();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_productcustomlist;
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        // This unregister matches the registration done in initViews.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Types 27 and 7 cause the same reset: back to page 0, empty the list, and reload the
        // first 10 entries.
        if (event.getType() == 27) {
            pageIndex = 0;
            customLists.clear();
            // The adapter is given the emptied list so it stops showing old entries before the
            // reload.
            customListAdapter.setCustomList(customLists);
            presenter.loadCustomListPageSize(0, 10);
        } else if (event.getType() == 7) {
            pageIndex = 0;
            customLists.clear();
            customListAdapter.setCustomList(customLists);
            presenter.loadCustomListPageSize(0, 10);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The page name passed to onPageEnd must match the one passed to onPageStart in onResume.
        MobclickAgent.onPageEnd("机构定制列表");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("机构定制列表");
        MobclickAgent.onResume(this);
    }

    @Override
    public void returnProductCostomListsData(List<ProductCustomList> productCustomLists) {
        if (productCustomLists != null && !productCustomLists.isEmpty()) {
            customLists.addAll(productCustomLists);
            customListAdapter.setCustomList(customLists);
        } else {
            // An empty or null page undoes the load-more increment. Example: load-more moves
            // pageIndex from 1 to 2, page 2 comes back empty, pageIndex returns to 1, and the next
            // load-more asks for page 2 again.
            pageIndex--;
        }
    }

    @Override
    public void returnOnFooterRefreshComplete() {
        // This ends the footer's loading state, whatever the result was.
        mProductcustomTlrl.finishLoadmore();
    }

    @Override
    public void customClikc(int key) {
        Intent intent = new Intent(ProductCustomListActivity.this, WebViewClientActivity.class);
        intent.putExtra("title", "机构定制详情");
        // The entry key is appended directly to the base URL.
        intent.putExtra("url", AppConfig.CUSTOM_VIEW_URL + key);
        startActivity(intent);
    }

    private void setupList() {
        customListAdapter = new CustomListAdapter(customLists, this);
        customListAdapter.setOnCustomClickListener(this);
        mProductCustomListView.setAdapter(customListAdapter);
        mProductcustomTlrl.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more calls loadCustomListPage without a size, unlike the initial and reset
                // loads, which pass 10.
                pageIndex++;
                presenter.loadCustomListPage(pageIndex);
            }
        });
    }

    private void requestCustomLists() {
        presenter.loadCustomListPageSize(pageIndex, 10);
    }

    @OnClick(R.id.productcustomlist_submit_btn)
    public void productcustomlistSubmitBtnClick() {
        Intent intent = new Intent(ProductCustomListActivity.this, WebViewClientActivity.class);
        intent.putExtra("title", "提交定制需求");
        intent.putExtra("url", AppConfig.APPLY_CUSTOM_URL);
        startActivity(intent);
    }

}
