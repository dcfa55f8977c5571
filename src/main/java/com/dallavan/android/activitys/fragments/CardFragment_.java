/*
 * Subclass of CardFragment that carries out its annotations: it binds the three views by id and
 * calls setupViews each time a view is created. In onCreate it installs its own view-change
 * notifier while registering itself as listener, then restores the previous one; onViewCreated
 * later fires that notifier, which calls onViewChanged. onDestroyView clears the root and view
 * fields so the destroyed hierarchy is not held. A nested builder creates instances with
 * arguments.
 */
package com.dallavan.android.activitys.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.viewpagerindicator.Fixed.FixedIndicatorView;
import com.dallavan.android.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CardFragment_ extends CardFragment
        implements HasViews, OnViewChangedListener {


    private View rootView;

    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap scopes registerOnViewChangedListener, called in injectFromBundle, to this
        // fragment's notifier; restoring the previous notifier afterwards leaves any outer one in
        // place.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        injectFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, so a lookup at those times
        // yields no view.
        return (rootView == null) ? null : rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The base Fragment returns null here unless overridden, in which case the card layout is
        // inflated without attaching it to the container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_card, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these fields is why code that runs after the view is gone, such as
        // CardFragment.onEvent, must check for null.
        rootView = null;
        titleView = null;
        viewPager = null;
        tabIndicator = null;
    }

    private void injectFromBundle(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged for this fragment, which binds the views and runs setupViews once
        // per created view.
        annotationHelper.notifyViewChanged(this);
    }

    /**
     * A convenience builder to create a widget with arguments.
     * <p/>
     * You must call {@link FragmentBuilder#build()}
     * to get your widget with arguments correctly set.
     */
    public static CardFragmentBuilder builder() {
        return new CardFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleView = (TextView) hasViews.findViewById(R.id.toolbarTextTitleTv);
        viewPager = (ViewPager) hasViews.findViewById(R.id.fragmentCardViewPager);
        tabIndicator = (FixedIndicatorView) hasViews.findViewById(R.id.fragmentCardTabIndicator);
        setupViews();
    }



    public static class CardFragmentBuilder extends FragmentBuilder {
        @Override
        public CardFragment build() {
            CardFragment_ fragment_ = new CardFragment_();
            // Arguments collected by the builder are set before the fragment is returned, so they
            // are in place before it is attached.
            fragment_.setArguments(this.args);
            return fragment_;
        }
    }
}
