/*
 * Sets up ProductDetailActivity by reading its Intent extras, creating the REST client, binding
 * its views and handling its threads and activity results. In onCreate it reads productID and
 * productName and creates productApi before the base onCreate runs. It then sets the layout, which
 * calls onViewChanged to find the views, attach the join-button listener and call setupViews.
 * fetchDetail runs on a background executor, and showDetail is posted to the UI thread.
 * onActivityResult passes request codes 17 and 18 to the join-flow callbacks.
 * ProductDetailIntentBuilder builds the launching Intent with typed setters for the two extras.
 */
package com.dallavan.android.activitys;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.dallavan.android.R;
import com.dallavan.android.api.ApiServiceImpl;
import com.dallavan.android.beans.Product.ProductExtraData;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProductDetailActivity_
    extends ProductDetailActivity
    implements HasViews, OnViewChangedListener
{

    public static final String EXTRA_PRODUCT_ID = "productID";
    public static final String EXTRA_PRODUCT_NAME = "productName";
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the current one while initDependencies registers this
        // activity as a view listener, then the earlier notifier is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        initDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_product_detail);
    }

    private void initDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before super.onCreate, so productId and productName are set before
        // setupViews shows the toolbar title and starts the fetch.
        injectExtras();
        productApi = new ApiServiceImpl(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    public static ProductDetailActivity_.ProductDetailIntentBuilder intentBuilder(Context context) {
        return new ProductDetailActivity_.ProductDetailIntentBuilder(context);
    }

    public static ProductDetailActivity_.ProductDetailIntentBuilder intentBuilder(Fragment fragment) {
        return new ProductDetailActivity_.ProductDetailIntentBuilder(fragment);
    }

    public static ProductDetailActivity_.ProductDetailIntentBuilder intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new ProductDetailActivity_.ProductDetailIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar_icon));
        listView = ((ExpandableListView) hasViews.findViewById(R.id.productDetailListView));
        joinButton = ((Button) hasViews.findViewById(R.id.productDetailJoinBtn));
        // The listener is attached only if the layout has the button; clicks go to onJoinClick,
        // which then checks the view ID itself.
        if (joinButton!= null) {
            joinButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ProductDetailActivity_.this.onJoinClick(view);
                }

            }
            );
        }
        // Runs after all three fields are assigned, because setupViews uses toolbar and listView
        // directly.
        setupViews();
    }

    private void injectExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        // With no extras, or a missing key, the field keeps its current value: 0 and null on first
        // creation, or the earlier values after setIntent.
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_PRODUCT_ID)) {
                productId = extras_.getInt(EXTRA_PRODUCT_ID);
            }
            if (extras_.containsKey(EXTRA_PRODUCT_NAME)) {
                productName = extras_.getString(EXTRA_PRODUCT_NAME);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads extras whenever the Intent is replaced, so productId and productName follow the
        // newest Intent; views are not rebuilt and nothing is refetched here.
        injectExtras();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 17 is the ID-card step and 18 the mobile step started from onJoinClick; any
        // other code reaches only the base handling.
        switch (requestCode) {
            case  17 :
                onIdCardResult(resultCode);
                break;
            case  18 :
                onMobileResult(resultCode);
                break;
        }
    }

    @Override
    void showDetail(final ProductExtraData detail) {
        // Posts the parent's showDetail to the main thread, so fetchDetail can call it from its
        // worker thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ProductDetailActivity_.super.showDetail(detail);
            }

        }
        , 0L);
    }

    @Override
    void fetchDetail() {
        // Runs the parent's fetchDetail on a background executor; that method catches its own
        // exceptions, and the outer catch sends anything else to the default uncaught handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ProductDetailActivity_.super.fetchDetail();
                } catch (Throwable e_) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e_);
                }
            }

        }
        );
    }

    public static class ProductDetailIntentBuilder
        extends ActivityIntentBuilder<ProductDetailIntentBuilder>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment supportFragment_;

        public ProductDetailIntentBuilder(Context context) {
            super(context, ProductDetailActivity_.class);
        }

        public ProductDetailIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), ProductDetailActivity_.class);
            fragment_ = fragment;
        }

        public ProductDetailIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ProductDetailActivity_.class);
            supportFragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support Fragment is tried first, then a platform Fragment, then an Activity
            // context; a plain Context can only start the activity, without a result.
            if (supportFragment_!= null) {
                supportFragment_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Typed setter for the productID extra, which injectExtras reads into productId.
         */
        public ProductDetailActivity_.ProductDetailIntentBuilder productId(int productId) {
            return super.extra(EXTRA_PRODUCT_ID, productId);
        }

        public ProductDetailActivity_.ProductDetailIntentBuilder productName(String productName) {
            return super.extra(EXTRA_PRODUCT_NAME, productName);
        }

    }

}
