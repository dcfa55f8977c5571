/*
 * Adds runtime wiring to FeedbackActivity: it creates the API client, binds views once a layout is
 * set, runs showResult on the UI thread and runs submitFeedback on a background thread. onCreate
 * makes viewHelper the current notifier while init registers this activity and the parent onCreate
 * runs, then restores the previous notifier and sets the feedback layout. Every setContentView
 * override notifies viewHelper, which calls onViewChanged to look up the toolbar, button and
 * comment field, attach listeners and finally call initViews. IntentBuilder launches the activity
 * from a Context, a platform Fragment or a support Fragment.
 */
package com.dallavan.android.activitys;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.api.ApiServiceImpl;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FeedbackActivity_ extends FeedbackActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Holds this activity as its listener once init registers it, so each setContentView call
     * below can trigger onViewChanged.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init goes to whichever notifier is current, so viewHelper is swapped in
        // first; the returned previous notifier is put back afterwards.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        // The layout is set after the old notifier is restored; the overridden setContentView
        // still notifies viewHelper directly, so view binding happens here.
        setContentView(R.layout.activity_feedback);
    }

    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        // Assigned before super.onCreate, so the client already exists for the parent's onCreate
        // and every later call.
        this.apiClient = new ApiServiceImpl(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // After the hierarchy changes, onViewChanged re-reads every view field from it.
        viewHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static FeedbackActivity_.IntentBuilder intent(Context context) {
        return new FeedbackActivity_.IntentBuilder(context);
    }

    public static FeedbackActivity_.IntentBuilder intent(Fragment fragment) {
        return new FeedbackActivity_.IntentBuilder(fragment);
    }

    public static FeedbackActivity_.IntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new FeedbackActivity_.IntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        // Each lookup returns null if the layout lacks that id; listeners are attached only to
        // views that were found.
        toolbar = ((Toolbar) finder.findViewById(R.id.toolbar_text));
        submitButton = ((Button) finder.findViewById(R.id.feedbackSubmitBtn));
        commentEdit = ((EditText) finder.findViewById(R.id.feedbackCommentEt));
        if (submitButton!= null) {
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FeedbackActivity_.this.onSubmitClick(view);
                }
            });
        }
        // Same id as commentEdit, looked up again as a TextView; every text change passes it to
        // onCommentChanged.
        final TextView commentView = ((TextView) finder.findViewById(R.id.feedbackCommentEt));
        if (commentView!= null) {
            commentView.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    FeedbackActivity_.this.onCommentChanged(commentView);
                }

                public void afterTextChanged(Editable editable) {
                }
            });
        }
        // Runs last, so the parent's initViews sees the bound fields and listeners already in
        // place.
        initViews();
    }

    @Override
    void showResult(final boolean success, final String msg) {
        // Posts the parent's showResult to the UI thread with no delay, so a caller on a
        // background thread can still update views.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                FeedbackActivity_.super.showResult(success, msg);
            }
        }
                , 0);
    }

    @Override
    void submitFeedback(final String comment) {
        // The parent's submitFeedback runs on the background executor; any Throwable goes to the
        // default uncaught exception handler instead of ending silently inside the task.
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    FeedbackActivity_.super.submitFeedback(comment);
                } catch(Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
                );
    }

    public static class IntentBuilder
            extends org.androidannotations.api.builder.ActivityIntentBuilder<FeedbackActivity_.IntentBuilder> {

        /**
         * Only one of these is set, by whichever constructor was used; startForResult checks them
         * in that order.
         */
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, FeedbackActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // The fragment's activity becomes the builder's context, so the fragment has to be
            // attached when this runs.
            super(fragment.getActivity(), FeedbackActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), FeedbackActivity_.class);
            supportFragment = fragment;
        }

        // Starts the activity from whichever host the builder was created with
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment wins over a platform fragment, which wins over an Activity
            // context; only the support-fragment call passes no options bundle, and a plain
            // Context can only start the activity without a result.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else if ((context) instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

    }

}
