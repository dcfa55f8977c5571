/*
 * Subclass of BaoePromoteRecordActivity that binds its service and views and moves its two
 * annotated methods onto the right threads. onCreate registers this class on a private notifier
 * and creates the ApiServiceImpl before super.onCreate, then sets the layout. Each setContentView
 * variant notifies that notifier, which calls onViewChanged to look up the toolbar, list and state
 * layout and run initViews. loadRecords is sent to a background executor, and showRecords is
 * posted to the UI thread. The nested builder launches the activity from a Context, a framework
 * Fragment or a support Fragment. It carries no extras of its own.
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
import com.dallavan.android.activitys.views.ListViewStateFrameLayout;
import com.dallavan.android.api.ApiServiceImpl;
import com.dallavan.android.beans.BaoeTrans;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaoePromoteRecordActivity_ extends com.dallavan.android.activitys.BaoePromoteRecordActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Receives the listener registered in initAnnotations and fires on every setContentView.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();


    @Override

    public View findViewById(int id) {

    
    // Delegates directly, so lookups from onViewChanged search this activity's own view hierarchy.
    return super.findViewById(id);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // viewHelper is made current so the registration in initAnnotations goes to it. The
        // service is created before super.onCreate. The previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
        initAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the override below, so view binding and initViews follow immediately.
        setContentView(R.layout.activity_baoe_promote_record);
    }

    private void initAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The service exists before any view is bound, so the loadRecords call inside initViews
        // has it ready.
        service = new ApiServiceImpl(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each content change rebinds the view fields and reruns initViews, which adds another
        // header and starts another load.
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

    public static BaoePromoteRecordActivity_.BaoePromoteRecordIntentBuilder intent(Context context) {
        return new BaoePromoteRecordActivity_.BaoePromoteRecordIntentBuilder(context);
    }

    public static BaoePromoteRecordActivity_.BaoePromoteRecordIntentBuilder intent(Fragment fragment) {
        return new BaoePromoteRecordActivity_.BaoePromoteRecordIntentBuilder(fragment);
    }

    public static BaoePromoteRecordActivity_.BaoePromoteRecordIntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new BaoePromoteRecordActivity_.BaoePromoteRecordIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view id missing from the layout leaves its field null, because findViewById returns
        // null.
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar_text));
        listView = ((ListView) hasViews.findViewById(R.id.baoePromoteRecordListView));
        stateLayout = ((ListViewStateFrameLayout) hasViews.findViewById(R.id.listViewDataStateLayout));
        // initViews is called only after all three fields are assigned.
        initViews();
    }

    @Override
    void showRecords(final List<BaoeTrans> baoeTranses) {
        // The parent's showRecords, which touches the adapter and views, runs on the main thread
        // with no delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BaoePromoteRecordActivity_.super.showRecords(baoeTranses);
            }

        }
        , 0L);
    }

    @Override
    void loadRecords() {
        // The parent's loadRecords runs on a background thread. Any Throwable goes to the default
        // uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    BaoePromoteRecordActivity_.super.loadRecords();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class BaoePromoteRecordIntentBuilder
        extends ActivityIntentBuilder<BaoePromoteRecordActivity_.BaoePromoteRecordIntentBuilder>
    {

        /**
         * Only one of these is set, by the matching constructor, and it decides how startForResult
         * launches.
         */
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public BaoePromoteRecordIntentBuilder(Context context) {
            super(context, BaoePromoteRecordActivity_.class);
        }

        public BaoePromoteRecordIntentBuilder(Fragment fragment) {
            // getActivity supplies the launch context, so the fragment must be attached when the
            // builder is made.
            super(fragment.getActivity(), BaoePromoteRecordActivity_.class);
            this.fragment = fragment;
        }

        public BaoePromoteRecordIntentBuilder(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), BaoePromoteRecordActivity_.class);
            this.supportFragment = supportFragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment is tried first, then a framework fragment, then an Activity
            // context. For any other Context, startActivity is used and the request code is
            // dropped, so no result returns. The support-fragment call passes no options.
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
            // Wraps the launching context for whatever follows the launch.
            return new PostActivityStarter(context);
        }

    }

}
