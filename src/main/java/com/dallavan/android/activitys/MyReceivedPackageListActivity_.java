/*
 * Subclass that runs the activity's annotations at runtime: it injects the REST client, binds
 * views once the content view is set, and moves the two threaded methods onto the right threads.
 * onCreate briefly installs its own notifier so that the listener registered in initInjection
 * lands on it. setContentView then fires onViewChanged, which looks up the views and calls init.
 * loadData is wrapped in a BackgroundExecutor task and showData in a UiThreadExecutor runnable,
 * and each one delegates to the superclass body. The nested intent builder starts this class from
 * a context, a platform fragment or a support fragment.
 */
package com.dallavan.android.activitys;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dallavan.android.R;
import com.dallavan.android.activitys.views.ListViewStateFrameLayout;
import com.dallavan.android.api.ApiServiceImpl;
import com.dallavan.android.bean.ztbpackage.TakenCard;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyReceivedPackageListActivity_ extends MyReceivedPackageListActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Holds the listeners registered during onCreate, and each setContentView overload notifies it
     * so the views get rebound.
     */
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was active before, and that one is restored
        // right after super.onCreate, so only the registration made inside this window reaches
        // lifecycleHelper.
        OnViewChangedNotifier previousLifecycleHelper = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        // Injection runs before super.onCreate, so api is already set before any base-class code
        // in onCreate runs.
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousLifecycleHelper);
        // This runs after the old notifier is back in place, yet it still reaches onViewChanged,
        // because this class's override notifies lifecycleHelper directly, and that leads to init
        // and the first load.
        setContentView(R.layout.activity_my_received_package_list);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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

    public static MyReceivedPackageListActivityIntentBuilder createIntentBuilder(Context context) {
        return new MyReceivedPackageListActivityIntentBuilder(context);
    }

    public static MyReceivedPackageListActivityIntentBuilder createIntentBuilder(Fragment fragment) {
        return new MyReceivedPackageListActivityIntentBuilder(fragment);
    }

    public static MyReceivedPackageListActivityIntentBuilder createIntentBuilder(android.support.v4.app.Fragment fragment) {
        return new MyReceivedPackageListActivityIntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast throws at runtime if the layout gives one of these ids to a view of a
        // different type.
        toolbar = (Toolbar) hasViews.findViewById(R.id.toolbar_text);
        packageListView = (ListView) hasViews.findViewById(R.id.myReceivedPackageListView);
        stateLayout = (ListViewStateFrameLayout) hasViews.findViewById(R.id.listViewDataStateLayout);
        // Because every setContentView overload notifies, init and a fresh load run again on each
        // content-view change, not only the first one.
        init();
    }

    @Override
    void showData(final List<TakenCard> cards) {
        // With a delay of 0, the library queues the runnable on the main thread, so a call from
        // the background load crosses threads here.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                // The qualified super call reaches the parent's body. A plain showData call would
                // come back into this override and loop.
                MyReceivedPackageListActivity_.super.showData(cards);
            }
        }, 0);
    }

    @Override
    void loadData() {
        // The parent's load body runs as a task on the library's background executor instead of
        // the calling thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    MyReceivedPackageListActivity_.super.loadData();
                } catch (Throwable e) {
                    // loadData already catches Exception, so only Errors and other non-Exception
                    // throwables get here, and they go to the default uncaught handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Remembers which caller created it, so startForResult can send the result to that fragment or
     * activity.
     */
    public static class MyReceivedPackageListActivityIntentBuilder
            extends ActivityIntentBuilder<MyReceivedPackageListActivityIntentBuilder> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public MyReceivedPackageListActivityIntentBuilder(Context context) {
            super(context, MyReceivedPackageListActivity_.class);
        }

        public MyReceivedPackageListActivityIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), MyReceivedPackageListActivity_.class);
            this.fragment = fragment;
        }

        public MyReceivedPackageListActivityIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MyReceivedPackageListActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The checks go support fragment first, then platform fragment, then an Activity
            // context. A plain context cannot receive results, so it falls back to startActivity
            // and the requestCode is lost.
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
    }

}
