/*
 * Subclass that AndroidAnnotations uses to run ProductPayConfirmActivity. It reads the
 * productOrder extra, creates the ApiService, binds the views, calls setupViews, and moves the
 * annotated methods onto the right threads. onCreate installs this instance's notifier so that
 * init_ registers the activity on it. The setContentView call then fires notifyViewChanged, which
 * reaches onViewChanged and so runs setupViews after the extras are loaded. payWithBalance goes to
 * a background executor and onPayResult to the UI thread, and the nested builder makes the Intent
 * that starts this class from a context or either kind of fragment.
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
import android.widget.ListView;

import com.dallavan.android.R;
import com.dallavan.android.bean.product.ProductOrder;

public final class ProductPayConfirmActivity_ extends ProductPayConfirmActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    public final static String PRODUCT_ORDER_EXTRA = "productOrder";
    private final org.androidannotations.api.view.OnViewChangedNotifier viewNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps in this instance's notifier and returns the previous one, so the
        // registration in init_ lands on this notifier. The previous one is restored right after
        // super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // init_ runs before super.onCreate, so the extras and apiService are in place before any
        // view setup.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout reaches onViewChanged through the overridden setContentView below,
        // which binds the views and runs setupViews.
        setContentView(R.layout.activity_product_pay_confirm);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        loadExtras();
        apiService = new com.dallavan.android.api.ApiServiceImpl(this);
    }

    /**
     * Each setContentView variant notifies the listener after the layout is set, so every call
     * rebinds the view fields and reruns setupViews.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    /**
     * Entry points that start a builder aimed at this class from a context, a framework fragment
     * or a support fragment.
     */
    public static ProductPayConfirmActivity_.ProductPayConfirmBuilder intent(Context context) {
        return new ProductPayConfirmBuilder(context);
    }

    public static ProductPayConfirmActivity_.ProductPayConfirmBuilder intent(Fragment fragment) {
        return new ProductPayConfirmBuilder(fragment);
    }

    public static ProductPayConfirmActivity_.ProductPayConfirmBuilder intent(android.support.v4.app.Fragment fragment) {
        return new ProductPayConfirmBuilder(fragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // findViewById returns null for an id missing from the layout, and setupViews dereferences
        // both fields right away.
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar_text));
        listView = ((ListView) hasViews.findViewById(R.id.productPayConfirmListView));
        setupViews();
    }

    /**
     * Only a present productOrder key overwrites the field. An Intent without extras, or without
     * that key, leaves productOrder as it was, which is null on a first launch.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(PRODUCT_ORDER_EXTRA)) {
                productOrder = ((ProductOrder) extras_.getSerializable(PRODUCT_ORDER_EXTRA));
            }
        }
    }

    /**
     * Reloads the extras when the Intent is replaced. Views already built keep showing the earlier
     * order.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    @Override
    void onPayResult(final Boolean result) {
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                ProductPayConfirmActivity_.super.onPayResult(result);
            }
        }
        , 0);
    }

    @Override
    void payWithBalance() {
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    ProductPayConfirmActivity_.super.payWithBalance();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Intent builder for this class. Whichever fragment field the constructor set decides which
     * object starts the activity.
     */
    public static class ProductPayConfirmBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<ProductPayConfirmActivity_.ProductPayConfirmBuilder> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public ProductPayConfirmBuilder(Context context) {
            super(context, ProductPayConfirmActivity_.class);
        }

        public ProductPayConfirmBuilder(Fragment fragment) {
            super(fragment.getActivity(), ProductPayConfirmActivity_.class);
            this.fragment = fragment;
        }

        public ProductPayConfirmBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ProductPayConfirmActivity_.class);
            this.supportFragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Tries a support fragment first, then a framework fragment, then an Activity context.
            // A plain Context cannot receive a result, so that last branch calls startActivity
            // without the request code.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

        /**
         * Stores the order under the same key that loadExtras reads.
         */
        public ProductPayConfirmBuilder withProductOrder(ProductOrder productOrder) {
            return super.extra("productOrder", productOrder);
        }

    }

}
