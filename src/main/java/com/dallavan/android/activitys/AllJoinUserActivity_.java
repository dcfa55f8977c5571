/*
 * Subclass of AllJoinUserActivity that wires its fields, views and threads. onCreate first reads
 * the productID and userNumber extras and creates the API service, then sets the layout. Each
 * setContentView call notifies viewHelper, which calls onViewChanged to look up the four views and
 * run initViews. loadFirstPage and loadNextPage run the parent's logic on a background executor,
 * and their page callbacks are posted back to the UI thread. The nested builder puts the same
 * extras into an Intent and starts the activity from a Context, a framework Fragment or a support
 * Fragment.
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
import com.dallavan.android.activitys.views.ListViewStateFrameLayout;
import com.dallavan.android.api.ApiServiceImpl;
import com.dallavan.android.beans.Product.ProductJoinUser;
import com.dallavan.android.pullrefresh.pullableview.PullToRefreshLayout;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AllJoinUserActivity_ extends com.dallavan.android.activitys.AllJoinUserActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * These keys must match the strings readExtras reads and the builder's with methods write.
     */
    public final static String PRODUCT_ID_KEY = "productID";
    public final static String USER_NUMBER_KEY = "userNumber";
    /**
     * Listeners registered while this notifier is current are the ones told about each later
     * setContentView.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making viewHelper the current notifier means registerOnViewChangedListener in
        // initAnnotations lands on it. Extras and apiService are set before super.onCreate runs.
        // The earlier notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
        initAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This goes through the override below, so the views are bound and initViews runs once the
        // layout exists.
        setContentView(R.layout.activity_all_join_user);
    }

    private void initAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
        apiService = new ApiServiceImpl(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies, so replacing the content view rebinds the fields
        // and runs initViews again.
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    public static AllJoinUserActivity_.AllJoinUserIntentBuilder intent(Context context) {
        return new AllJoinUserActivity_.AllJoinUserIntentBuilder(context);
    }

    public static AllJoinUserActivity_.AllJoinUserIntentBuilder intent(Fragment fragment) {
        return new AllJoinUserActivity_.AllJoinUserIntentBuilder(fragment);
    }

    public static AllJoinUserActivity_.AllJoinUserIntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new AllJoinUserActivity_.AllJoinUserIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id missing from the layout, and the field is then null
        // when initViews runs.
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar_text));
        listView = ((ListView) hasViews.findViewById(R.id.allJoinUserListView));
        refreshLayout = ((PullToRefreshLayout) hasViews.findViewById(R.id.allJoinUserPtrl));
        stateLayout = ((ListViewStateFrameLayout) hasViews.findViewById(R.id.listViewDataStateLayout));
        // initViews runs only after all four view fields have been assigned.
        initViews();
    }

    private void readExtras() {
        // If there are no extras, or a key is missing, the matching field keeps whatever value it
        // already had.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("productID")) {
                productId = extras_.getInt("productID");
            }
            if (extras_.containsKey("userNumber")) {
                userNumber = extras_.getInt("userNumber");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacement intent refreshes productId and userNumber. A key that is absent from the
        // new intent leaves the old value in place.
        readExtras();
    }

    @Override
    void onFirstPageLoaded(final List<ProductJoinUser> users) {
        // The parent's callback runs on the main thread with no delay, whatever thread delivered
        // the list.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                AllJoinUserActivity_.super.onFirstPageLoaded(users);
            }

        }
        , 0L);
    }

    @Override
    void onNextPageLoaded(final List<ProductJoinUser> users) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                AllJoinUserActivity_.super.onNextPageLoaded(users);
            }

        }
        , 0L);
    }

    @Override
    void loadFirstPage() {
        // The parent's loader runs off the main thread. Any Throwable is handed to the default
        // uncaught-exception handler rather than being lost inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    AllJoinUserActivity_.super.loadFirstPage();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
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
                    AllJoinUserActivity_.super.loadNextPage();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class AllJoinUserIntentBuilder
        extends ActivityIntentBuilder<AllJoinUserActivity_.AllJoinUserIntentBuilder>
    {

        /**
         * At most one of these is set, by the matching constructor, and startForResult uses it to
         * choose how to launch.
         */
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public AllJoinUserIntentBuilder(Context context) {
            super(context, AllJoinUserActivity_.class);
        }

        public AllJoinUserIntentBuilder(Fragment fragment) {
            // The fragment's activity becomes the launch context, so the fragment has to be
            // attached when the builder is made.
            super(fragment.getActivity(), AllJoinUserActivity_.class);
            this.fragment = fragment;
        }

        public AllJoinUserIntentBuilder(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), AllJoinUserActivity_.class);
            this.supportFragment = supportFragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launch order is support fragment, then framework fragment, then an Activity
            // context. Any other Context falls through to a plain startActivity, where the request
            // code is ignored and no result comes back. The support-fragment path passes no
            // options bundle.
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
            return new PostActivityStarter(context);
        }

        /**
         * Stored as an int extra under "productID", which readExtras reads back into productId.
         */
        public AllJoinUserActivity_.AllJoinUserIntentBuilder withProductId(int productID) {
            return super.extra("productID", productID);
        }

        /**
         * Stored as an int extra under "userNumber", which readExtras reads back into userNumber.
         */
        public AllJoinUserActivity_.AllJoinUserIntentBuilder withUserNumber(int userNumber) {
            return super.extra("userNumber", userNumber);
        }

    }

}
