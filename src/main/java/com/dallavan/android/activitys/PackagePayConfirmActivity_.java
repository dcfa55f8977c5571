/*
 * Subclass that wires up the payment-confirm activity at runtime. It reads the packageOrder extra,
 * injects the REST client, binds the views and moves the two threaded methods onto the right
 * threads. onCreate installs its own notifier, runs injection including initExtras, then restores
 * the old notifier. The later setContentView triggers onViewChanged, which binds the toolbar and
 * list and calls init. submitPayment runs on BackgroundExecutor and onPaymentResult on
 * UiThreadExecutor, each delegating to the parent. The nested builder puts the order under the
 * same extra key and starts the screen from a context or a fragment.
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
import com.dallavan.android.api.ApiServiceImpl;
import com.dallavan.android.beans.Package.PackageOrder;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PackagePayConfirmActivity_ extends PackagePayConfirmActivity
        implements HasViews, OnViewChangedListener {

    public final static String EXTRA_PACKAGE_ORDER = "packageOrder";
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousLifecycleHelper = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        // Running this before super.onCreate reads packageOrder from the intent before init, and
        // through it bindAmounts, can dereference it.
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousLifecycleHelper);
        // Restoring the old notifier does not stop binding here, because the setContentView
        // overrides notify lifecycleHelper directly.
        setContentView(R.layout.activity_package_pay_confirm);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        initExtras();
        api = new ApiServiceImpl(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        lifecycleHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        lifecycleHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        lifecycleHelper.notifyViewChanged(this);
    }

    public static PackagePayConfirmIntentBuilder createIntentBuilder(Context context) {
        return new PackagePayConfirmIntentBuilder(context);
    }

    public static PackagePayConfirmIntentBuilder createIntentBuilder(Fragment fragment) {
        return new PackagePayConfirmIntentBuilder(fragment);
    }

    public static PackagePayConfirmIntentBuilder createIntentBuilder(android.support.v4.app.Fragment fragment) {
        return new PackagePayConfirmIntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = (Toolbar) hasViews.findViewById(R.id.toolbar_text);
        packageListView = (ListView) hasViews.findViewById(R.id.packagePayConfirmListView);
        // init calls bindAmounts, which reads packageOrder. That works because initExtras has
        // already run inside initInjection.
        init();
    }

    private void initExtras() {
        Bundle extras_ = getIntent().getExtras();
        // If there is no bundle or no matching key, packageOrder is left as it was, which is null
        // on first creation.
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_PACKAGE_ORDER)) {
                // The cast throws if the value stored under the key is not a PackageOrder.
                packageOrder = ((PackageOrder) extras_.getSerializable(EXTRA_PACKAGE_ORDER));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A replacement intent reloads packageOrder, but texts that are already bound keep the old
        // amounts, since nothing here runs init again.
        super.setIntent(newIntent);
        initExtras();
    }

    @Override
    void onPaymentResult(final Boolean isSuccess) {
        // With a delay of 0, the library queues the result handling on the main thread, so the
        // background payment call can report back safely.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PackagePayConfirmActivity_.super.onPaymentResult(isSuccess);
            }
        }, 0);
    }

    @Override
    void submitPayment() {
        // The parent's payment call runs as a task on the library's background executor, not on
        // the thread that clicked submit.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    PackagePayConfirmActivity_.super.submitPayment();
                } catch (Throwable e) {
                    // submitPayment catches Exception itself, so only Errors and other
                    // non-Exception throwables reach the default uncaught handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Remembers which caller created it, so startForResult can send results to that fragment or
     * activity.
     */
    public static class PackagePayConfirmIntentBuilder
            extends ActivityIntentBuilder<PackagePayConfirmIntentBuilder> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public PackagePayConfirmIntentBuilder(Context context) {
            super(context, PackagePayConfirmActivity_.class);
        }

        public PackagePayConfirmIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), PackagePayConfirmActivity_.class);
            this.fragment = fragment;
        }

        public PackagePayConfirmIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PackagePayConfirmActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The checks go support fragment, then platform fragment, then an Activity context. A
            // plain context falls back to startActivity and loses the requestCode.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stores the order under the same key that initExtras reads, so the receiving screen picks
         * it up in onCreate.
         */
        public PackagePayConfirmIntentBuilder withPackageOrder(PackageOrder value) {
            return super.extra(EXTRA_PACKAGE_ORDER, value);
        }
    }

}
