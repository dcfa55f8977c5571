/*
 * Subclass of CardBillListActivity that binds its extras, service and views and moves its four
 * annotated methods onto the right threads. onCreate registers this class on a private notifier,
 * reads cardID from the intent and creates the ApiServiceImpl before super.onCreate, then sets the
 * layout. Each setContentView call notifies that notifier, which calls onViewChanged to look up
 * the four views and run initViews. loadBills and loadMoreBills go to a background executor, and
 * refreshBills and appendBills are posted to the UI thread. The nested builder puts cardID into an
 * Intent and starts the activity from a Context, a framework Fragment or a support Fragment.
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
import com.dallavan.android.beans.Card.BillMoneyTrans;
import com.dallavan.android.pullrefresh.pullableview.PullToRefreshLayout;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CardBillListActivity_ extends com.dallavan.android.activitys.CardBillListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Must match the key used by readExtras and withCardId.
     */
    public final static String CARD_ID_KEY = "cardID";
    /**
     * Receives the listener registered in initAnnotations and is notified on every setContentView.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in initAnnotations goes to viewHelper because it is current here. cardId
        // and the service are set before super.onCreate, and then the earlier notifier is
        // restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
        initAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Routed through the override below, so the views are bound and initViews runs, starting
        // the first refresh.
        setContentView(R.layout.activity_card_bill_list);
    }

    private void initAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // cardId is read before any view binding, so every page request carries it.
        readExtras();
        service = new ApiServiceImpl(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change rebinds the fields and reruns initViews, which adds another header
        // and starts another refresh.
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

    public static CardBillListActivity_.CardBillIntentBuilder intent(Context context) {
        return new CardBillListActivity_.CardBillIntentBuilder(context);
    }

    public static CardBillListActivity_.CardBillIntentBuilder intent(Fragment fragment) {
        return new CardBillListActivity_.CardBillIntentBuilder(fragment);
    }

    public static CardBillListActivity_.CardBillIntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new CardBillListActivity_.CardBillIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById gives null for an id absent from the layout, and that field is then null in
        // initViews.
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar_text));
        listView = ((ListView) hasViews.findViewById(R.id.cardBillListView));
        refreshLayout = ((PullToRefreshLayout) hasViews.findViewById(R.id.cardBillListPtrl));
        stateLayout = ((ListViewStateFrameLayout) hasViews.findViewById(R.id.listViewDataStateLayout));
        // initViews runs only after all four fields are set.
        initViews();
    }

    private void readExtras() {
        // If there are no extras or no "cardID" key, cardId keeps its current value, which is 0
        // before any read.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("cardID")) {
                cardId = extras_.getInt("cardID");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A replacement intent updates cardId. Bills already loaded for the previous card stay
        // until the next refresh.
        super.setIntent(newIntent);
        readExtras();
    }

    @Override
    void refreshBills(final List<BillMoneyTrans> bills) {
        // The parent's refreshBills runs on the main thread with no delay, because it changes the
        // adapter and refresh layout.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CardBillListActivity_.super.refreshBills(bills);
            }

        }
        , 0L);
    }

    @Override
    void appendBills(final List<BillMoneyTrans> bills) {
        // Posted to the main thread like refreshBills, so pageIndex and bills are changed there.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CardBillListActivity_.super.appendBills(bills);
            }

        }
        , 0L);
    }

    @Override
    void loadBills() {
        // The parent's page-1 fetch runs in the background. Any Throwable is passed to the default
        // uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    CardBillListActivity_.super.loadBills();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void loadMoreBills() {
        // Same background handling as loadBills, for the page held in pageIndex.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    CardBillListActivity_.super.loadMoreBills();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class CardBillIntentBuilder
        extends ActivityIntentBuilder<CardBillListActivity_.CardBillIntentBuilder>
    {

        /**
         * Only one of these is set, by the matching constructor, and it decides how startForResult
         * launches.
         */
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public CardBillIntentBuilder(Context context) {
            super(context, CardBillListActivity_.class);
        }

        public CardBillIntentBuilder(Fragment fragment) {
            // The fragment's activity is the launch context, so the fragment must be attached when
            // the builder is made.
            super(fragment.getActivity(), CardBillListActivity_.class);
            this.fragment = fragment;
        }

        public CardBillIntentBuilder(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), CardBillListActivity_.class);
            this.supportFragment = supportFragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch priority is support fragment, then framework fragment, then an Activity
            // context. The support-fragment call passes no options.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A Context that is not an Activity can only start the activity, so
                        // requestCode is ignored and no result is delivered.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the launching context for whatever follows the launch.
            return new PostActivityStarter(context);
        }

        public CardBillListActivity_.CardBillIntentBuilder withCardId(int cardID) {
            // Stored as an int extra under "cardID", which readExtras reads back into cardId.
            return super.extra("cardID", cardID);
        }

    }

}
