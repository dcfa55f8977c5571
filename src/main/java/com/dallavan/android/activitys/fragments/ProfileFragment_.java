/*
 * Subclass of ProfileFragment that does at run time what its annotations ask for. It creates the
 * ApiService in onCreate and inflates fragment_profile. Once the view exists it binds the toolbar
 * and list, hooks up the settings button and list item taps, and then calls initViews. It also
 * moves refreshUserInfo and setUser onto the UI thread and loadUser onto a background executor.
 */
package com.dallavan.android.activitys.fragments;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dallavan.android.R;
import com.dallavan.android.api.ApiServiceImpl;
import com.dallavan.android.beans.User;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileFragment_ extends ProfileFragment
        implements HasViews, OnViewChangedListener {

    private View rootView;

    /**
     * Collects the listeners registered during onCreate; onViewCreated notifies them.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier so the registration in initUserApi lands here, then
        // restores the previous notifier so other objects being set up are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);

        initUserApi(savedInstanceState);

        super.onCreate(savedInstanceState);

        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so view lookups find nothing
        // outside that window.
        return ((rootView == null) ? null : rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fragment's own onCreateView returns null by default, so the layout is inflated here
        // without attaching it to the container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields once the view is torn down; the next onViewCreated binds them
        // again.
        rootView = null;
        toolbar = null;
        listView = null;
    }

    private void initUserApi(final Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        userApi = new ApiServiceImpl(getActivity());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the fields and runs initViews once for every newly created view.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static ProfileFragmentBuilder builder() {
        return new ProfileFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.findViewById(R.id.profileToolbar));
        listView = ((ListView) hasViews.findViewById(R.id.profileListView));
        View view_profileSettingIB = hasViews.findViewById(R.id.profileSettingIB);

        // Click hooks are set only for views found in the layout; a missing id leaves the field
        // null and skips its listener.
        if (view_profileSettingIB != null) {
            view_profileSettingIB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProfileFragment_.this.onSettingClick(view);
                }
            });
        }
        if (listView != null) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ProfileFragment_.this.onMenuItemClick(position);
                }
            });
        }

        // Runs after the fields are bound, so toolbar and listView are set when initViews uses
        // them.
        initViews();
    }

    @Override
    void refreshUserInfo() {
        // Queues the call on the main thread with no delay, which lets setUser, itself posted from
        // the background loadUser, update views.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ProfileFragment_.super.refreshUserInfo();
            }
        }, 0);
    }

    @Override
    void setUser(final User user) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ProfileFragment_.super.setUser(user);
            }
        }, 0);
    }

    @Override
    void loadUser() {
        // Queues the fetch on the shared background executor with no delay; any Throwable is
        // handed to the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    ProfileFragment_.super.loadUser();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class ProfileFragmentBuilder extends FragmentBuilder<ProfileFragmentBuilder, ProfileFragment> {
        public ProfileFragmentBuilder() {
        }

        @Override
        public ProfileFragment build() {
            ProfileFragment_ fragment_ = new ProfileFragment_();
            // Passes the arguments collected by the builder to the new fragment.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
