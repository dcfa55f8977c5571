/*
 * Extends MainActivity to inject its API service, bind its two views, move setupTabs and
 * showUpdateDialog onto the main thread and run checkUpdate on a background thread. onCreate
 * installs a notifier, injects, runs the parent's onCreate and inflates the main layout. That
 * inflation triggers onViewChanged, which binds the tab container and radio group before calling
 * afterViews. IntentBuilder launches this class from a context or a fragment.
 */
package com.dallavan.android.activitys;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.dallavan.android.R;
import com.dallavan.android.api.ApiServiceImpl;
import com.dallavan.android.update.UpdateInfo;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainActivity_
        extends MainActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Notifier owned by this instance; it receives the listener registration from
     * injectDependencies and is notified by each setContentView.
     */
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes injectionHelper the notifier the static registration uses, restoring the previous
        // one once the parent's onCreate is done.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(injectionHelper);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_main);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // versionApi has to exist before afterViews, since checkUpdate reads it from the
        // background thread.
        versionApi = new ApiServiceImpl(this);
    }

    /**
     * Every overload notifies after inflating, so each call rebinds the views and runs afterViews
     * again.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injectionHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper.notifyViewChanged((HasViews) this);
    }

    public static MainActivity_.IntentBuilder intent(Context context) {
        return new MainActivity_.IntentBuilder(context);
    }

    public static MainActivity_.IntentBuilder intent(android.app.Fragment fragment) {
        return new MainActivity_.IntentBuilder(fragment);
    }

    public static MainActivity_.IntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new MainActivity_.IntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tabContainer = ((FrameLayout) hasViews.findViewById(R.id.mainTabBarViewContainer));
        tabRadioGroup = ((RadioGroup) hasViews.findViewById(R.id.mainTabBarRadioGroup));
        // afterViews starts only after both fields are assigned; it queues setupTabs and starts
        // checkUpdate, so the update check can begin before the tabs exist.
        afterViews();
    }

    @Override
    void setupTabs() {
        // Queued on the main thread with no delay, so even when afterViews runs there, tab setup
        // happens only after afterViews returns.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MainActivity_.super.setupTabs();
            }
        }
                , 0);

    }

    @Override
    void showUpdateDialog(final UpdateInfo updateInfo) {
        // The update result from the background thread reaches the dialog code only on the main
        // thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MainActivity_.super.showUpdateDialog(updateInfo);
            }
        }
                , 0);

    }

    @Override
    void checkUpdate() {
        // Runs the update request off the main thread; exceptions escaping the parent body go to
        // the default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    MainActivity_.super.checkUpdate();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    /**
     * Builds the launch intent for MainActivity_; fragment constructors use the fragment's
     * activity as context and keep the fragment for result routing.
     */
    public static class IntentBuilder
            extends ActivityIntentBuilder<MainActivity_.IntentBuilder> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, MainActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), MainActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MainActivity_.class);
            supportFragment = fragment;
        }

        /**
         * Same order: support fragment, framework fragment, Activity context; a non-Activity
         * context starts without a request code, so no result returns.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
