/*
 * Product list fragment with a pull-to-refresh list, a banner carousel and a four-item menu in the
 * list header, loading its data from the REST ApiService. A refresh runs loadFirstPage on a
 * background thread, which parses products and banners from one JSON response and hands them to
 * showFirstPage and showBanners on the UI thread; a load-more runs loadNextPage with pageIndex,
 * and appendProducts adds the rows. The products list is shared by reference with the adapter, and
 * pageIndex holds the next page to request. Banners advance every 8000 ms through a self-reposting
 * Runnable removed in onDestroy. Menu index 3 fetches share info; other indexes open the company
 * intro screen.
 */
package com.dallavan.android.activitys.fragments;

import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallavan.android.App_;
import com.dallavan.android.R;
import com.dallavan.android.activitys.CompanyIntroActivity_;
import com.dallavan.android.activitys.ProductDetailActivity_;
import com.dallavan.android.activitys.ShareToFriendsActivity_;
import com.dallavan.android.activitys.fragments.Base.BaseFragment;
import com.dallavan.android.activitys.fragments.banner.BannerFragment;
import com.dallavan.android.activitys.views.ListViewStateFrameLayout;
import com.dallavan.android.activitys.views.ProductListMenuLayout;
import com.dallavan.android.adapters.ProductBannerAdapter;
import com.dallavan.android.adapters.ProductListAdapter;
import com.dallavan.android.api.ApiService;
import com.dallavan.android.beans.Product.Banner;
import com.dallavan.android.beans.Product.Product;
import com.dallavan.android.beans.Product.ProductListMenu;
import com.dallavan.android.beans.Share;
import com.dallavan.android.pullrefresh.pullableview.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.json.JSONObject;

@EFragment(R.layout.fragment_product)
public class ProductFragment extends BaseFragment implements ProductListMenuLayout.OnMenuSelectedListener, PullToRefreshLayout.OnRefreshListener {
    @RestService
    ApiService productApi;
    @ViewById(R.id.productListView)
    ListView productListView;
    @ViewById(R.id.allJoinUserPtrl)
    PullToRefreshLayout refreshLayout;
    @ViewById(R.id.listViewDataStateLayout)
    ListViewStateFrameLayout listStateLayout;

    /**
     * Inflated once in initViews; showBanners and scrollToNextBanner look up the banner pager and
     * menu inside it.
     */
    private View headerView;

    private ProductListAdapter productAdapter;
    /**
     * The same list instance is handed to the adapter; it is cleared and refilled, never replaced.
     */
    private List<Product> products = new ArrayList<>();

    /**
     * Next page number for getProductList; set to 2 after a successful first page and advanced
     * after each non-empty later page.
     */
    private int pageIndex = 1;

    public static ProductFragment newInstance() {
        // Returns ProductFragment_, which injects productApi, binds the views and moves the
        // background and UI-thread methods onto their threads; a plain instance would have none of
        // that.
        ProductFragment productFragment = new ProductFragment_();
        return productFragment;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (getView() != null) {
            // Same toggle as CardFragment: the root view is GONE while the menu is hidden.
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the banner timer; otherwise the Runnable would keep reposting itself every 8000 ms
        // after the fragment is gone.
        handler.removeCallbacks(bannerAutoScroll);
    }

    @AfterViews
    void initViews() {
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.list_product_header, null);
        // Kept INVISIBLE until showBanners runs, so the header stays hidden before banner data
        // arrives.
        headerView.setVisibility(View.INVISIBLE);
        // Passing false as isSelectable keeps the header and footer from being clickable; ListView
        // then wraps the adapter so click positions still map to products.
        productListView.addHeaderView(headerView, null, false);

        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.list_product_footer, null);
        productListView.addFooterView(footerView, null, false);

        productAdapter = new ProductListAdapter(getActivity());
        // Shares the products list with the adapter; later loads change this list and call setData
        // again.
        productAdapter.setData(products);
        productListView.setAdapter(productAdapter);

        refreshLayout.setOnRefreshListener(this);
        // The listener is set first so a refresh started by autoRefresh reaches onRefresh and
        // hence loadFirstPage.
        refreshLayout.autoRefresh();
    }

    @UiThread
    void showBanners(List<Banner> bannerList) {
        // Runs later on the UI thread, possibly after the view was destroyed; returning then
        // avoids touching a dead header.
        if (getView() == null) {
            return;
        }
        headerView.setVisibility(View.VISIBLE);

        ViewPager productListBannerViewPager = (ViewPager) headerView.findViewById(R.id.productListBannerViewPager);
        CircleIndicator productListBannerIndicator = (CircleIndicator) headerView.findViewById(R.id.productListBannerIndicator);

        List<BannerFragment> bannerFragmentList = new ArrayList<>();
        // A null banner list gives an empty adapter instead of an exception; each banner becomes
        // one BannerFragment with its image URL and link.
        if (bannerList != null) {
            for (Banner b : bannerList) {
                bannerFragmentList.add(BannerFragment.newInstance(b.getImgURL(), b.getLink()));
            }
        }
        // This adapter uses the activity's fragment manager, not a child manager as CardFragment
        // does for its pager.
        ProductBannerAdapter productBannerAdapter = new ProductBannerAdapter(getActivity().getSupportFragmentManager(), bannerFragmentList);
        productListBannerViewPager.setAdapter(productBannerAdapter);
        productListBannerIndicator.setViewPager(productListBannerViewPager);

        // 菜单点击事件
        ProductListMenuLayout productListMenuLayout = (ProductListMenuLayout) headerView.findViewById(R.id.productListBannerMenuLayout);
        productListMenuLayout.setListMenuLayoutSelectedListener(this);

        // 菜单数据定义
        List<ProductListMenu> menuList = new ArrayList<>();
        // The four menu entries are fixed here, not loaded from the server.
        menuList.add(new ProductListMenu(R.mipmap.product_menu1, "背景强大", "亿元起航"));
        menuList.add(new ProductListMenu(R.mipmap.product_menu2, "资金安全", "银行托管"));
        menuList.add(new ProductListMenu(R.mipmap.product_menu3, "真实透明", "调查公示"));
        menuList.add(new ProductListMenu(R.mipmap.product_menu4, "邀请有礼", "新手特权"));
        productListMenuLayout.setProductListMenu(menuList);

        // 自动滚动轮播图
        handler.removeCallbacks(bannerAutoScroll);
        // Removing any pending run first keeps repeated refreshes from stacking timers, so each
        // call leaves exactly one scroll queued.
        handler.postDelayed(bannerAutoScroll, 8000);
    }

    /**
     * 自动滚动的定时任务
     */
    private Handler handler = new Handler();
    private Runnable bannerAutoScroll = new Runnable() {
        @Override
        public void run() {
            scrollToNextBanner();
            // Reposts itself after each scroll, so the carousel keeps advancing until onDestroy
            // removes it.
            handler.postDelayed(this, 8000);
        }
    };

    @UiThread
    void scrollToNextBanner() {
        ViewPager productListBannerViewPager = (ViewPager) headerView.findViewById(R.id.productListBannerViewPager);
        // Wraps from the last banner to the first: with 3 banners, item 2 goes to 0 and item 0 to
        // 1. With no banners the limit is -1, so it just sets item 0.
        if (productListBannerViewPager.getCurrentItem() >= productListBannerViewPager.getAdapter().getCount() - 1) {
            productListBannerViewPager.setCurrentItem(0, true);
        } else {
            productListBannerViewPager.setCurrentItem(productListBannerViewPager.getCurrentItem() + 1, true);
        }
    }

    @Override
    public void onMenuSelected(int index, String title) {
        // 点击项目代码
        if (index == 3) {
            // 分享代码
            showLoadingDialog(null);
            // The loading dialog opened just above is closed by showShare on both success and
            // failure.
            loadShareInfo();
        } else {
            // 其它项目页
            CompanyIntroActivity_.builder(getActivity())
                    .extra("index", index)
                    .extra("title", title)
                    .start();
        }
    }

    /**
     * 用户获取分享信息
     */
    @Background
    void loadShareInfo() {
        try {
            // The share request uses the fixed id 1, and showShare passes the same fixed productId
            // 1.
            String resJson = productApi.getShareInfo(1);
            JSONObject jsonObject = new JSONObject(resJson);
            // Any failure, whether a false success flag, a parse error or a network exception,
            // becomes a null Share so the dialog still closes.
            if (jsonObject.getBoolean("success")) {
                Share share = new Gson().fromJson(jsonObject.getJSONObject("data").getJSONObject("share").toString(), Share.class);
                showShare(share);
            } else {
                showShare((Share) null);
            }
        } catch (Exception e) {
            showShare((Share) null);
        }
    }

    @UiThread
    void showShare(Share share) {
        dismissLoadingDialog();
        // 跳转到分享页
        if (share != null) {
            ShareToFriendsActivity_.intent(this)
                    .extra("share_data", share)
                    .extra("productId", 1)
                    .start();
        }
    }

    /**
     * 点击项目事件
     */
    @ItemClick(R.id.productListView)
    void onProductClick(Product product) {
        // Receives the item the adapter returns for the clicked position; header and footer are
        // not selectable, so only product rows arrive here.
        ProductDetailActivity_.intentBuilder(getActivity())
                .extra("productID", product.getID())
                .extra("productName", product.getName())
                .start();
    }

    /**
     * 加载第一页
     */
    @Background
    void loadFirstPage() {
        int firstPage = 1;
        try {
            // Always requests page 1; pageIndex is reset only in showFirstPage, after a successful
            // result.
            String resJson = productApi.getProductList(firstPage);
            JSONObject jsonObject = new JSONObject(resJson);
            if (jsonObject.getBoolean("success")) {
                // Both arrays are read with getJSONArray, so a missing products or banners key
                // throws and counts as a failed refresh.
                List<Product> productList = new Gson().fromJson(jsonObject.getJSONObject("data").getJSONArray("products").toString(), new TypeToken<List<Product>>() {
                }.getType());
                List<Banner> bannerList = new Gson().fromJson(jsonObject.getJSONObject("data").getJSONArray("banners").toString(), new TypeToken<List<Banner>>() {
                }.getType());
                showFirstPage(productList);
                // banner不受项目数据限制，每次都是重新加载。
                showBanners(bannerList);
            } else {
                showFirstPage((List<Product>) null);
            }
        } catch (Exception ex) {
            showFirstPage((List<Product>) null);
        }
    }

    @UiThread
    void showFirstPage(List<Product> productList) {
        // Same late-arrival guard as showBanners.
        if (getView() == null) {
            return;
        }
        // Old rows are dropped only after a successful result, so a failed refresh keeps them.
        if (productList != null) {
            products.clear();
            products.addAll(productList);
            productAdapter.setData(products);
            productAdapter.notifyDataSetChanged();
            // Resetting to 1 and then incrementing leaves pageIndex at 2, the page the next
            // load-more asks for.
            pageIndex = 1;
            pageIndex++;
            // refreshFinish gets 0 on this success path and 1 on the failure path below.
            refreshLayout.refreshFinish(0);
        } else {
            refreshLayout.refreshFinish(1);
        }
        // The empty state is recomputed from the adapter count on both paths.
        updateEmptyState(productAdapter.getCount());
    }

    /**
     * 加载下一页
     */
    @Background
    void loadNextPage() {
        try {
            // Reads pageIndex without changing it; only appendProducts advances it.
            String resJson = productApi.getProductList(pageIndex);
            JSONObject jsonObject = new JSONObject(resJson);
            if (jsonObject.getBoolean("success")) {
                // optJSONArray returns null when the key is missing, and toString on null throws,
                // so that case also ends in appendProducts(null).
                List<Product> nextPageProducts = new Gson().fromJson(jsonObject.getJSONObject("data").optJSONArray("products").toString(), new TypeToken<List<Product>>() {
                }.getType());
                appendProducts(nextPageProducts);
            } else {
                appendProducts(null);
            }
        } catch (Exception ex) {
            appendProducts(null);
        }
    }

    @UiThread
    void appendProducts(List<Product> productList) {
        if (productList != null) {
            products.addAll(productList);
            productAdapter.setData(products);
            productAdapter.notifyDataSetChanged();
            // An empty page leaves pageIndex unchanged, so the next load-more asks for the same
            // page again: at pageIndex 3, an empty result keeps it at 3.
            if (!productList.isEmpty()) {
                pageIndex++;
            }
            // If getCount() returns 15 after appending 5 rows, the target is 15 - 5 + 1 = 11.
            productListView.smoothScrollToPosition(productAdapter.getCount() - productList.size() + 1); // +1 因为加上了header View，用户位置的数量增加1条
            refreshLayout.loadMoreFinish(0);
        } else {
            refreshLayout.loadMoreFinish(1);
        }
        updateEmptyState(productAdapter.getCount());
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // The ProductFragment_ override runs this on a background thread; results come back
        // through showFirstPage.
        loadFirstPage();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        loadNextPage();
    }

    /**
     * 更新项目列表的 empty 状态
     */
    private void updateEmptyState(int count) {
        // Three states: 0 when any row exists, otherwise 1 for a logged-in user and 2 for a guest,
        // as read from the App_ isLogin flag.
        if (count > 0) {
            listStateLayout.setListViewState(0);
        } else {
            // 判断是否为游客
            if (App_.getInstance().isLogin) {
                listStateLayout.setListViewState(1);
            } else {
                listStateLayout.setListViewState(2);
            }
        }
    }
}
