/*
 * Connects HongbaoTakenListActivity to the annotation runtime: it creates the REST service, binds
 * the three views once the layout is set, then calls initView. loadTakenList is rerouted to a
 * background executor and showResult to the UI thread. During onCreate this instance's notifier is
 * installed, so setContentView triggers onViewChanged, where the views are bound and loading
 * begins. The nested builder creates intents that launch this subclass from a Context, a platform
 * Fragment or a support Fragment.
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
import com.dallavan.android.beans.RedPackage.RedPackTakenData;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HongbaoTakenListActivity_
    extends HongbaoTakenListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that setContentView fires; onViewChanged is its only registered
     * listener here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    @Override

    public View findViewById(int id) {

    
    return super.findViewById(id);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier only around init_ and super.onCreate, then restores
        // the previous one, so the listener registered in init_ lands on this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires notifyViewChanged, so view binding and initView run here, after
        // super.onCreate has finished.
        setContentView(R.layout.activity_hongbao_taken_list);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before the layout, because onViewChanged calls initView, which starts loadTakenList
        // and needs the service.
        apiService = new ApiServiceImpl(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HongbaoTakenListIntentBuilder intent(Context context) {
        return new HongbaoTakenListIntentBuilder(context);
    }

    public static HongbaoTakenListIntentBuilder intent(android.app.Fragment fragment) {
        return new HongbaoTakenListIntentBuilder(fragment);
    }

    public static HongbaoTakenListIntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new HongbaoTakenListIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are bound by id from the content view just set; any id missing from the layout
        // leaves its field null.
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar_text));
        listView = ((ListView) hasViews.findViewById(R.id.hongbaoTokenListView));
        stateLayout = ((ListViewStateFrameLayout) hasViews.findViewById(R.id.listViewDataStateLayout));
        // initView uses toolbar and listView at once, so it must come after all three fields are
        // bound.
        initView();
    }

    @Override
    void showResult(final RedPackTakenData data, final String message) {
        // Posted with zero delay, so the base showResult runs on the main thread whichever thread
        // calls it.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                HongbaoTakenListActivity_.super.showResult(data, message);
            }
        }, 0L);
    }

    @Override
    void loadTakenList() {
        // The base method runs on the executor's thread, so its network call never blocks the UI
        // thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    HongbaoTakenListActivity_.super.loadTakenList();
                } catch (Throwable e) {
                    // Any Throwable from the load goes to the default uncaught handler instead of
                    // being lost on the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class HongbaoTakenListIntentBuilder
        extends ActivityIntentBuilder<HongbaoTakenListIntentBuilder>
    {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public HongbaoTakenListIntentBuilder(Context context) {
            super(context, HongbaoTakenListActivity_.class);
        }

        public HongbaoTakenListIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), HongbaoTakenListActivity_.class);
            this.fragment = fragment;
        }

        public HongbaoTakenListIntentBuilder(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), HongbaoTakenListActivity_.class);
            this.supportFragment = supportFragment;
        }

        /**
         * The launcher is picked in order: support fragment, platform fragment, Activity context,
         * then a plain context. The plain context starts without a request code, so no result
         * comes back, and the support-fragment path passes no options.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(this.intent, requestCode);
            } else {
                if (fragment != null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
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

    }

}
