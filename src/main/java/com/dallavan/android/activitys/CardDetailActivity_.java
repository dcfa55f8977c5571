/*
 * Concrete activity that wires up CardDetailActivity at runtime. It reads the cardID extra,
 * creates the ApiServiceImpl client, and locates the toolbar and list once content is set before
 * calling init. It also reroutes loadCardDetail to a background executor and showCardDetail to the
 * main thread. Because the parent's loadCardDetail calls showCardDetail virtually, its result
 * lands in the override here and is posted back to the main thread. Other screens start it through
 * CardDetailActivityBuilder.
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
import android.widget.ExpandableListView;

import com.dallavan.android.R;
import com.dallavan.android.api.ApiServiceImpl;
import com.dallavan.android.beans.Card.CardExtraData;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CardDetailActivity_ extends CardDetailActivity implements HasViews, OnViewChangedListener {
    public static final String EXTRA_CARD_ID = "cardID";
    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listener registration in init goes to whichever notifier is current, so helper is
        // swapped in first and the previous one is restored after super.onCreate.
        OnViewChangedNotifier previousComponentInfusers = OnViewChangedNotifier.replaceNotifier(helper);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousComponentInfusers);
        // Setting the layout last triggers helper, which calls onViewChanged and thus the parent's
        // init only after the extras and the API client are ready.
        setContentView(R.layout.activity_card_detail);
    }

    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
        cardApi = new ApiServiceImpl(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies helper, so each call rebinds the toolbar and list
        // and runs init again.
        helper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        helper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        helper.notifyViewChanged(this);
    }

    public static CardDetailActivityBuilder builder(Context context) {
        return new CardDetailActivityBuilder(context);
    }

    public static CardDetailActivityBuilder builder(Fragment fragment) {
        return new CardDetailActivityBuilder(fragment);
    }

    public static CardDetailActivityBuilder builder(android.support.v4.app.Fragment fragment) {
        return new CardDetailActivityBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews source) {
        toolbar = (Toolbar) source.findViewById(R.id.toolbar_text);
        cardListView = (ExpandableListView) source.findViewById(R.id.cardDetailListView);
        init();
    }

    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        // Without the extra, cardId keeps its default of 0.
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_CARD_ID)) {
                cardId = extras_.getInt(EXTRA_CARD_ID);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads cardID from a replaced intent; views already shown are not reloaded here.
        injectExtras();
    }

    @Override
    void showCardDetail(final CardExtraData extraData) {
        // Posted to the main thread with no delay, since the caller runs on a background thread
        // and the parent method touches views.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CardDetailActivity_.super.showCardDetail(extraData);
            }
        }, 0);
    }

    @Override
    void loadCardDetail() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    CardDetailActivity_.super.loadCardDetail();
                } catch (Throwable e_) {
                    // Any Throwable escaping the parent load is handed to the thread's default
                    // uncaught exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e_);
                }
            }
        });
    }

    public static class CardDetailActivityBuilder extends ActivityIntentBuilder<CardDetailActivityBuilder> {
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public CardDetailActivityBuilder(Context context) {
            super(context, CardDetailActivity_.class);
        }

        public CardDetailActivityBuilder(Fragment fragment) {
            super(fragment.getActivity(), CardDetailActivity_.class);
            this.fragment = fragment;
        }

        public CardDetailActivityBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CardDetailActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Chooses the launcher in order: support fragment, platform fragment, an Activity
            // context, then a plain context, which cannot deliver a result, so requestCode is not
            // used there.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                Activity activity = (Activity) context;
                ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public CardDetailActivityBuilder withCardId(int cardId) {
            // Puts the int under the same "cardID" key that injectExtras reads.
            return super.extra("cardID", cardId);
        }
    }
}
