/*
 * Subclass that carries out the card tab's annotations. onCreate creates the REST client and
 * registers for view callbacks. onViewCreated binds the list, refresh layout and state layout,
 * routes item clicks to onCardClicked and calls setupViews. fetchCards runs on a background
 * executor and showCards on the UI thread. onDestroyView clears the view fields, so late results
 * are ignored.
 */
package com.dallavan.android.activitys.fragments.cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dallavan.android.R;
import com.dallavan.android.activitys.views.ListViewStateFrameLayout;
import com.dallavan.android.api.ApiServiceImpl;
import com.dallavan.android.beans.Card.Card;
import com.dallavan.android.pullrefresh.pullableview.PullToRefreshLayout;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyCardTabFragment_ extends MyCardTabFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers on the current notifier. This fragment's notifier is installed for that
        // call and the previous one put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public android.view.View findViewById(int id) {
        // Returns null when no view exists, before onCreateView or after onDestroyView.
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Fragment's default returns null, so the card tab layout is inflated here, not attached
        // to the container.
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_my_card_tab, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView_ = null;
        // showCards checks refreshLayout for null, so clearing these fields makes late fetch
        // results a no-op.
        cardListView = null;
        refreshLayout = null;
        stateLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        restClient = new ApiServiceImpl(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MyCardTabFragmentBuilder getBuilder() {
        return new MyCardTabFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        cardListView = ((ListView) finder.findViewById(R.id.myCardListView));
        refreshLayout = ((PullToRefreshLayout) finder.findViewById(R.id.myCardListPtrl));
        stateLayout = ((ListViewStateFrameLayout) finder.findViewById(R.id.listViewDataStateLayout));
        if (cardListView != null) {
            cardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The header-aware wrapper maps a position that counts the header row to the
                    // tapped card; header taps are disabled.
                    MyCardTabFragment_.this.onCardClicked((Card) parent.getAdapter().getItem(position));
                }

            }
            );
        }
        // Fields are bound before this call, and setupViews runs once per new view.
        setupViews();
    }

    @Override
    void showCards(final List<Card> cards) {
        // Zero delay; the parent's showCards always runs on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MyCardTabFragment_.super.showCards(cards);
            }

        }
        , 0);
    }

    @Override
    void fetchCards() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    // Exceptions are caught by the parent itself, so only Errors reach this
                    // handler.
                    MyCardTabFragment_.super.fetchCards();
                } catch (Throwable t) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
                }
            }

        }
);
    }

    public static class MyCardTabFragmentBuilder
        extends FragmentBuilder
    {


        @Override
        public MyCardTabFragment build() {
            MyCardTabFragment_ fragment_ = new MyCardTabFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
