/*
 * Subclass that carries out the gift package tab's annotations. It creates the REST client and
 * binds the list, state layout and refresh layout. It routes item clicks to onPackageClicked and
 * then calls setupViews. fetchPackages runs on a background executor and showPackages on the UI
 * thread. The parent's fetch therefore returns its result to the main thread. onDestroyView clears
 * every bound view field, and the parent's null check on refreshLayout relies on that.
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
import com.dallavan.android.pullrefresh.pullableview.PullToRefreshLayout;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GiftPackageTabFragment_ extends GiftPackageTabFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers on whichever notifier is current. The fragment's own notifier is
        // installed around that call and the previous one restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public android.view.View findViewById(int id) {
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        // If the parent chain supplies no view, the tab layout is inflated without attaching it to
        // the container.
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_gift_package_tab, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView_ = null;
        // Cleared fields let showPackages ignore results that arrive late instead of touching a
        // discarded layout.
        packageListView = null;
        stateLayout = null;
        refreshLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The client is made before super.onCreate, so it exists before any refresh can call
        // fetchPackages.
        restClient = new ApiServiceImpl(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static GiftPackageTabFragmentBuilder getBuilder() {
        return new GiftPackageTabFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        packageListView = ((ListView) finder.findViewById(R.id.myPackageListView));
        stateLayout = ((ListViewStateFrameLayout) finder.findViewById(R.id.listViewDataStateLayout));
        refreshLayout = ((PullToRefreshLayout) finder.findViewById(R.id.myPackageListPtrl));
        if (packageListView != null) {
            packageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // With a header present the ListView returns its header-aware wrapper, so
                    // getItem maps the position, which counts the header row, to the tapped
                    // package.
                    GiftPackageTabFragment_.this.onPackageClicked((com.dallavan.android.beans.Package.Package) parent.getAdapter().getItem(position));
                }

            }
            );
        }
        // This runs after the fields are bound, once per new view.
        setupViews();
    }

    @Override
    void showPackages(final List<com.dallavan.android.beans.Package.Package> packages) {
        // Posts the parent's showPackages to the main thread with zero delay, so view updates
        // never run on the fetching thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                GiftPackageTabFragment_.super.showPackages(packages);
            }

        }
        , 0);
    }

    @Override
    void fetchPackages() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    // The parent catches every Exception, so only Errors reach the default handler
                    // here.
                    GiftPackageTabFragment_.super.fetchPackages();
                } catch (Throwable t) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
                }
            }

        }
);
    }

    public static class GiftPackageTabFragmentBuilder
        extends FragmentBuilder
    {


        @Override
        public GiftPackageTabFragment build() {
            GiftPackageTabFragment_ fragment_ = new GiftPackageTabFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
