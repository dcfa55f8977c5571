/*
 * Concrete activity behind CompanyIntroActivity. It copies the index and title extras into fields
 * before the layout is set, then finds the toolbar and pager and calls the parent's init once the
 * content view exists. Other screens start it through CompanyIntroActivityBuilder, whose withIndex
 * and withTitle write the same keys that injectExtras reads.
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

import com.dallavan.android.R;
import com.dallavan.android.activitys.views.Vertical.ViewPager;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompanyIntroActivity_ extends CompanyIntroActivity implements HasViews, OnViewChangedListener {
    public static final String EXTRA_INDEX = "index";
    public static final String EXTRA_TITLE = "title";
    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        // Delegates unchanged to the superclass lookup.
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init attaches to the current notifier, so helper is made current around
        // it and the prior notifier is restored afterwards.
        OnViewChangedNotifier previousComponentInfusers = OnViewChangedNotifier.replaceNotifier(helper);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousComponentInfusers);
        // Called after the extras are injected, so the toolbar title and initial page can use them
        // when init runs.
        setContentView(R.layout.activity_compnay_intro);
    }

    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies helper, which rebinds the views and runs init again.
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

    public static CompanyIntroActivityBuilder builder(Context context) {
        return new CompanyIntroActivityBuilder(context);
    }

    public static CompanyIntroActivityBuilder builder(Fragment fragment) {
        return new CompanyIntroActivityBuilder(fragment);
    }

    public static CompanyIntroActivityBuilder builder(android.support.v4.app.Fragment fragment) {
        return new CompanyIntroActivityBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews source) {
        toolbar = (Toolbar) source.findViewById(R.id.toolbar_text);
        pager = (ViewPager) source.findViewById(R.id.companyIntroPager);
        init();
    }

    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        // Missing extras leave index at 0, which selects the first page, and title null.
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_INDEX)) {
                index = extras_.getInt(EXTRA_INDEX);
            }
            if (extras_.containsKey(EXTRA_TITLE)) {
                title = extras_.getString(EXTRA_TITLE);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only the fields change; the toolbar title and current page keep the values init already
        // applied.
        injectExtras();
    }

    public static class CompanyIntroActivityBuilder extends ActivityIntentBuilder<CompanyIntroActivityBuilder> {
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public CompanyIntroActivityBuilder(Context context) {
            super(context, CompanyIntroActivity_.class);
        }

        public CompanyIntroActivityBuilder(Fragment fragment) {
            super(fragment.getActivity(), CompanyIntroActivity_.class);
            this.fragment = fragment;
        }

        public CompanyIntroActivityBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CompanyIntroActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment, then the platform fragment, then an Activity context,
            // and otherwise starts from a plain context, where requestCode has no effect.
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

        public CompanyIntroActivityBuilder withIndex(int index) {
            // Uses the same "index" key that injectExtras reads; 0, 1 or any other value selects
            // page 0, 2 or 5.
            return super.extra("index", index);
        }

        public CompanyIntroActivityBuilder withTitle(String title) {
            return super.extra("title", title);
        }
    }
}
