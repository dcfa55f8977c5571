/*
 * Subclass of ProductFragment that carries out its annotations: it injects productApi, binds the
 * three views and the item-click listener, then runs initViews once per created view. Methods
 * marked for the UI thread are overridden to post the parent implementation through
 * UiThreadExecutor, and methods marked for background work run the parent implementation on
 * BackgroundExecutor. That split lets loadFirstPage, loadNextPage and loadShareInfo make blocking
 * network calls while showFirstPage, appendProducts, showBanners, showShare and scrollToNextBanner
 * touch views. A nested builder creates instances with arguments.
 */
package com.dallavan.android.activitys.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dallavan.android.R;
import com.dallavan.android.activitys.views.ListViewStateFrameLayout;
import com.dallavan.android.api.ApiServiceImpl;
import com.dallavan.android.beans.Product.Banner;
import com.dallavan.android.beans.Product.Product;
import com.dallavan.android.beans.Share;
import com.dallavan.android.pullrefresh.pullableview.PullToRefreshLayout;

import java.util.List;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProductFragment_ extends ProductFragment
        implements HasViews, OnViewChangedListener {


    private View rootView;

    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap scopes the listener registration in injectFromBundle to this fragment;
        // the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        injectFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView or after onDestroyView.
        return (rootView == null) ? null : rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Inflated without attaching when the parent returns no view.
            rootView = inflater.inflate(R.layout.fragment_product, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // After this point, work posted to the UI thread finds null view fields; showFirstPage and
        // showBanners check getView() for that reason.
        productListView = null;
        refreshLayout = null;
        listStateLayout = null;
    }

    private void injectFromBundle(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // getActivity() is available in onCreate, and productApi exists here before any load,
        // since loads start only after the view is created.
        productApi = new ApiServiceImpl(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged, binding views and running initViews for each new view.
        annotationHelper.notifyViewChanged(this);
    }

    /**
     * A convenience builder to create a widget with arguments.
     * <p/>
     * You must call {@link FragmentBuilder#build()}
     * to get your widget with arguments correctly set.
     */
    public static ProductFragmentBuilder builder() {
        return new ProductFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        productListView = (ListView) hasViews.findViewById(R.id.productListView);
        refreshLayout = (PullToRefreshLayout) hasViews.findViewById(R.id.allJoinUserPtrl);
        listStateLayout = (ListViewStateFrameLayout) hasViews.findViewById(R.id.listViewDataStateLayout);
        // The click listener is attached only when the list was found in the layout.
        if (productListView != null) {
            productListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // parent.getAdapter() is the list's own adapter, which wraps the product
                    // adapter once a header is added, so position counts the header and getItem
                    // still returns the matching Product.
                    onProductClick((Product) parent.getAdapter().getItem(position));
                }
            });
        }
        // Runs after all bindings so initViews sees the bound views.
        initViews();
    }

    void showBanners(final List<Banner> bannerList) {
        // Each UI-thread override runs the parent method through UiThreadExecutor with no delay,
        // so calls from background threads reach the views on the main thread.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ProductFragment_.super.showBanners(bannerList);
            }
        }, 0L);

    }

    void scrollToNextBanner() {
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ProductFragment_.super.scrollToNextBanner();
            }
        }, 0L);

    }

    void showShare(final Share share) {
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ProductFragment_.super.showShare(share);
            }
        }, 0L);

    }

    void showFirstPage(final List<Product> productList) {
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ProductFragment_.super.showFirstPage(productList);
            }
        }, 0L);

    }

    void appendProducts(final List<Product> productList) {
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ProductFragment_.super.appendProducts(productList);
            }
        }, 0L);

    }

    @Override
    void loadShareInfo() {
        // Each background override runs the parent method on BackgroundExecutor; anything thrown
        // past the parent's own catch goes to the thread's default uncaught-exception handler.
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    ProductFragment_.super.loadShareInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void loadFirstPage() {
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    // Started from onRefresh, so every pull or autoRefresh issues one background
                    // request.
                    ProductFragment_.super.loadFirstPage();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void loadNextPage() {
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    // Started from onLoadMore with the current pageIndex.
                    ProductFragment_.super.loadNextPage();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class ProductFragmentBuilder extends FragmentBuilder {
        @Override
        public ProductFragment build() {
            ProductFragment_ fragment_ = new ProductFragment_();
            // Arguments are set before the instance is returned.
            fragment_.setArguments(this.args);
            return fragment_;
        }
    }
}
