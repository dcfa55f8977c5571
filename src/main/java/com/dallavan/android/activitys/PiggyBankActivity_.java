/*
 * Sets up the piggy-bank screen on top of PiggyBankActivity by binding its views, creating the
 * REST client, and moving page loading onto worker threads. In onCreate it creates the client,
 * runs the base onCreate, then sets the layout. Setting the layout triggers onViewChanged, which
 * finds the views and calls setupViews. loadFirstPage and loadNextPage run the parent's versions
 * on a background executor. onFirstPageLoaded and onNextPageLoaded post the parent's versions back
 * to the UI thread. PiggyBankIntentBuilder starts this activity from a Context, a platform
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
import com.dallavan.android.api.ApiServiceImpl;
import com.dallavan.android.beans.PiggyBankData;
import com.dallavan.android.pullrefresh.pullableview.PullToRefreshLayout;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PiggyBankActivity_
    extends PiggyBankActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that holds this activity as its view listener; notifyViewChanged on it
     * is what runs onViewChanged after each setContentView.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier as the static current one, so the registration inside
        // initDependencies lands on viewChangedNotifier_ and not on whatever notifier was active
        // before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // Runs before super.onCreate so restClient already exists if the parent's onCreate or
        // anything it triggers uses it.
        initDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so listeners registered later by other components do not
        // attach to this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier is restored; it still reaches onViewChanged because the
        // overridden setContentView notifies viewChangedNotifier_ directly.
        setContentView(R.layout.activity_piggy_bank);
    }

    private void initDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        restClient = new ApiServiceImpl(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload ends this way, so views are re-bound and setupViews runs
        // again whenever the content view is replaced.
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

    /**
     * Entry point for callers; the chosen overload decides how
     * PiggyBankIntentBuilder.startForResult launches the activity.
     */
    public static PiggyBankActivity_.PiggyBankIntentBuilder intentBuilder(Context context) {
        return new PiggyBankActivity_.PiggyBankIntentBuilder(context);
    }

    public static PiggyBankActivity_.PiggyBankIntentBuilder intentBuilder(Fragment fragment) {
        return new PiggyBankActivity_.PiggyBankIntentBuilder(fragment);
    }

    public static PiggyBankActivity_.PiggyBankIntentBuilder intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new PiggyBankActivity_.PiggyBankIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup may return null if the layout lacks that ID; setupViews is called
        // regardless, after all three fields are assigned.
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar_text));
        piggyBankListView = ((ListView) hasViews.findViewById(R.id.piggyBankListView));
        pullToRefreshLayout = ((PullToRefreshLayout) hasViews.findViewById(R.id.piggyBankPtrl));
        setupViews();
    }

    @Override
    void onFirstPageLoaded(final PiggyBankData file) {
        // Posts the parent's handler to the main thread with zero delay, so a page delivered from
        // the background load can touch views.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PiggyBankActivity_.super.onFirstPageLoaded(file);
            }

        }
        , 0L);
    }

    @Override
    void onNextPageLoaded(final PiggyBankData file) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PiggyBankActivity_.super.onNextPageLoaded(file);
            }

        }
        , 0L);
    }

    @Override
    void loadFirstPage() {
        // Runs the parent's loadFirstPage off the main thread; the empty ID and serial values put
        // no grouping or ordering rule on these tasks.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    PiggyBankActivity_.super.loadFirstPage();
                } catch (Throwable e_) {
                    // Passes any failure to the process-wide default handler instead of dropping
                    // it silently on the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e_);
                }
            }

        }
        );
    }

    @Override
    void loadNextPage() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    PiggyBankActivity_.super.loadNextPage();
                } catch (Throwable e_) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e_);
                }
            }

        }
        );
    }

    /**
     * Builds the launch Intent for PiggyBankActivity_ and remembers which kind of caller created
     * it, so results return to that caller.
     */
    public static class PiggyBankIntentBuilder
        extends ActivityIntentBuilder<PiggyBankIntentBuilder>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment supportFragment_;

        public PiggyBankIntentBuilder(Context context) {
            super(context, PiggyBankActivity_.class);
        }

        public PiggyBankIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), PiggyBankActivity_.class);
            fragment_ = fragment;
        }

        public PiggyBankIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PiggyBankActivity_.class);
            supportFragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Precedence is support Fragment, then platform Fragment, then Activity context; the
            // support Fragment path does not pass lastOptions.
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
                        // A non-Activity context cannot receive a result, so it falls back to a
                        // plain start and requestCode is not used.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
